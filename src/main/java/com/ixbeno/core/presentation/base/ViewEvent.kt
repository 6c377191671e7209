/*
 * Marker type for the events a CoreViewModel passes to handleEvents.
 */
package com.ixbeno.core.presentation.base

public interface ViewEvent
