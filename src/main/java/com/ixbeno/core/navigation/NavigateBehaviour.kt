/*
 * Picks how navigating to a screen treats the screen already on top.
 */
package com.ixbeno.core.navigation

/**
 * Normal pushes the screen; ReplaceIfCurrent replaces the top screen when it is of the same class,
 * so a repeated link does not stack a second copy.
 */
enum class NavigateBehaviour {
    Normal, ReplaceIfCurrent
}
