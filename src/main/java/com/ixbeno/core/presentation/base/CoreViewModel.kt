/*
 * Gives each screen a view model that keeps its state S in Compose state, built lazily by
 * setInitialState and replaced through setState reducers, while events go straight to
 * handleEvents. Background work runs in screenModelScope by default through one of two paths.
 * executeCatching shows the shared loading overlay and error UI. executeSilent only logs, and it
 * can debounce repeated calls. A failure's text passes through extractErrorCodeAndMessage before
 * it reaches the user, and a 401 goes to handleAuthError instead, which can end in logout.
 * checkAppUpdates builds on executeSilent to show the force-update popup.
 */
package com.ixbeno.core.presentation.base

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import cafe.adriel.voyager.core.model.ScreenModel
import cafe.adriel.voyager.core.model.screenModelScope
import com.ixbeno.core.domain.repos.forceUpdate.AppUpdateSource
import com.ixbeno.core.domain.repos.forceUpdate.ForceUpdateRepository
import com.ixbeno.core.navigation.NavManager
import com.ixbeno.core.presentation.globalState.ICoreGlobalState
import com.ixbeno.core.presentation.globalState.models.ForceUpdatePopupParams
import com.ixbeno.core.presentation.globalState.models.LoadingType
import com.ixbeno.core.presentation.globalState.models.MessagePopupParams
import com.ixbeno.core.presentation.globalState.models.SnackBarParams
import com.ixbeno.core.presentation.globalState.models.SnackBarType
import com.ixbeno.core.utils.IResourceProvider
import com.ixbeno.core.utils.launchers.IIntentLauncher
import com.ixbeno.coreApp.MR
import com.ixbeno.strapikmm.datasource.network.services.strapi.jsonWithIgnoredUnknownKeys
import com.ixbeno.strapikmm.errorhandling.AppException
import com.ixbeno.strapikmm.util.Logger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

public const val SIDE_EFFECTS_KEY: String = "side-effects_key"

/**
 * Returns message first and code second. Blank text gives ("", -1). A JSON object gives its
 * message (or "") and its code (or 0). Anything else gives the raw text with -1. For example,
 * {"message":"Card declined","code":"402"} gives ("Card declined", 402).
 */
