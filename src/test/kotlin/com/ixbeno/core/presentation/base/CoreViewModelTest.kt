/*
 * Checks the error path of CoreViewModel.executeCatching through a minimal subclass. Ordinary
 * failures go to onError and to the app's global snack bar. A 401 AppException goes to
 * handleAuthError instead. Global state is read from the application's Koin, so the assertions see
 * what the view model wrote.
 */
package com.ixbeno.core.presentation.base

import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.strapikmm.errorhandling.AppException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

private object TestState : ViewState
private object TestEvent : ViewEvent
private interface TestEffect : ViewSideEffect

/**
 * Counts handleAuthError calls; defaultErrorType SnackBar sends other errors to the snack bar.
 */
private class TestViewModel : CoreViewModel<TestState, TestEvent, TestEffect>() {
    override val defaultErrorType = ErrorType.SnackBar
    var authErrors = 0
    override fun setInitialState() = TestState
    override fun handleEvents(event: TestEvent) {}
    override fun handleAuthError() {
        authErrors++
    }
}

/** Runs under MyApp, whose Koin holds the app's global state. */
@RunWith(RobolectricTestRunner::class)
class CoreViewModelTest {
    private val viewModel = TestViewModel()
    /**
     * A getter, so each read resolves the instance from the current Koin.
     */
    private val globalState: ICoreGlobalState get() = GlobalContext.get().get()

    @After fun tearDown() = stopKoin()

    @Test fun aFailureShowsTheServersMessageAndEndsTheLoading() {
        var reported: String? = null
        viewModel.executeCatching(onError = { _, message -> reported = message }) {
            // The exception message is JSON, and its "message" field, not the raw text, is what
            // onError and the snack bar must get.
            throw IllegalStateException("""{"message":"Wrong password","code":3}""")
        }
        assertEquals("Wrong password", reported)
        assertEquals("Wrong password", globalState.snackBarState.value.message)
        assertEquals(LoadingType.NoLoading, globalState.loadingState.value)
    }

    @Test fun anUnauthorisedReplyGoesToHandleAuthErrorInstead() {
        viewModel.executeCatching { throw AppException(401, "expired") }
        assertEquals(1, viewModel.authErrors)
        assertFalse(globalState.snackBarState.value.isVisible)
    }
}
