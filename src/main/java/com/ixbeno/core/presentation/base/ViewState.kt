/*
 * Marker type for the screen state a CoreViewModel holds and replaces.
 */
package com.ixbeno.core.presentation.base

public interface ViewState
