/*
 * Gives each of many receiver classes one suspend body. Most bodies either collect a flow and pass
 * each value to a handler on the receiver, emit an event, or start an auth flow with a fixed
 * source label. A few do more: they pick a sign-in step from the current login state, turn
 * callback-based thumbnail, favicon and stop-streaming APIs into suspension with
 * suspendCancellableCoroutine, or move file and statistics work onto another dispatcher. No
 * function here calls another, so the order of calls is left to the callers.
 */
package com.yandex.iot.common.service

import android.graphics.Bitmap
import androidx.room.util.DBUtilApp
import coil.util._Lifecycles
import com.yandex.alice.DialogInfoProvider
import com.yandex.auth.browser.api.AccountsUpdateSource
import com.yandex.browser.autofill.service.data.DatasetBuilder
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.books.ioc.RootComponent
import com.yandex.browser.books.ioc.`Yatagan$RootComponent`
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction
import com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel.ManageProfileAccountsViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.deleteprofile.ProfileLoginDeleteProfileViewModelImpl
import com.yandex.browser.profile.login.impl.internal.screen.viewmodel.common.suggest.ProfileLoginSuggestBalloonViewModelImpl
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationPopup
import com.yandex.browser.profile.login.impl.popup.ProfileLoginSignInPromoPopupFactory
import com.yandex.browser.profile.login.impl.viewmodel.ProfileLoginScreenType
import com.yandex.browser.profiles.profilelogin.relogin.ProfileLoginReloginPopupController
import com.yandex.browser.push.inapp.InAppPushActiveScreenProviderImpl
import com.yandex.browser.speech.alice.AliceNewChatPromoController
import com.yandex.browser.speech.alice.greetings.TabScreenInfoStrategyBookmarks
import com.yandex.browser.sync.SyncInfoServiceImpl
import com.yandex.browser.sync.onboarding.SyncOnboardingAccountFetcher
import com.yandex.browser.tabgroups.history.HistorySearchController
import com.yandex.browser.tabs.books.UserBooksInfoProvider
import com.yandex.browser.tabs.books.statistics.BookStatisticsTrigger
import com.yandex.browser.utils.screenshotdetector.ScreenshotDetectorV2
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputController
import com.yandex.browser.yandex.suggest.voice.input.YazekaSuggestVoiceInputStateProviderImpl
import com.yandex.browser.yazeka.attachments.presentation.YazekaAttachmentsViewModel
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.divpro.core.CyclicErrorsCatcher
import com.yandex.divpro.widgets.DivProWidgetsController
import com.yandex.images.ImagesLogger
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.iot.acquisition.div.paywall.js.presentation.DivPaywallViewModel
import com.yandex.iot.authorization.services.ui.LegalInfoFragment
import com.yandex.iot.connectivity.domain.NetworkManagerConnectivityService
import com.yandex.iot.flavor.config.FlavorConfig
import com.yandex.iot.splash.state.SplashScreenAction
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import org.chromium.base.Log
import org.slf4j.helpers.Util
import ru.yandex.mt.fonts.MtUiFontHelper
import com.yandex.iot.splash.state.`SplashScreenAction$Dismiss`
import com.yandex.browser.profile.login.impl.viewmodel.`ProfileLoginScreenType$DeleteProfile`
import com.yandex.browser.profile.login.impl.internal.`ProfileLoginNavigationAction$Screen`
import com.yandex.browser.webview.`WebViewEvent$Close`

suspend fun ManageProfileAccountsViewModelImpl.observeAvailableAccounts() {
    // Suspends for as long as the flow keeps emitting, and passes each value to
    // onAvailableAccounts in order, so the caller's scope decides when observing stops.
    availableAccountsProvider.url.collect { accounts ->
        onAvailableAccounts(accounts)
    }
}

suspend fun ProfileLoginDeleteProfileViewModelImpl.requestDeleteProfileScreen() {
    // The screen type is a single shared instance, so repeated calls emit equal navigation
    // actions.
    _navigationAction.emit(
        `ProfileLoginNavigationAction$Screen`(`ProfileLoginScreenType$DeleteProfile`.INSTANCE)
    )
}

