/*
 * Base for sheets: a BaseScreen whose Content draws nothing unless a subclass overrides it.
 */
package com.ixbeno.core.presentation.base

import androidx.compose.runtime.Composable

public abstract class BaseSheet<T : CoreViewModel<*, *, *>> : BaseScreen<T>() {

    @Composable
    override fun Content() {
        // Renders nothing by default.
    }
}
