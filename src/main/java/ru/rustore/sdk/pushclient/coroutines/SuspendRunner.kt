/*
 * Runs one of many unrelated suspend tasks, chosen by the classId given at construction, after
 * casting target to the type that task expects. A target of another type fails with
 * ClassCastException, and an unlisted classId throws IllegalStateException. Tasks may build
 * further runners: kind 0 hands a ContinuationRunner of kind 0 to the push initializer, and kind
 * 14 runs kind 12 on the call it creates. Only kind 28 reads the argument o. Each task returns
 * Unit except kinds 7, 11, 12, 14, 15 and 21, which return what their last call yields.
 */
package ru.rustore.sdk.pushclient.coroutines

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.widget.ImageView
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.compose.runtime.snapshotFlow
import androidx.work.Data
import androidx.work.ListenableWorker
import com.yandex.alice.DialogSession
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.behavior.search.SearchEnginePreferenceController
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.fragment.searchapp.ProfileLoginSearchappSignOutFragment
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.smartcamera.multiplatform.history.HistoryFeatureController
import com.yandex.smartcamera.search.SearchCameraModeFacade
import flex.logger.FlexLogger
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.connection.RealCall
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.json.JSONObject
import ru.talnetro.certificatetransparency.datasource.DataSource
import ru.rustore.sdk.pushclient.m.ConfigModule
import ru.rustore.sdk.pushclient.internal.work.DeletePushTokenIfNoHostsWorker
import ru.yandex.mt.text.StringUtils
import ru.yandex.mt.text_logger.TextLoggerSession
import ru.yandex.searchplugin.morda.bender.profile.ProfileLoginDivBenderAccountStateProvider
import ru.yandex.searchplugin.morda.teaser.account.ProfileLoginTeaserAccountDelegate
import ru.yandex.searchplugin.navigation.suggest.SuggestKeyboardManagerShortFlowSSDK
import ru.yandex.searchplugin.navigation.suggest.SuggestViewEditText
import ru.yandex.searchplugin.smartcamera.screenshotshare.SmartCameraScreenshotShareController
import ru.yandex.searchplugin.smartcamera.screenshotshare.view.ScreenshotShareDialog
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs one of several suspend blocks on [target]; [classId] selects the block.
 */
