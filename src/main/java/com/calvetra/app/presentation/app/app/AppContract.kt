/*
 * Empty contract for the app view model: sealed event and effect classes with no subtypes, and one
 * state object.
 */
package com.calvetra.app.presentation.app.app

import com.ixbeno.core.presentation.base.ViewEvent
import com.ixbeno.core.presentation.base.ViewSideEffect
import com.ixbeno.core.presentation.base.ViewState

class AppContract {
    sealed class Event : ViewEvent
    object State : ViewState
    sealed class Effect : ViewSideEffect
}
