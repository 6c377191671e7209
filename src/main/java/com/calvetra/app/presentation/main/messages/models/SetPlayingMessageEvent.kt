/*
 * Wraps the id of the message to mark as playing, and exposes its class name as a non-null key.
 */
package com.calvetra.app.presentation.main.messages.models

data class SetPlayingMessageEvent(val messageId: String) {
    companion object {
        val name: String = SetPlayingMessageEvent::class.simpleName.orEmpty()
    }
}
