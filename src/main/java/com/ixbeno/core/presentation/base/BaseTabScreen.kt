/*
 * Base for tab screens, adding two hooks that do nothing unless a subclass overrides them.
 */
package com.ixbeno.core.presentation.base

/**
 * A screen shown as a tab of the main bar; the host calls onDisplayed when the tab comes into view
 * and onNavBarTabClicked when its bar item is tapped.
 */
abstract class BaseTabScreen<VM : CoreViewModel<*, *, *>> : BaseScreen<VM>() {
    open fun onDisplayed() {}

    open fun onNavBarTabClicked() {}
}