suspend fun ProfileLoginSuggestBalloonViewModelImpl.handleSuggestBalloon() {
    // The state is read once, and the branch taken depends only on that snapshot, so a change
    // during the call is not seen.
    val loginState = loginStateProvider.loginState()
    when (loginState) {
        is ProfileLoginState.SignedIn.Expired -> refreshProfileAuth()
        is ProfileLoginState.SignedIn.SyncDisabled -> enableSyncInProfile()
        is ProfileLoginState.SignedIn.SyncEnabledNoData -> syncManager.get()
            .setSelectedDataTypes(syncManager.get().getAvailableDataTypes())
        is ProfileLoginState.SignedIn.Offline, is ProfileLoginState.SignedIn.FullySignedIn -> {
            // Offline and fully signed-in states start no sign-in, refresh or sync action.
            if (!DBUtilApp.assertsAreIgnored()) {
                loginState.toString()
            }
        }
        is ProfileLoginState.WebSignedIn -> {
            // A web-signed-in account is reused by its uid, while SignedOut below starts sign-in
            // with a null uid; both request all data types.
            signInProfile(loginState.webAccountInfo.accountUid, ProfileDataTypes.All)
            // The dismissal is stored both under a preferences key and in the promo state flow, so
            // current observers of the flow see it at once.
            CommonPreferences.setBoolean("profile_login.sign_in_by_web_suggest_dismissed", true)
            loginPromoStateHolder._isWebSignInPromoDismissedFlow.value = true
        }
        is ProfileLoginState.SignedOut -> signInProfile(null, ProfileDataTypes.All)
        else -> throw NoWhenBranchMatchedException()
    }
}

suspend fun ProfileLoginMigrationPopup.observeFinishAction() {
    viewModel.finishAction.collect { action -> onFinishAction(action) }
}

suspend fun ProfileLoginSignInPromoPopupFactory.launchSignInPromo() {
    // Starts a login with no specified method, labelled with this popup's source; the relogin
    // popup below asks for a refresh instead.
    profileLoginAuthFlowController.get().launch(
        ProfileLoginAuthFlowController.AuthParams.Login.Unspecified(profileLoginSource = "sign in promo popup")
    )
}

suspend fun ProfileLoginReloginPopupController.launchRelogin() {
    val request = ProfileLoginAuthFlowController.AuthParams.RefreshAuth("relogin popup")
    authFlowController.get().launch(request)
}

suspend fun InAppPushActiveScreenProviderImpl.observeActiveScreen() {
    // Either an incognito change or a screen change yields a value, and distinctUntilChanged drops
    // one equal to the last, so onActiveScreen runs only when the resulting screen changes.
    merge(
        isIncognito.map { incognito -> screenForIncognito(incognito) },
        activeScreenProvider.get().screen.map { screen -> mapScreen(screen) }
    ).distinctUntilChanged().collect { screen -> onActiveScreen(screen) }
}

suspend fun AliceNewChatPromoController.showAfterDelay() {
    // If the caller is cancelled during the 300 ms wait, onAliceTabOpened is not called.
    delay(300L)
    onAliceTabOpened()
}

/**
 * The cast requires the provided service to be SyncInfoServiceImpl; any other type throws
 * ClassCastException.
 */
suspend fun TabScreenInfoStrategyBookmarks.observeLocalData() {
    (syncInfoService.get() as SyncInfoServiceImpl).localData.collect { data -> onLocalData(data) }
}

/**
 * Returns whatever the accounts provider returns, requested with the SYNC_ONBOARDING update
 * source.
 */
suspend fun SyncOnboardingAccountFetcher.fetchAccounts() =
    passportAccountsProvider.accounts(AccountsUpdateSource.SYNC_ONBOARDING)

suspend fun QrStreamController.launchFastNeophonishPromo() {
    mCameraIsOpen.launch(
        ProfileLoginAuthFlowController.AuthParams.Login.Unspecified(profileLoginSource = "fast neophonish promo")
    )
}

