/*
 * Checks the rules CoreGlobalState keeps without any UI: one popup at a time, idle clearing what
 * is shown, and hiding the snack bar apart from its content.
 */
package com.ixbeno.core.presentation.globalState

import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.globalState.models.MessagePopupParams
import com.ixbeno.core.presentation.globalState.models.SnackBarParams
import com.ixbeno.core.presentation.globalState.models.SnackBarType
import com.ixbeno.core.presentation.globalState.models.SuccessPopupParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreGlobalStateTest {
    @After fun tearDown() = stopKoin()

    private val state = CoreGlobalState()

    @Test fun aNewPopupReplacesTheShownOneAndIdleClearsAll() {
        state.loading(LoadingType.PrimaryCircularBlocking)
        // Showing this popup also ends the blocking loader set just before it.
        state.messagePopup(MessagePopupParams(body = "failed"))
        assertEquals(LoadingType.NoLoading, state.loadingState.value)
        // The success popup replaces the message popup rather than stacking on it.
        state.successPopup(SuccessPopupParams(title = "done"))
        assertNull(state.messagePopupState.value)
        assertEquals("done", state.successPopupState.value?.title)
        state.idle()
        assertNull(state.successPopupState.value)
    }

    @Test fun hidingTheSnackBarKeepsItsText() {
        state.snackBar(SnackBarParams("No connection", SnackBarType.ERROR))
        // Hiding only flips visibility; the message stays in the state.
        state.hideSnackBar()
        assertFalse(state.snackBarState.value.isVisible)
        assertEquals("No connection", state.snackBarState.value.message)
    }
}
