/*
 * Declares a sealed class that has no subtypes and no members.
 */
package com.calvetra.app.presentation.app.app.models

sealed class PendingDestination {

}