suspend fun HistorySearchController.collectSearch() {
    // collect() with no action only drives the flow, so any work lives in the flow's own
    // operators, and this suspends until the flow completes.
    searchFlow.collect()
}

suspend fun UserBooksInfoProvider.storeBooksState() {
    // Stores one of two fixed strings rather than a boolean, so readers of real_books_state
    // compare against HAS_REAL_BOOKS or NO_REAL_BOOKS.
    val hasBooks = booksLibBridge.lib.hasRealBooks()
    CommonPreferences.setString(
        "real_books_state",
        if (hasBooks) "HAS_REAL_BOOKS" else "NO_REAL_BOOKS",
    )
}

suspend fun BookStatisticsTrigger.cancelStatistics() {
    val rootComponent = RootComponent.getInstance() as `Yatagan$RootComponent`
    // The statistics instance is created once and cached in the component
    val bookStatistics = rootComponent.mBookStatisticsInstance ?: DatasetBuilder(
        rootComponent.mWith,
        rootComponent.cacheBooksPreferences(),
        rootComponent.cacheBooksRepository(),
        rootComponent.cacheBooksCoroutineDispatchers(),
    ).also { rootComponent.mBookStatisticsInstance = it }
    // cancel runs in the context taken from the queue's task rather than on the caller's
    // dispatcher, and this function resumes only after it returns.
    withContext((bookStatistics.mClientMetadata as CacheRequestsQueue).task) {
        bookStatistics.cancel()
    }
}

suspend fun ScreenshotDetectorV2.captureAndNotify() {
    // When notIncognitoValue is null, nothing is captured or reported.
    activeTab.get().notIncognitoValue?.let { controller ->
        val bitmap = suspendCancellableCoroutine<Bitmap?> { cancellableContinuation ->
            val size = ImagesLogger.getViewportVisibleSizeInPx(controller)
            // A missing viewport size resumes with null, which skips saving and notifying below.
            if (size == null) {
                cancellableContinuation.resume(null)
            } else {
                try {
                    // The thumbnail callback resumes the continuation, and a continuation may be
                    // resumed only once, so a second callback would throw.
                    thumbnailCreator.create(
                        controller,
                        size.x,
                        size.y
                    ) { thumbnail -> cancellableContinuation.resume(thumbnail) }
                } catch (oom: OutOfMemoryError) {
                    // An OutOfMemoryError from thumbnail creation becomes a null bitmap, so the
                    // screenshot is skipped instead of the error propagating.
                    cancellableContinuation.resume(null)
                }
            }
        }
        if (bitmap != null) {
            // Saving runs on the io dispatcher, and a null file ends the work without notifying
            // anyone.
            val file = coroutineDispatchers.run { withContext(io) { bitmap.saveBitmap() } }
            if (file != null) {
                val uri = Log.getContentUriFromFile(file)

                // Every registered observer gets the same content uri and file path.
                for (screenshotTaken in observable.observers) {
                    screenshotTaken.onScreenshotTaken(
                        uri,
                        file.path
                    )
                }
            }
        }
    }
}

suspend fun FlavorConfig.emitCloseEvent() {
    quasarCloudUrl.emit(`WebViewEvent$Close`.INSTANCE)
}

suspend fun YazekaSuggestVoiceInputController.collectRecognitionState() {
    // The stored collector object is passed directly, so it receives every recognition state.
    speechkitRecognizer.get()._recognitionState.collect(recognitionStateCollector)
}

suspend fun YazekaSuggestVoiceInputStateProviderImpl.collectVoiceInputState() {
    yazekaSuggestVoiceInputController.get().voiceInputState.collect { model -> onVoiceInputState(model) }
}

