package com.calvetra.app.presentation.resources

import com.calvetra.app.MR

import dev.icerock.moko.resources.StringResource

/**
 * This is the Calvetra counterpart of JomStringResources. Both must implement every
 * StringResources member.
 */
class CalvetraStringResources : StringResources {

    override val appName : StringResource = MR.strings.calvetra_app_name
}
