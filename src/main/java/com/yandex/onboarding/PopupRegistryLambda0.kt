/*
 * Runs one of many unrelated zero-argument actions, chosen by the classId fixed at construction,
 * against the single stored target. It returns a newly built object, a looked-up value, null or
 * Unit. Callers must pair each classId with a target of the type its branch casts to, or invoke
 * throws ClassCastException. Both fields are immutable, so the same branch runs on every call.
 * Side effects repeat on each call too: branch 8 starts playback again, and branch 27 finishes the
 * activity again.
 */
package com.yandex.onboarding

import com.yandex.iot.common.app.`StartupTimeController$Event`
import android.app.Activity
import android.app.DownloadManager
import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.SystemClock
import android.view.ViewGroup
import androidx.activity.compose.`BackHandlerKt$$ExternalSyntheticLambda0`
import androidx.appcompat.view.ActionBarPolicy
import androidx.camera.core.internal.`CameraUseCaseAdapter$$ExternalSyntheticLambda1`
import androidx.camera.video.`Recorder$$ExternalSyntheticLambda2`
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import coil.util._Collections
import com.galraro.logging.KLog
import com.yandex.android.common.logger.Log
import com.yandex.browser.iot.ui.`IotWebInterface$$ExternalSyntheticLambda1`
import com.yandex.browser.onboarding.PopupWrapper
import com.yandex.browser.passman.report.FieldsCopyReporter
import com.yandex.browser.webview.`TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda8`
import com.yandex.clid.`MetricaClidProvider$$ExternalSyntheticLambda1`
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.iot.common.app.StartupTimeController
import com.yandex.iot.js.JsSerializers
import com.yandex.iot.qr.ui.`QrWishSource$wish$2`
import com.yandex.iot.splash.presentation.SplashScreenFragment
import com.yandex.iot.splash.presentation.SplashScreenUi
import com.yandex.iot.ui.presentation.IotFragment
import com.yandex.iot.web.domain.JsApi
import com.yandex.iot.web.domain.JsEvaluator
import com.yandex.iot.web.domain.WebWarmupService
import com.yandex.iot.web.domain.WebWindowOpener
import com.yandex.iot.web.presentation.WebSheetFragment
import com.yandex.iot.web.state.WebSheetRequest
import com.yandex.lib.listvideoplayer.ListYandexPlayerManagerProviderImpl
import com.yandex.lib.listvideoplayer.div.ListYandexDivPlayer
import com.yandex.lib.morda.common.forceupdate.MordaForceUpdateResolver
import com.yandex.messenger.websdk.internal.NetworkManager21
import com.yandex.messenger.websdk.internal.utils.runOn
import com.yandex.messenger.websdk.internal.webview.WebViewsReloadHelper
import com.yandex.music.view.ClickHandler
import com.yandex.music.view.SmallMusicBarController
import com.yandex.oem.callerid.service.OemCallerIdService
import com.yandex.passport.common.ui.compose.`UtilKt$CollectEffects$1$1`
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.autologin.ui.AutoLoginClientHelper
import com.yandex.passport.internal.config.WhiteListRegexConfigStorage
import com.yandex.passport.internal.core.accounts.RemoveAccountUseCase
import com.yandex.passport.internal.flags.PassportFlags
import com.yandex.passport.internal.impl.PassportApiImpl
import com.yandex.passport.internal.links.LinksHandlingActivity
import com.yandex.passport.internal.report.CommonParamsProvider
import com.yandex.passport.internal.sloth.performers.GetSmsCommandPerformer
import com.yandex.passport.internal.ui.autologin.AutoLoginRetryActivity
import com.yandex.passport.internal.ui.bouncer.BouncerActivityRenderer
import com.yandex.passport.internal.ui.bouncer.RendererKeyData
import com.yandex.passport.internal.ui.bouncer.challenge.BouncerChallengeSlab
import com.yandex.passport.internal.ui.bouncer.model.BouncerUiState
import flex.feature.timed.action.DebounceActionHandler
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.logging.verifyMainThread
import ru.talnetro.webview.WebViewSslErrorClock
import ru.talnetro.webview.WebViewSslErrorHandlerImpl
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.video.list_player_manager.impl.ListPlayerInternalObserver
import ru.yandex.video.list_player_manager.impl.`ListYandexPlayerImpl$$ExternalSyntheticLambda4`
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerManagerInstanceProvider
import timber.log.Timber
import yads.AliceV2ChatListViewController