class SuspendRunner(
    val target: Any?,
    val classId: Int
) : suspend (Any?) -> Any? {

    /**
     * The argument o is read only by kind 28; kind 14 passes its own coroutine scope here, and
     * kind 12 ignores it.
     */
    override suspend fun invoke(o: Any?): Any? {
        when (classId) {
            0 -> {
                // Push startup runs in a fixed order: prepare the component, start collecting
                // device-id errors, check the config, refresh the token, run registration, then
                // initialize the push layer.
                val pushComponent = target as PushComponent
                PushComponent.prepare(pushComponent)
                pushComponent.collectDeviceIdErrorsUseCase.value.invoke()
                val pushTokenHolder = pushComponent.pushTokenHolder.value
                // This check comes after the device-id error use case has already run, so that
                // call happens even when the config is missing.
                if (ConfigModule.config == null) {
                    throw IllegalStateException("ConfigModule.init() must be called before accessing its members")
                }
                pushTokenHolder.refresh()
                pushComponent.registrationUseCase.value.execute()
                // The ContinuationRunner of kind 0 passed here runs the component's startupTask
                // when the initializer invokes it.
                pushComponent.pushInitializer.value.initialize(
                    pushComponent.application,
                    PushComponent.PushInitCallbackLike(pushComponent, 5),
                    ContinuationRunner(pushComponent, 0)
                )
                return Unit
            }

            4 -> {
                // Suspends until the serializer flow completes, handing each item to handleItem in
                // order; the empty onCompletion adds no behaviour.
                val historyFeatureController = target as HistoryFeatureController
                val serializer = historyFeatureController.feature.serializer as Flow<*>
                serializer
                    .onCompletion { }
                    .collect {
                        historyFeatureController.handleItem(it)
                    }
                return Unit
            }

            6 -> {
                val searchCameraModeFacade = target as SearchCameraModeFacade
                val trackingView = searchCameraModeFacade.trackingView
                // Only prepare runs on the IO dispatcher; the view updates below run back on the
                // caller's context.
                withContext(Dispatchers.IO) {
                    searchCameraModeFacade.prepare()
                }
                // A new Matrix is the identity, so values becomes the row-major 3x3 identity
                // 1,0,0, 0,1,0, 0,0,1 and the tracking view receives a homography that leaves
                // points unchanged.
                val matrix = Matrix()
                val values = FloatArray(9)
                matrix.getValues(values)
                trackingView.setHomographyValues(values)
                trackingView.graphicsOverlay.update()
                return Unit
            }

            7 -> {
                // Returns the deferred's value or rethrows its failure; the wait is cancellable.
                return (target as Deferred<*>).await()
            }

            // Cut: kind 8 was a dead copy of the HTTP client library's own engine close; no file
            // creates it.

            9 -> {
                val flow = target as Flow<*>
                // A terminal collect with no action runs the flow only for its side effects and
                // returns once the flow completes.
                flow.collect()
                return Unit
            }

            10 -> {
                val reorderableLazyListState = target as ReorderableLazyListState
                // The chain emits the state object itself, passes it unchanged through
                // transformLatest and map, drops consecutive equal values and discards the rest,
                // so the call suspends for as long as the snapshot flow stays active.
                snapshotFlow { reorderableLazyListState }
                    .transformLatest { emit(it) }
                    .map { it }
                    .distinctUntilChanged { old, new -> old == new }
                    .collect { }
                return Unit
            }

            11 -> {
                return (target as DataSource<*>).get()
            }

            12 -> {
                val call = target as RealCall
                // Bridges the callback-based enqueue to a suspend call: success resumes with the
                // Response, which the caller then owns and must close, and an IOException resumes
                // with that exception.
                return suspendCancellableCoroutine<Response> { continuation ->
                    call.enqueue(object : Callback {
                        override fun onResponse(call: Call, response: Response) {
                            continuation.resume(response)
                        }

                        override fun onFailure(call: Call, e: IOException) {
                            continuation.resumeWithException(e)
                        }
                    })
                    // Cancelling the waiting coroutine cancels the HTTP call, so the request does
                    // not keep running after nobody waits for it.
                    continuation.invokeOnCancellation { call.cancel() }
                }
            }

            14 -> {
                val okHttpClient = target as OkHttpClient
                // Request.Builder defaults to GET; noCache forces revalidation with the server and
                // noStore keeps the response out of any cache.
                val request = Request.Builder()
                    .url("https://resources.example/ctlog/ctlog.json")
                    .cacheControl(CacheControl.Builder().noCache().noStore().build())
                    // 1 MiB
                    .addHeader("Max-Size", 1048576L.toString())
                    .build()
                val call = okHttpClient.newCall(request)
                // The call is awaited through kind 12 on the IO dispatcher, and the resulting
                // Response is this task's return value.
                return withContext(Dispatchers.IO) {
                    SuspendRunner(call, 12)(this)
                }
            }

            15 -> {
                val deletePushTokenIfNoHostsWorker = target as DeletePushTokenIfNoHostsWorker
                // Without a push component instance there is nothing to delete with, so the worker
                // asks WorkManager to run it again later.
                if (PushComponent.instance == null) {
                    return ListenableWorker.Result.retry()
                }
                deletePushTokenIfNoHostsWorker.logger.value.info(
                    "DeletePushTokenWorker start work, runAttemptCount = ${deletePushTokenIfNoHostsWorker.runAttemptCount}"
                )
                // runAttemptCount starts at 0, so deletion is tried on runs 0 to 9; the run with
                // count 10 ends with success so WorkManager stops rescheduling.
                if (deletePushTokenIfNoHostsWorker.runAttemptCount >= 10) {
                    deletePushTokenIfNoHostsWorker.logger.value.info(
                        "Max attempt count is reached, finish worker"
                    )
                    return ListenableWorker.Result.success(Data.EMPTY)
                }
                val pushToken = deletePushTokenIfNoHostsWorker.inputData.getString("push_token_key")
                // A missing token cannot be fixed by retrying, so this returns failure, which ends
                // the work without another attempt.
                if (pushToken == null) {
                    deletePushTokenIfNoHostsWorker.logger.value.warn(
                        "Invalid input push token data"
                    )
                    return ListenableWorker.Result.failure()
                }
                val result = deletePushTokenIfNoHostsWorker.pushTokenRemover.value.delete(pushToken)
                // A failed deletion is retried later under the worker's backoff; any other result
                // ends the work as success.
                return if (result.isFailure) {
                    ListenableWorker.Result.retry()
                } else {
                    ListenableWorker.Result.success(Data.EMPTY)
                }
            }

            20 -> {
                val searchEnginePreferenceController = target as SearchEnginePreferenceController
                val state =
                    (searchEnginePreferenceController.mColdStartStateHolder as ProfileLoginUiStateProviderImpl).loginState()
                // SignedIn opens the sync settings screen, SignedOut and WebSignedIn start the
                // login flow, and any other state throws NoWhenBranchMatchedException.
                when (state) {
                    is ProfileLoginState.SignedIn -> {
                        val context = searchEnginePreferenceController.mMainSettingsRouter as Context
                        // Results unused; kept for the calls themselves
                        Config.isBrowser()
                        Config.isSearchApp()
                        // When the feature is off, fragmentClass is null and no settings screen is
                        // opened.
                        val fragmentClass = if (Features.SEARCHAPP_PROFILE_LOGIN.isEnabled()) {
                            ProfileLoginSearchappSignOutFragment::class.java
                        } else {
                            Config.isStartApp()
                            null
                        }
                        if (fragmentClass != null) {
                            SettingsOpenHelper.openSettings(0, 0, context, "sync", fragmentClass.name)
                        }
                    }

                    ProfileLoginState.SignedOut, is ProfileLoginState.WebSignedIn -> {
                        val authFlowController =
                            searchEnginePreferenceController.mSearchEnginesManager as ProfileLoginAuthFlowController
                        // The string passed here labels where the login was started from.
                        authFlowController.launch(
                            ProfileLoginAuthFlowController.AuthParams.Login.Unspecified(
                                "searchapp login preferences"
                            )
                        )
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            21 -> {
                val profileLoginDivBenderAccountStateProvider = target as ProfileLoginDivBenderAccountStateProvider
                // Collects the account flow and discards each value, so this suspends until that
                // flow completes and then returns Unit.
                return profileLoginDivBenderAccountStateProvider.profileLoginAccountProvider.accountFlow
                    .collect {

                    }
            }

            22 -> {
                val imageView = target as ImageView
                // Decoding runs on the caller's dispatcher; decodeStream yields null for data it
                // cannot decode, and setImageBitmap(null) then clears the view.
                val bitmap = BitmapFactory.decodeStream(
                    imageView.context.assets.open("divkit/alice_slices_gradient_background.webp")
                )
                // The view is touched only on the main dispatcher, as Android views require.
                withContext(Dispatchers.Main) {
                    imageView.setImageBitmap(bitmap)
                }
                return Unit
            }

            23 -> {
                val profileLoginTeaserAccountDelegate = target as ProfileLoginTeaserAccountDelegate
                val controller =
                    profileLoginTeaserAccountDelegate.authFlowActivityLauncher.get() as ProfileLoginAuthFlowController
                // Same login launch as kind 20, under the account teaser's source label.
                controller.launch(
                    ProfileLoginAuthFlowController.AuthParams.Login.Unspecified(
                        "searchapp account teaser"
                    )
                )
                return Unit
            }

            24 -> {
                val flexLogger = target as FlexLogger
                val logContextId = flexLogger.logContextId as DialogSession
                val textLog = TextLoggerSession.Builder()
                logContextId.buildTextLog(textLog)
                val duration = textLog.duration
                // Null log fields become an empty string or an empty list, so every key is present
                // in the JSON.
                val keyboardId = textLog.keyboardId ?: ""
                val keyboardVersion = textLog.keyboardVersion ?: ""
                val events = textLog.events ?: emptyList()
                val arrayMap = ArrayMap<String, Any>(0)
                arrayMap["du"] = duration
                arrayMap["ki"] = keyboardId
                arrayMap["kv"] = keyboardVersion
                // Each event becomes a map of short keys; the boolean is stored as a number, so an
                // event with a letter or digit before the cursor gets bc 1 and otherwise 0.
                arrayMap["ev"] = events.map { event ->
                    arrayMapOf(
                        "ts" to event.timestamp,
                        "wc" to event.wordCount,
                        "tl" to event.textLength,
                        "ss" to event.selectionStart,
                        "se" to event.selectionEnd,
                        "ld" to event.levenshteinDistance,
                        "bc" to if (event.isLetterOrDigitBeforeCursor) 1 else 0
                    )
                }
                val string = JSONObject(arrayMap).toString()
                // An empty serialization is replaced by an empty JSON object before logging.
                val json = if (StringUtils.isEmpty(string)) "{}" else string
                // Logging runs on the dispatcher taken from the logger's configuration, not on the
                // caller's.
                withContext(flexLogger.loggerConfiguration as CoroutineDispatcher) {
                    flexLogger.log(json)
                }
                return Unit
            }

            25 -> {
                val suggestKeyboardManagerShortFlowSSDK = target as SuggestKeyboardManagerShortFlowSSDK
                // The finally block clears activeKeyboardJob even when the cast fails,
                // requestFocus throws or the coroutine is cancelled.
                try {
                    val suggestViewEditText = suggestKeyboardManagerShortFlowSSDK.textQueryField as SuggestViewEditText
                    suggestViewEditText.requestFocus()
                } finally {
                    suggestKeyboardManagerShortFlowSSDK.activeKeyboardJob = null
                }
                return Unit
            }

            28 -> {
                // The argument must be a Number; a value of 90.0 becomes 90 and a fraction is
                // truncated toward zero.
                val orientation = (o as Number).toInt()
                val dialog = (target as SmartCameraScreenshotShareController).dialog
                // Without an open dialog the orientation change is dropped.
                if (dialog != null) {
                    (dialog as ScreenshotShareDialog).updateOrientation(orientation)
                }
                return Unit
            }

            // Cut: kinds 1-3, 5, 13, 16-19, 26, 27 and the else branch (kind 8 and any other) are
            // created by no file, and each reads classes or members that are in no file.
            else -> throw IllegalStateException("kind $classId: built by no file")
        }
    }
}
