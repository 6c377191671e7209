package com.calvetra.app.presentation.gifts.gifts.components.gifts

import java.io.Serializable

/**
 * key is the status text that from() matches, so "active" and "ACTIVE" both give ACTIVE.
 */
enum class CardStatus(val key: String): Serializable {
    ACTIVE("Active"),
    INACTIVE("Inactive");

    companion object {

        // Case-insensitive lookup; unknown keys fall back to INACTIVE.
        fun from(key: String): CardStatus {
            return entries.firstOrNull { it.key.equals(key, true) } ?: INACTIVE
        }
    }
}