private fun extractErrorCodeAndMessage(jsonString: String): Pair<String, Int> {
    // Text made only of whitespace also counts as blank.
    if (jsonString.trim().isEmpty()) return "" to -1

    return try {
        val json = jsonWithIgnoredUnknownKeys.parseToJsonElement(jsonString)
        (json as? JsonObject)?.let {
            val message = it["message"]?.jsonPrimitive?.content.orEmpty()
            // A missing or non-numeric code gives 0, which keeps it apart from the -1 used for
            // non-JSON text.
            val code = it["code"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0
            message to code
        } ?: (jsonString to -1)
    } catch (e: Throwable) {
        // Any parse failure keeps the raw text, so the user still sees the server's words.
        jsonString to -1
    }
}

private const val HTTP_UNAUTHORIZED = 401

/**
 * Base of every screen's view model: holds the screen state, takes events, and runs work with the
 * app-wide loading, error and auth-error handling.
 */
abstract class CoreViewModel<S : ViewState, E : ViewEvent, F : ViewSideEffect> : CommonViewModel(), ScreenModel, KoinComponent {

    /**
     * Koin's inject resolves each of these lazily on first access, so a definition only has to
     * exist by the time the view model first uses it.
     */
    val navManager: NavManager by inject()
    private val coreGlobalState: ICoreGlobalState by inject()
    protected val resourceProvider: IResourceProvider by inject()
    protected val intentLauncher: IIntentLauncher by inject()
    protected val logger: Logger by inject()
    private val forceUpdateRepository: ForceUpdateRepository by inject()

    /**
     * Subclasses override these to change what executeCatching shows by default; showError reads
     * defaultErrorType on every call.
     */
    open val defaultLoadingType: LoadingType = LoadingType.PrimaryCircularBlocking
    open val defaultErrorType: ErrorType = ErrorType.Popup

    /**
     * Lazy, so the abstract setInitialState runs on first access rather than during base-class
     * construction, when a subclass's own fields are not yet set.
     */
    private val _viewState: MutableState<S> by lazy { mutableStateOf(setInitialState()) }
    val viewState: State<S> get() = _viewState
    val currentState: S get() = _viewState.value

    abstract fun setInitialState(): S

    /**
     * setEvent discards the result, so an implementation may return anything, such as the value of
     * a when expression.
     */
    abstract fun handleEvents(event: E): Any

    fun setEvent(event: E) {
        handleEvents(event)
    }

    /**
     * The reducer receives the current state, and its result replaces it. For example, setState {
     * copy(isLoading = false) } works with a data class state. Readers of viewState recompose
     * after the write.
     */
    fun setState(reducer: S.() -> S) {
        _viewState.value = currentState.reducer()
    }

    /**
     * Runs block with the loading overlay shown; a failure is shown as defaultErrorType says, or
     * handed to handleAuthError when the server answered 401, and then passed to onError.
     */
    fun executeCatching(
        loadingType: LoadingType = defaultLoadingType,
        onError: ((Throwable, String?) -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        context: CoroutineContext = EmptyCoroutineContext,
        scope: CoroutineScope = screenModelScope,
        block: suspend CoroutineScope.() -> Unit,
    ): Job = scope.launch(context) {
        // With NoLoading, the finally block also skips hideLoading, so such a call never clears an
        // overlay that another call showed.
        if (loadingType != LoadingType.NoLoading) coreGlobalState.loading(loadingType)
        try {
            block()
        } catch (e: CancellationException) {
            // Rethrown so that a cancelled job, for example when the screen model scope ends, is
            // neither shown nor logged as an error.
            throw e
        } catch (e: Throwable) {
            // A server error may carry a JSON body; its "message" is what the user sees.
            val message = ((e as? AppException)?.getErrorMessage() ?: e.message)
                ?.let { extractErrorCodeAndMessage(it).first }?.takeIf { it.isNotEmpty() }
            logger.log("$e")
            // A 401 shows the session popup instead of the error UI, and onError is invoked in
            // both cases.
            if ((e as? AppException)?.getHttpErrorCode() == HTTP_UNAUTHORIZED) handleAuthError() else showError(message)
            onError?.invoke(e, message)
        } finally {
            // This runs after success, failure or cancellation. The overlay is shared, so
            // whichever overlapping call finishes first hides it.
            if (loadingType != LoadingType.NoLoading) hideLoading()
            onFinally?.invoke()
        }
    }

    /**
     * Runs block without loading or error UI. A previousJob is cancelled first, and block starts
     * after delayMillis, so rapid calls keep only the last one.
     */
    fun executeSilent(
        context: CoroutineContext = EmptyCoroutineContext,
        scope: CoroutineScope = screenModelScope,
        onError: ((Throwable) -> Unit)? = null,
        onFinally: (() -> Unit)? = null,
        delayMillis: Long = 0L,
        previousJob: Job? = null,
        onJobCreated: ((Job) -> Unit)? = null,
        block: suspend CoroutineScope.() -> Unit,
    ): Job {
        // Debounce example: with delayMillis 300, a call at 0 ms and another at 100 ms that passes
        // the first job here leaves only the second block, which runs at about 400 ms. The caller
        // must keep the returned job, or the one given to onJobCreated, and pass it back.
        previousJob?.cancel()
        return scope.launch(context) {
            try {
                // With the default of 0, delay returns at once and block starts immediately.
                delay(delayMillis)
                block()
            } catch (e: CancellationException) {
                // A job superseded through previousJob ends here without calling onError, though
                // onFinally still runs.
                throw e
            } catch (e: Throwable) {
                logger.log("$e")
                onError?.invoke(e)
            } finally {
                onFinally?.invoke()
            }
        }.also { onJobCreated?.invoke(it) }
    }

    fun showError(message: String?) {
        // A null message falls back to the localized generic error text.
        val text = message ?: resourceProvider.getString(MR.strings.something_went_wrong_try_again)
        when (defaultErrorType) {
            ErrorType.Popup -> coreGlobalState.messagePopup(
                MessagePopupParams(
                    title = resourceProvider.getString(MR.strings.error),
                    body = text,
                    buttonText = resourceProvider.getString(MR.strings.ok),
                )
            )
            ErrorType.SnackBar -> coreGlobalState.snackBar(SnackBarParams(text, SnackBarType.ERROR))
            ErrorType.NoError -> {}
        }
    }

    fun hideLoading() {
        // Clears whatever loading indicator is showing, whichever call showed it.
        coreGlobalState.loading(LoadingType.NoLoading)
    }

    /** The session has expired: tell the user, then log out. */
    open fun handleAuthError() {
        // The popup cannot be cancelled, so the user must press OK; that runs logout through
        // executeSilent, where failures are only logged.
        coreGlobalState.messagePopup(
            MessagePopupParams(
                isCancellable = false,
                title = resourceProvider.getString(MR.strings.session_expired),
                body = resourceProvider.getString(MR.strings.your_session_expired_login_again),
                buttonText = resourceProvider.getString(MR.strings.ok),
                onPositiveClick = { executeSilent { logout() } },
            )
        )
    }

    /**
     * Does nothing by default, so without an override the session popup only closes.
     */
    open suspend fun logout() {}

    /**
     * Asks the update source whether this version must or should be updated and shows the
     * force-update popup; with no update (or when the check fails) onNoUpdatesAvailable runs, as it
     * does when an optional update is skipped.
     */
    fun checkAppUpdates(updateSource: AppUpdateSource, onNoUpdatesAvailable: () -> Unit): Job =
        executeSilent(onError = { onNoUpdatesAvailable() }) {
            // A null result means no update. If the check throws, onError calls
            // onNoUpdatesAvailable, so the caller continues either way.
            val update = forceUpdateRepository.checkForUpdates(updateSource)
            if (update == null) {
                onNoUpdatesAvailable()
                return@executeSilent
            }
            coreGlobalState.forceUpdatePopup(
                ForceUpdatePopupParams(
                    isRequired = update.isRequired,
                    title = resourceProvider.getString(MR.strings.force_update_title),
                    body = update.message,
                    image = MR.images.ic_upgrade,
                    updateButtonText = resourceProvider.getString(MR.strings.update_button),
                    skipUpdateButtonText = resourceProvider.getString(MR.strings.skip_update_button).takeUnless { update.isRequired },
                    onUpdateClick = { intentLauncher.launchBrowser(forceUpdateRepository.storeUrl) },
                    onSkipUpdateClicked = onNoUpdatesAvailable,
                    onDismiss = onNoUpdatesAvailable.takeUnless { update.isRequired },
                )
            )
        }
}