suspend fun YazekaAttachmentsViewModel.loadPageFavicon() = suspendCancellableCoroutine<Bitmap?> { continuation ->
            val url = (getAskPageFaviconIconUseCase.activeTabProvider.value as TabController?)?.url
                ?: run {
                    // With no active tab url, the result is null and the loader is never started;
                    // the return leaves only the coroutine block.
                    Util.resumeIfActive(continuation, null)
                    return@suspendCancellableCoroutine
                }
            // Requests a 24 dp icon converted to pixels, and the callback resumes the call with
            // the loaded bitmap.
            val loaderTask = getAskPageFaviconIconUseCase.faviconImageLoader.load(
                url,
                _Lifecycles.dpToPx(24),
                false
            ) { bitmap ->
                continuation.resume(bitmap)
            }
            // Cancelling the caller disposes the loader task.
            continuation.invokeOnCancellation {
                loaderTask.dispose()
            }
        }

suspend fun YazekaChatJsApiBridge.stopStreaming() {
    // A released bridge and a missing stop callback both return at once without suspending.
    if (isReleased) {
        DBUtilApp.assertsAreIgnored()
        return
    }
    val callback = yazekaChatStreamingStopCallback
    if (callback == null) {
        DBUtilApp.assertsAreIgnored()
        return
    }
    // Only one stop request waits at a time: a pending continuation is cancelled before the new
    // one is stored.
    suspendCancellableCoroutine<Boolean> { cont ->
        stopStreamingContinuation?.cancel()
        stopStreamingContinuation = cont
        cont.invokeOnCancellation {
            // On cancellation, onStopStreamingCancelled receives this continuation.
            onStopStreamingCancelled(cont)
        }
        logEvent()
        callback.stopStreaming {
            // The isActive check keeps a late callback from resuming a continuation already
            // cancelled, including one cancelled by a newer request, since resuming it would
            // throw.
            val isAlive = cont.isActive
            if (isAlive) {
                cont.resume(it)
            }
        }
    }
}

suspend fun MtUiFontHelper.clearChatsToDelete() {
    val musicBarSwitch = regularTypeface
    // Copying the ids into a set works on a snapshot and handles a duplicate id once.
    val chatIdsToDelete = musicBarSwitch.currentController.chatIdsToDelete.toSet()
    for (chatId in chatIdsToDelete) {
        val listener = musicBarSwitch.listener
        // Each id starts two coroutines in the listener's scope, one cancelling its delete task
        // and one clearing it on Dispatchers.IO; this function waits for neither, and their order
        // is not fixed.
        listener.coroutineScope.launch {
            listener.cancelDeleteChatTask(chatId)
        }
        listener.coroutineScope.launch(Dispatchers.IO) {
            listener.clearChatId(chatId)
        }
    }
    // default_ is cleared right after launching, without waiting for the launched work.
    tengwarTypeface.chatsFromLocalRepository.dispatchers.default_.clear()
}

suspend fun CyclicErrorsCatcher.delayedCheck() {
    // After 2000 ms, each call adds one to the attempt counter and one to the failed counter.
    delay(2000L)
    conditionsRepository.apply {
        incrementCounter("attempt_to_show_screen")
        incrementCounter("attempt_to_show_screen_failed")
    }
}

suspend fun DivProWidgetsController.updateWidgets() {
    widgetsStatesStorage.update { state -> onWidgetsUpdate(state) }
}

suspend fun DialogInfoProvider.collectSideEffects() {
    dialogInfoStub.sideEffectFlow.collect { sideEffect -> onSideEffect(sideEffect) }
}

suspend fun DivPaywallViewModel.awaitLaunchParams() {
    val launchParamsKey = DivPaywallViewModel.LAUNCH_PARAMS_KEY
    throw NullPointerException()
}

suspend fun LegalInfoFragment.closeLegalInfo() {
    // The closed signal is emitted before navigating up and before the dismiss action, which
    // carries 2, so its collectors see it first.
    backPressHandler._legalInfoClosed.emit(Unit)
    router.navigateUp()
    splashIntentHandler.consume(`SplashScreenAction$Dismiss`(2))
}

suspend fun NetworkManagerConnectivityService.consumeNetworkState() {
    // Network availability is read once per call, and that value is handed to consumeIfNeeded.
    consumeIfNeeded(networkManager.isNetworkAvailable())
}
