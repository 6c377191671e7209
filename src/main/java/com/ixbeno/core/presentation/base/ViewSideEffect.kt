/*
 * Marker type that bounds a CoreViewModel's side-effect type parameter F.
 */
package com.ixbeno.core.presentation.base

public interface ViewSideEffect