/**
 * A function object whose behaviour is fixed by two immutable fields. invoke holds no state
 * between calls, and its result type depends entirely on the branch that classId selects.
 */
class PopupRegistryLambda0 : () -> Any? {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own branches, and any other value,
     * including negatives, falls to the Sloth branch at the end.
     */
    @JvmField
    val classId: Int

    /**
     * The only receiver each branch works on. Only branches 0, 7 and 18 cast it to a nullable
     * type, so every other branch needs it non-null.
     */
    @JvmField
    val target: Any?

    constructor(reporter: FieldsCopyReporter, format: String, error: Throwable) {
        classId = 13
        target = error
    }

    /**
     * Nothing here checks that classId and target agree. A mismatch only shows up when invoke
     * casts target.
     */
    constructor(target: Any?, classId: Int) {
        this.classId = classId
        this.target = target
    }

    /**
     * Keeps the reporter under branch 12. The format argument is not stored.
     */
    constructor(reporter: FieldsCopyReporter, format: String) {
        classId = 12
        target = reporter
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Each branch is an expression, so its last value is the result. Branches that only cause
        // effects end in Unit or null so that invoke still returns something.
        return when (classId) {
            0 -> target as PopupWrapper?
            1 -> {
                val fragment = target as SplashScreenFragment
                SplashScreenUi(fragment.requireActivity())
            }
            2 -> {
                // Builds and wires a fresh web interface for the fragment before returning it. The
                // steps run in order: sizing the view, linking the evaluator, recording a startup
                // event, launching two lifecycle coroutines, queuing three wrapper tasks, and
                // finally installing the client and the window opener.
                val fragment = target as IotFragment
                val webInterface = fragment.webInterfaceProvider.invoke()
                val view = webInterface.view
                val wrapper = webInterface.wrapper
                view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                val initializer = fragment.webInterfaceInitializer
                val handleIntent = fragment.viewModel::handleIntent
                val coroutineScope = fragment.lifecycle.coroutineScope
                // Only touched for its initialization check; the reference below is built and left unused
                fragment.webInterfaceFacade
                fragment.viewModel::interceptRequest
                val jsEvaluator = initializer.jsEvaluator as JsEvaluator
                // Points the shared evaluator at this new interface. A later call to this branch
                // replaces it.
                jsEvaluator.webInterface = webInterface
                val startupTimeController = initializer.startupTimeController as StartupTimeController
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // Converts the current monotonic time to the controller's wall-clock base,
                // assuming both bases use the same milliseconds as elapsedRealtime. For example,
                // baseWallTime 1000000, baseMonotonicTime 5000 and elapsedRealtime 7000 give
                // 1002000, which is 2000 ms after the base wall time.
                val eventTime = startupTimeController.baseWallTime - startupTimeController.baseMonotonicTime + elapsedRealtime
                startupTimeController.events.add(`StartupTimeController$Event`("web_init_pre_launch_js_gen", eventTime))
                // Both coroutines run in the fragment's lifecycle scope, so they are cancelled
                // when that lifecycle is destroyed.
                coroutineScope.launch(
                    block = `UtilKt$CollectEffects$1$1`(initializer, webInterface, handleIntent, null, 26)
                        as suspend CoroutineScope.() -> Unit
                )
                coroutineScope.launch(
                    block = `QrWishSource$wish$2`(initializer, webInterface, null, 29)
                        as suspend CoroutineScope.() -> Unit
                )
                val setupTask = `Recorder$$ExternalSyntheticLambda2`(8)
                // All three tasks go through wrapper.runOrPostpone in this order: setup, the "
                // IOT/1.0" task, then registering jsApi under the name "api".
                wrapper.runOrPostpone(`MetricaClidProvider$$ExternalSyntheticLambda1`(setupTask, 12))
                val userAgentTask = `IotWebInterface$$ExternalSyntheticLambda1`(null, webInterface, " IOT/1.0")
                wrapper.runOrPostpone(`TexturedWebContentsSafeWrapper$$ExternalSyntheticLambda8`(userAgentTask, 0))
                val client = QrStreamController()
                // The client's three fields are given the intent handler, the initializer and the
                // lifecycle scope, in that order.
                client.mQrRecognizerFactory = handleIntent
                client.mCameraIsOpen = initializer
                client.mQrResultAdapter = coroutineScope
                webInterface.client = client
                webInterface.windowOpenListener = initializer.windowOpener as WebWindowOpener
                val jsApi = initializer.jsApi as JsApi
                wrapper.runOrPostpone(`CameraUseCaseAdapter$$ExternalSyntheticLambda1`(17, jsApi, "api"))
                webInterface
            }
            3 -> {
                // Opens the default shared preferences of the service's application context, so it
                // returns the same preferences file on every call.
                val applicationContext = (target as WebWarmupService).applicationContext
                applicationContext.getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(applicationContext), 0)
            }
            4 -> {
                val fragment = target as WebSheetFragment
                // A tab is created before the arguments are checked, so a bundle with missing data
                // still creates a tab before the error is thrown.
                val webInterface = fragment.tabs.createTab()
                val bundle = fragment.requireArguments()
                val url = bundle.getString("url")
                // A "url" string wins. Only without one is "window_uuid" read, and if that is also
                // absent or has the wrong type, error() throws IllegalStateException.
                val request: WebSheetRequest = if (url != null) {
                    WebSheetRequest.Url(url)
                } else {
                    // From API 33 the typed overload is used. Older versions use the untyped call
                    // with a safe cast, which yields null on a type mismatch.
                    val uuid = if (Build.VERSION.SDK_INT >= 33) {
                        bundle.getSerializable("window_uuid", UUID::class.java)
                    } else {
                        bundle.getSerializable("window_uuid") as? UUID
                    }
                    WebSheetRequest.Window(uuid ?: error("No required data in bundle"))
                }
                // The log message, including the request's toString, is built only when the logger
                // is enabled.
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, message = "web sheet initialized with request: $request")
                }
                when (request) {
                    is WebSheetRequest.Url -> {
                        val coroutineScope = fragment.lifecycle.coroutineScope
                        // A URL request is handed to a coroutine in the fragment's lifecycle
                        // scope. The tab is returned before that coroutine finishes.
                        coroutineScope.launch(
                            block = `QrWishSource$wish$2`(fragment, request.url, null, 27)
                                as suspend CoroutineScope.() -> Unit
                        )
                    }
                    is WebSheetRequest.Window -> {
                        val webWindowManager = fragment.webWindowManager
                        val uuid = request.uuid
                        val windowRequestMap = webWindowManager.windowRequestMap
                        // The callback stored under this uuid receives the new tab and is then
                        // removed, so it fires at most once. An unknown uuid invokes nothing, and
                        // the remove is then a no-op.
                        windowRequestMap[uuid]?.invoke(webInterface)
                        windowRequestMap.remove(uuid)
                    }
                }
                webInterface
            }
            5 -> {
                val activity = (target as AliceV2ChatListViewController).activity as Activity
                val applicationContext = activity.applicationContext
                val policy = ActionBarPolicy.get(activity.applicationContext)
                // Each call builds a new handler with the application context, the action-bar
                // policy and a new clock.
                WebViewSslErrorHandlerImpl(applicationContext.applicationContext, policy, WebViewSslErrorClock())
            }
            6 -> {
                val provider = target as ListYandexPlayerManagerProviderImpl
                (provider.initializeFuture ?: provider.initialize()).get()
                // If the instance is still null after initialization, this throws
                // IllegalStateException with the message shown.
                ListYandexPlayerManagerInstanceProvider.`INSTANCE$1`
                    ?: error("Object wasn't initialized. ListYandexPlayerManager::initialize(Async) should be called first!")
            }
            7 -> target as DebounceActionHandler?
            8 -> {
                val delegate = (target as ListYandexDivPlayer).delegate
                // Called with the delegate's logger before the playback state is changed.
                verifyMainThread(false, delegate.playerLogger)
                // The old flag is captured before being forced to true, so the log line and the
                // observers see the state from before this call.
                val wasPlayWhenReady = delegate.willPlayWhenReady
                delegate.willPlayWhenReady = true
                val playerLogger = delegate.playerLogger
                if (FrameMeta.enabled) {
                    playerLogger.verbose(
                        delegate.TAG, "play",
                        "isWithEngine = " + delegate.isWithEngine() + " wasPlayWhenReady = " + wasPlayWhenReady
                    )
                }
                val internalObservers = delegate.internalObservers
                // The observer set is copied while holding its own lock, so observers can be added
                // or removed during notification. Because the copy is a HashSet, the notification
                // order is not the insertion order.
                val observerSet = internalObservers.ac as LinkedHashSet<*>
                val observers = synchronized(observerSet) {
                    observerSet.toHashSet()
                }
                for (observer in observers) {
                    // A throwing observer is logged through Timber and does not stop the remaining
                    // observers from being notified.
                    val error = runCatching {
                        (observer as ListPlayerInternalObserver).onPlay(delegate, wasPlayWhenReady)
                    }.exceptionOrNull()
                    if (error != null) {
                        Timber.Forest.e(error, "notifyObservers")
                    }
                }
                val engine = delegate.engine
                // With an engine, playback starts at once. Without one, the play operation is
                // queued and loading begins, so the queued operation waits for loading to finish.
                if (engine != null) {
                    engine.play()
                } else {
                    delegate.postponedOperations.add(`ListYandexPlayerImpl$$ExternalSyntheticLambda4`(delegate, 1))
                    delegate.startInternalLoading()
                }
                Unit
            }
            9 -> {
                val keys = (target as MordaForceUpdateResolver).experimentsManager
                    .activeStudiesCatalog.experimentValues.keys
                // Only experiment keys starting with "morda_update_on_start_" count. For the keys
                // "morda_update_on_start_b", "x" and "morda_update_on_start_a", the two prefixed
                // keys are sorted and each is passed through the transform, then joined as
                // "a-result,b-result". With no matching keys the result is null rather than an
                // empty string.
                val updateKeys = keys.filter { it.startsWith("morda_update_on_start_") }
                if (updateKeys.isNotEmpty()) {
                    updateKeys.sorted().joinToString(
                        ",",
                        transform = PopupProviderLambda2(17) as (String) -> CharSequence
                    )
                } else {
                    null
                }
            }
            // Branches 10 and 11 look up the "download" system service from different kinds of
            // target. A null service stays null because of the nullable cast.
            10 -> ((target as JsSerializers).empty as Context).getSystemService("download") as DownloadManager?
            11 -> ((target as ClickHandler).onPlay as FragmentActivity).getSystemService("download") as DownloadManager?
            12 -> {
                val reporterDelegate = (target as FieldsCopyReporter).`reporter$delegate`
                if (Log.isEnabled()) {
                    reporterDelegate.toString()
                }
                Unit
            }
            13 -> {
                val error = target as Throwable
                if (Log.isEnabled()) {
                    error.toString()
                }
                Unit
            }
            14 -> {
                val manager = target as NetworkManager21
                // Network availability is read on the calling thread, and the result is then
                // passed to a task run through the manager's handler.
                val networkAvailable = manager.isNetworkAvailable()
                runOn(manager.handler, `BackHandlerKt$$ExternalSyntheticLambda0`(manager, networkAvailable, 6))
                Unit
            }
            15 -> {
                (target as WebViewsReloadHelper).doReloadOnRetry()
                Unit
            }
            16 -> {
                (target as SmallMusicBarController).playbackStateListener?.onPlaybackDeactivated()
                Unit
            }
            17 -> {
                val service = target as OemCallerIdService
                // "unknown" is returned if the component is not found, there is no metadata, or
                // the "service_version" key is missing.
                var version = "unknown"
                try {
                    val metaData = service.packageManager
                        .getServiceInfo(ComponentName(service, OemCallerIdService::class.java), 128).metaData
                    if (metaData != null) {
                        val serviceVersion = metaData.getString("service_version")
                        if (serviceVersion != null) {
                            version = serviceVersion
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                }
                version
            }
            18 -> target as Int?
            19 -> {
                (target as MutableTransitionState<Boolean>).targetState = false
                Unit
            }
            20 -> {
                val contextUtils = target as ContextUtils
                val applicationContext = contextUtils.applicationContext
                val signatureInfo = _Collections.safeFrom(applicationContext.packageManager, applicationContext.packageName)
                // The production check comes first, so a signature that passes both checks is
                // reported as "production".
                if (signatureInfo.isProduction()) {
                    "production"
                } else if (signatureInfo.isDevelopment()) {
                    "development"
                } else {
                    "unknown"
                }
            }
            21 -> (target as WhiteListRegexConfigStorage).context.getSharedPreferences("white_list_pref", 0)
            22 -> (target as RemoveAccountUseCase).immediateAccountsRetriever.retrieve(false)
            23 -> {
                val passportApiImpl = target as PassportApiImpl
                AutoLoginClientHelper(passportApiImpl, passportApiImpl.reporter)
            }
            24 -> {
                val linksHandlingActivity = target as LinksHandlingActivity
                val flagRepository = linksHandlingActivity.flagsRepository
                // If the flag repository is null, the flag is treated as off and the non-Compose
                // launcher is returned.
                if (flagRepository != null && flagRepository.get(PassportFlags.COMPOSE_WEB_CARD_SCREEN)) {
                    linksHandlingActivity.webCardComposeLauncher
                } else {
                    linksHandlingActivity.webCardLauncher
                }
            }
            25 -> (target as CommonParamsProvider).contextUtils.signatureReportInfo
            26 -> LocalBroadcastManager.getInstance((target as GetSmsCommandPerformer).context)
            27 -> {
                val autoLoginRetryActivity = target as AutoLoginRetryActivity
                // Sets the result and finishes the activity, then returns null because there is no
                // value to hand back.
                autoLoginRetryActivity.setResult(0)
                autoLoginRetryActivity.finish()
                null
            }
            28 -> {
                val bouncerActivityRenderer = target as BouncerActivityRenderer
                // The flag chooses between building a new Compose slab and taking the lazily
                // provided web-view slab.
                if (bouncerActivityRenderer.flagRepository.get(PassportFlags.COMPOSE_CHALLENGE_SCREENS)) {
                    BouncerChallengeSlab(bouncerActivityRenderer.activity, bouncerActivityRenderer.progressProperties)
                } else {
                    bouncerActivityRenderer.webViewSlabLazy.get()
                }
            }
            else -> {
                // Reached for any classId not matched above, so target must be a Sloth state.
                val sloth = target as BouncerUiState.Sloth
                // Each call creates a new random UUID, so two calls with the same mode still
                // produce distinct keys inside a new observable state.
                mutableStateOf(RendererKeyData(sloth.interactor.slothVariant.mode.value, UUID.randomUUID().toString()))
            }
        }
    }
}
