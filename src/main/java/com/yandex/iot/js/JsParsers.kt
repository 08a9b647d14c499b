/*
 * Adapts many unrelated callback and data interfaces onto one class, where every method casts the
 * single stored `unitParser` to the type that callback needs and forwards the result to it.
 * `classId` picks what the one-argument constructor stores and which branch `onSuccess(Any?)`
 * takes; the other methods ignore it. An instance must be built with a `unitParser` of the type
 * its callback methods expect, or the first cast throws `ClassCastException`. Callbacks cover
 * camera capture, authorization, OkHttp calls, JSON structure access, in-app update checks and a
 * multi-step data-removal sequence started after disk usage is measured.
 */
package com.yandex.iot.js

import J.N

import android.os.Handler
import android.os.SystemClock

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility`
import com.yandex.android.common.logger.Log
import com.yandex.auth.browser.api.result.PassportTurboAppResult
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.base.utils.Callback.WithOneArgAndError
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.cache.CacheController
import com.yandex.browser.cache.CacheRequest
import com.yandex.browser.cache.ClearCacheRequest
import com.yandex.browser.crashreports.Storage
import com.yandex.browser.images.BrowserImagesCache
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.passman.MasterPasswordResultCallback
import com.yandex.browser.passman.reset.`ResetDialogController$ResetRunnable`
import com.yandex.browser.passman.cardman.PersonalDataManagerFacade
import com.yandex.browser.session.api.SessionService
import com.yandex.browser.suggest.SearchAppSsdkHistoryDataCleaner
import com.yandex.browser.turboapps.api.auth.actions.AuthorizeController
import com.yandex.browser.turboapps.api.mojom.AuthError
import com.yandex.browser.turboapps.api.mojom.AuthResult
import com.yandex.browser.turboapps.api.mojom.AuthTokenInfo
import com.yandex.browser.update.controller.BaseInAppUpdateController
import com.yandex.browser.utils.DataCleaner
import com.yandex.browser.utils.`DataCleaner$$ExternalSyntheticLambda0`
import com.yandex.browser.utils.`DataCleaner$RemoveTask$$ExternalSyntheticLambda1`
import com.yandex.browser.utils.`DataCleaner$Type`
import com.yandex.browser.utils.DiskUsageUtils
import com.yandex.camera.CameraApi
import com.yandex.camera.CameraApi.Callback as CameraApiCallback
import com.yandex.camera.CameraRequest.Preview
import com.yandex.camera.FlashMode
import com.yandex.clid.`ClidStorage$$ExternalSyntheticLambda2`
import com.yandex.div.core.actions.DivActionTypedUpdateStructureHandler.Structure
import com.yandex.div.internal.parser.TypeHelper
import com.yandex.div.legacy.view.tab.BaseDivTabbedCardUi.AbstractTabBar.Host
import com.yandex.feedsdk.`FeedSdkDependencies$$ExternalSyntheticLambda0`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.images.LocalBitmapCache
import com.yandex.imagesearch.preview.CameraApiController
import com.yandex.imagesearch.preview.`CameraApiController$1`
import com.yandex.imagesearch.preview.`CameraSurfaceController$$ExternalSyntheticLambda2`
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.messenger.websdk.internal.PageLoadMetricsReporter.PageMoments
import com.yandex.messenger.websdk.internal.auth.`AuthenticationImpl$AuthCallback` as AuthCallback
import com.yandex.messenger.websdk.internal.web.`JsInterface$$ExternalSyntheticLambda2`
import com.yandex.messenger.websdk.internal.webview.`ChatWebViewClient$onPageFinished$1$$ExternalSyntheticLambda0`
import com.yandex.messenger.websdk.internal.webview.ChatWebViewController.State.ConnectionError
import com.yandex.messenger.websdk.internal.webview.YaWebViewPageClient
import com.yandex.oem.callerid.ICallStatsResult
import com.yandex.oem.callerid.api.ApiException
import com.yandex.oem.callerid.api.CallStatsResponse
import com.yandex.report.ReportManager
import com.yandex.suggest.UserIdentity
import com.yandex.suggest.helpers.StreamHelper
import com.yandex.suggest.omnibox.attachments.OmniboxAttachment
import com.yandex.suggest.omnibox.attachments.OmniboxAttachmentViewRenderer
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import java.io.IOException
import java.io.Serializable
import java.util.HashMap
import java.util.LinkedList

import just.adapter.JustAdapterDelegate

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

import org.chromium.base.ApplicationStatus
import org.chromium.components.autofill.AutofillProfile
import org.json.JSONArray
import org.json.JSONObject

import ru.yandex.chromium.kit.HistoryService
import ru.yandex.searchplugin.navigation.suggest.sugsdk.forapp.SearchAppFileLocalSamplesStorage
import ru.yandex.searchplugin.snackbar.SnackbarBuilder

import yads.`mx$$ExternalSyntheticLambda0`
import yads.zu2
import com.yandex.browser.utils.`DiskUsageUtils$MeasureCallback`

/**
 * One object serves as whichever interface it is passed as; the shared field `unitParser` is the
 * only state its callback methods read, so each method's cast defines what the instance must hold.
 */
class JsParsers :
    WithOneArgAndError<Any?, Any?>,
    `DiskUsageUtils$MeasureCallback`,
    Callback,
    OmniboxAttachmentViewRenderer<OmniboxAttachment>,
    Structure,
    TypeHelper<Any>,
    Host,
    CameraApiCallback,
    AuthCallback,
    com.yandex.oem.callerid.common.Callback {
    /**
     * Read only by the one-argument constructor and by `onSuccess(Any?)`, where 2 selects the
     * passport branch and any other value falls to the call-stats branch.
     */
    val classId: Int
    /**
     * Untyped target of every callback; it is public and mutable, so it can be replaced after
     * construction, and each method casts it on every call rather than caching it.
     */
    @JvmField
    var unitParser: Any? = null

    /**
     * Takes the target directly, as `get` does when it wraps a nested JSON object with kind 15.
     */
    constructor(unitParser: Any?, classId: Int) {
        this.classId = classId
        this.unitParser = unitParser
    }

    // The second argument is not kept.
    constructor(classId: Int, outer: Any?, unitParser: Any?) {
        this.classId = classId
        this.unitParser = unitParser
    }

    /**
     * Chooses the target from the kind alone: 14 leaves it null, 17 stores a fresh empty JSONArray
     * that `typeDefault` later returns, and every other value stores a new lambda object built
     * with 24.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            14 -> {}
            17 -> unitParser = JSONArray()
            else -> unitParser = `FeedSdkDependencies$$ExternalSyntheticLambda0`(24)
        }
    }

    /**
     * Clears the controller's web contents reference before notifying its callback holder of the
     * error, the same order the passport success branch uses.
     */
    override fun onError(error: Any?) {
        val authError = error as AuthError
        val callback = unitParser as AuthorizeController
        callback.mWebContents = null
        callback.mMainCallbackHolder.notifyError(authError)
    }

    override fun onError(e: Serializable) {
        val exception = e as ApiException
        if (Log.isEnabled()) {
            exception.message
        }
        val callback = unitParser as SafeAudioTrackWrapper
        // A null exception message is forwarded as an empty string, so the receiving `onError`
        // always gets a non-null value.
        callback.onError(exception.message ?: "")
    }

    // Kind 25 (onError(String?, Exception, Consumer?)) moved to com.yandex.imagesearch.uistates.UploadState$FailureListener.

    override fun onSuccess() {
        // no-op
    }

    /**
     * The branch depends only on `classId`, so the result type must match it: with kind 2 a
     * PassportTurboAppResult, with any other kind a CallStatsResponse.
     */
    override fun onSuccess(result: Any?) {
        when (classId) {
            2 -> {
                val passportResult = result as PassportTurboAppResult
                val callback = unitParser as AuthorizeController
                val theResult = AuthResult(0)
                val tokenValue = passportResult.token.value
                val scopes: List<String> = passportResult.grantedScopes
                val tokenInfo = AuthTokenInfo(0)
                tokenInfo.oauthToken = tokenValue
                // The granted scope list is converted to an array because the token info field
                // holds an array.
                tokenInfo.authorizedScopes = scopes.toTypedArray()
                theResult.authTokenInfo = tokenInfo
                theResult.encodedJwtToken = passportResult.jwtToken.value
                callback.mWebContents = null
                // As in the error path, the web contents reference is cleared before the success
                // is delivered.
                callback.mMainCallbackHolder.notifySuccess(theResult)
            }

            else -> {
                val response = result as CallStatsResponse
                val callback = unitParser as SafeAudioTrackWrapper
                // Only `reqid` and `status` are copied from the response; no other field reaches
                // the callback.
                val theResult = ICallStatsResult()
                theResult.reqid = response.reqid
                theResult.status = response.status
                callback.onSuccess(theResult)
            }
        }
    }

    // Kind 9 (createContextMenuPopulator) moved to com.yandex.browser.webview.BroSearchTexturedWebContentsDelegate$ContextMenuFactory.

    // Kind 3 (createImpl) moved to org.chromium.chrome.browser.AppHooksImpl$PrivatePushBackendFactory;
    // kind 4 (drag, disengage, pillExpansion) to com.yandex.browser.turboapps.wow.WowViewStateController$DirectDragController.

    override fun get(name: String): Structure? {
        // `opt` returns null for an absent key, so a missing key and an explicit JSON null both
        // end as a null structure; for example, with `{"a":[1],"b":{},"c":5,"d":null}`, "a" gives
        // an array structure, "b" a nested JsParsers, "c" NonStructure, and "d" or "x" null.
        val value = (unitParser as JSONObject).opt(name)
        return when {
            value is JSONArray -> {
                `JsParsers$ArrayStructure`(value)
            }

            value is JSONObject -> {
                // A nested object is wrapped in a new instance with kind 15, so the same `get` and
                // `set` work one level deeper.
                JsParsers(value, 15)
            }

            value == null || value == JSONObject.NULL -> {
                null
            }

            else -> {
                Structure.NonStructure
            }
        }
    }

    /**
     * Valid only when the target is a JSONArray, such as the empty one made by the kind-17
     * constructor; any other target throws on the cast.
     */
    override val typeDefault: Any
        get() = unitParser as JSONArray

    override fun isTypeValid(element: Any): Boolean {
        return element is JSONArray
    }

    // Kind 24 (launchAuthByQrConfirm) moved to ru.yandex.searchplugin.dialog.AliceLibConfiguration$QrAccountManager.

    override fun onCancelled() {
        // All pending watchdog messages are removed first, so a cancelled capture cannot later
        // fire the take-picture watchdog, even when the controller is not ready.
        val controller = unitParser as CameraApiController
        (controller.mTakePictureWatchDog.resets as Handler).removeCallbacksAndMessages(null)
        // When the controller is not ready, no new preview is requested.
        if (controller.mStateIndicator.isNotReady) {
            return
        }
        val cameraApi = controller.mCameraApi
        val mode = controller.mFlashModeProvider.get() as FlashMode
        val previewCallback = `CameraApiController$1`(controller, 1)
        val marshaller = cameraApi.mCameraCaptureSessionMarshaller as JustAdapterDelegate
        // The preview reuses the current flash mode from the provider and is posted onto the
        // marshaller's handler rather than run on the calling thread.
        val preview = Preview(mode)
        (marshaller.plugins as Handler)
            .post(`ClidStorage$$ExternalSyntheticLambda2`(marshaller, preview, previewCallback, 12))
    }

    /**
     * Records the error message, clears both loading flags, shows a connection-error state and
     * schedules a reload retry, in that order.
     */
    override fun onError(e: Throwable) {
        val client = unitParser as YaWebViewPageClient
        val host = client.host
        val analytics = host.analytics
        val message = e.message ?: ""
        analytics.sendEvent("wm_auth_error", mapOf("message" to message))
        client.authInProgress = false
        client.successLoading = false
        host.refreshState(ConnectionError(e))
        host.reloadHelper.retryLoadLater()
    }

    override fun onFail(exception: Exception) {
        val controller = unitParser as CameraApiController
        (controller.mTakePictureWatchDog.resets as Handler).removeCallbacksAndMessages(null)
        // Unlike `onCancelled`, the camera error is reported to the UI before the readiness check,
        // so it is reported even when no new preview is started.
        controller.mUiCallback.onCameraError("IMAGE_SEARCH_ERROR_CAMERA_CAPTURE", exception)
        if (controller.mStateIndicator.isNotReady) {
            return
        }
        val cameraApi = controller.mCameraApi
        val mode = controller.mFlashModeProvider.get() as FlashMode
        val previewCallback = `CameraApiController$1`(controller, 1)
        val marshaller = cameraApi.mCameraCaptureSessionMarshaller as JustAdapterDelegate
        val preview = Preview(mode)
        (marshaller.plugins as Handler)
            .post(`ClidStorage$$ExternalSyntheticLambda2`(marshaller, preview, previewCallback, 12))
    }

    override fun onFailure(
        call: Call,
        e: IOException
    ) {
        // Bridges an OkHttp callback to a suspended coroutine: failures resume it with the
        // IOException as a failed Result.
        val continuation = unitParser as CancellableContinuation<Response>
        // A cancelled continuation is not resumed on failure.
        if (continuation.isCancelled) {
            return
        }
        val result = Result.failure<Response>(e)
        continuation.resumeWith(result)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onMeasured(
        imageBytesHashMap: HashMap<*, *>,
        documentCountersHashMap: HashMap<*, *>
    ) {
        // Runs the removal steps for each data type requested in `mTypesToClear` once measurement
        // finishes; each `if` below is independent, so several types can be cleared in one call.
        val owner = unitParser as zu2
        (owner.h as CameraApi).cancelWatchdog("MeasureBeforeRemoval completed")
        val measuredBytes = owner.o as MutableMap<Any?, Any?>
        measuredBytes.size
        imageBytesHashMap.size
        // `putAll` merges the new measurements into the stored maps, and a key already present
        // takes the newly measured value.
        measuredBytes.putAll(imageBytesHashMap as Map<Any?, Any?>)
        val measuredDocuments = owner.p as MutableMap<Any?, Any?>
        measuredDocuments.size
        documentCountersHashMap.size
        measuredDocuments.putAll(documentCountersHashMap as Map<Any?, Any?>)

        val removeTask = owner.s as DataCleaner.RemoveTask
        val dataCleaner = removeTask.`this$0`
        (dataCleaner.h as CameraApi).scheduleWatchdog(300000L, "DataRemoval")
        // The setdefault preferences are removed only when a browsing data remover exists,
        // together with starting that remover.
        if (removeTask.mBrowsingDataRemover != null) {
            CommonPreferences.remove("setdefault_popup_status_v2")
            CommonPreferences.remove("setdefault_launch_counter")
            CommonPreferences.remove("setdefault_popup_last_close")
            CommonPreferences.remove("setdefault_popup_close_count")
            CommonPreferences.remove("setdefault_is_default")
            val browsingDataRemover = removeTask.mBrowsingDataRemover
            val removerListener = removeTask.mRemoverListener
            // The listener is registered before `startRemoving`, so it is already attached when
            // removal begins.
            browsingDataRemover.mListenersList.addObserver(removerListener)
            browsingDataRemover.startRemoving()
        }
        if (removeTask.mTypesToClear.contains(`DataCleaner$Type`.TABS)) {
            ((dataCleaner.g as DoubleCheck).get() as SessionService)
                .delete(`CameraSurfaceController$$ExternalSyntheticLambda2`(removeTask, 1))
        }
        if (removeTask.mTypesToClear.contains(`DataCleaner$Type`.DOWNLOADS)) {
            val historyService = (dataCleaner.f as ProviderImpl).get() as HistoryService
            val downloadQueryCallback = removeTask.mDownloadQueryCallback
            N.MUWS46XW(historyService.mNativeAndroidHistoryService, downloadQueryCallback)
        }
        if (removeTask.mTypesToClear.contains(`DataCleaner$Type`.CACHE)) {
            val cacheController = (dataCleaner.e as ProviderImpl).get() as CacheController
            val clearCacheCallback = removeTask.mClearCacheCallback
            val preserveDomains = CacheController.PRESERVE_DOMAINS
            val requestsQueue = cacheController.mRequestsQueue
            // The clear request carries `PRESERVE_DOMAINS` and a zero argument and reports through
            // the task's clear-cache callback.
            val request = ClearCacheRequest(cacheController.mDiskCacheMonitor, clearCacheCallback, 0L, preserveDomains)
            val requests = requestsQueue.mRequests as LinkedList<CacheRequest>
            requests.add(request)
            // Starts the next request only when the queue is idle.
            if ((requestsQueue.mCurrentRequest as CacheRequest?) == null) {
                // `poll` takes the queue head, which is the request just added only if the queue
                // held nothing else.
                val nextRequest = requests.poll()
                requestsQueue.mCurrentRequest = nextRequest
                if (nextRequest != null) {
                    nextRequest.mRequestCallback = requestsQueue.mCallback as Storage
                    nextRequest.startProcessing()
                }
            }
            // Within the CACHE step, the in-memory bitmap cache is emptied before the disk cache
            // is cleaned.
            val imagesCache = (dataCleaner.d_2 as DoubleCheck).get() as BrowserImagesCache
            (imagesCache.outerCoordinator as LocalBitmapCache).evictAll()
            imagesCache.cleanUpDiskCache()
        }
        // The optional cleaner is checked for presence before the type test, and `get` is reached
        // only when both hold.
        if ((dataCleaner.i as Optional<*>).isPresent &&
            removeTask.mTypesToClear.contains(`DataCleaner$Type`.SUGGEST_HISTORY)
        ) {
            val cleaner = ((dataCleaner.i as Optional<*>).get() as Lazy<*>).get() as SearchAppSsdkHistoryDataCleaner
            val samplesStorage = cleaner.samplesStorage as SearchAppFileLocalSamplesStorage
            // The file write and the sample list clear run under the storage lock, so other users
            // of that lock see both or neither; an IOException from the write is ignored and the
            // list is still cleared.
            synchronized(samplesStorage.mLock) {
                try {
                    StreamHelper.writeStrToFile(samplesStorage.mRootFile, "")
                } catch (e: IOException) {
                    // the samples file is reset on a best-effort basis
                }
                if (samplesStorage.mSamples != null) {
                    samplesStorage.mSamples.clear()
                }
            }
            // The preference flag is set to true after the samples are reset.
            `ToNumberPolicy$EnumUnboxingLocalUtility`.m(
                samplesStorage.appPreferencesManager.mSharedPreferences,
                "ssdk_is_local_samples_inited",
                true
            )
            val historyManagerProvider = cleaner.historyManagerProvider
            val currentUserIdentity = historyManagerProvider.userIdentityProvider.currentUserIdentity
            // History is first deleted for the current user identity.
            historyManagerProvider.suggestProvider.getHistoryManager(currentUserIdentity).deleteAllHistory()
            val accountFacade = cleaner.userIdentityProvider.accountFacade
            // Only a logged-in account with a non-empty token also has history deleted for an
            // identity built from just the uuid and device id.
            if (accountFacade.isLoggedIn()) {
                val token = accountFacade.token
                if (token != null && token.length != 0) {
                    val loggedOutHistoryProvider = cleaner.historyManagerProvider
                    val userIdentityProvider = loggedOutHistoryProvider.userIdentityProvider
                    val builder = UserIdentity.Builder()
                    builder.mUuid = userIdentityProvider.uuidProvider.uuid
                    builder.mDeviceId = userIdentityProvider.deviceIdProvider.deviceId
                    val identity = builder.build()
                    loggedOutHistoryProvider.suggestProvider.getHistoryManager(identity).deleteAllHistory()
                }
            }
            (dataCleaner.h as CameraApi).updateData("Suggest history removed")
            // Suggest history, credit cards and autofill each call `onRemoveCallback` directly
            // once their step is done; the other types pass callbacks instead.
            removeTask.onRemoveCallback()
        }
        if (removeTask.mTypesToClear.contains(`DataCleaner$Type`.MASTER_PASSWORD)) {
            val storageController = (dataCleaner.k as ProviderImpl).get() as MasterPasswordStorageController
            val onCleared = `DataCleaner$RemoveTask$$ExternalSyntheticLambda1`(removeTask, 0)
            val passwordController = storageController.mMasterPasswordControllerDelegate
            val clearTask = MasterPasswordResultCallback(storageController, onCleared, 1)
            // The reset runs only after the password controller reports native readiness, and
            // `onCleared` receives the outcome through the result callback.
            passwordController.runAfterNativeReady(`ResetDialogController$ResetRunnable`(passwordController, clearTask))
        }
        if (removeTask.mTypesToClear.contains(`DataCleaner$Type`.CREDIT_CARDS)) {
            (dataCleaner.l as ProviderImpl).get() as PersonalDataManagerFacade
            N.M2z57MQs(PersonalDataManagerFacade.personalDataManager().mPersonalDataManagerAndroid)
            (dataCleaner.h as CameraApi).updateData("Local credit cards removed")
            // Completion is reported right after the data update message.
            removeTask.onRemoveCallback()
        }
        if (removeTask.mTypesToClear.contains(`DataCleaner$Type`.AUTOFILL)) {
            (dataCleaner.l as ProviderImpl).get() as PersonalDataManagerFacade
            val manager = PersonalDataManagerFacade.personalDataManager()
            // Profiles are listed from the two arrays the manager returns, and each profile's GUID
            // is then passed to the manager in the loop.
            val profilesWithLabels = manager.getProfilesWithLabels(
                N.M6XJvXko(manager.mPersonalDataManagerAndroid) as Array<String>,
                N.M4q3jK16(manager.mPersonalDataManagerAndroid) as Array<String>
            )
            for (profile in profilesWithLabels) {
                val guid = (profile as AutofillProfile).mGUID
                N.MswqENlb(manager.mPersonalDataManagerAndroid, guid)
            }
            (dataCleaner.h as CameraApi).updateData("Autofill data removed")
            removeTask.onRemoveCallback()
        }
        // The type test comes first; the optional is checked for presence only when that type was
        // requested.
        if (removeTask.mTypesToClear.contains(`DataCleaner$Type`.NEURO_EDITOR) &&
            (dataCleaner.m as Optional<*>).isPresent
        ) {
            ((dataCleaner.m as Optional<*>).get() as Lazy<*>).get()
            `mx$$ExternalSyntheticLambda0`.`m$1`()
        }
    }

    /**
     * Handles a new auth token by recording success, opening the port channel and marking the
     * messenger page as loaded.
     */
    override fun onNewToken() {
        val client = unitParser as YaWebViewPageClient
        val host = client.host
        host.analytics.sendEvent("wm_auth_successful")
        host.openPortChannel()
        host.messengerPageLoaded = true
        val moments = host.pageLoadMetricsReporter.`isAppStartedFromLauncherIntent$delegate` as PageMoments?
        if (moments != null) {
            moments.authSucceeded = SystemClock.elapsedRealtime()
        }
        client.authInProgress = false
        // Pending reload actions are dropped, so a retry scheduled by `onError(Throwable)` does
        // not run after a successful auth.
        host.reloadHelper.removeAllPendingActions()
        val authenticationImpl = host.authenticationImpl
        val tokenListener = `ChatWebViewClient$onPageFinished$1$$ExternalSyntheticLambda0`(client, 1)
        authenticationImpl.analytics.sendEvent("wm_auth_subscribe_on_next_token_changes")
        // The listener is added before the subscription object that references it is stored on the
        // host.
        authenticationImpl.authTokenChangeListeners.add(tokenListener)
        val subscription = `JsInterface$$ExternalSyntheticLambda2`(1, authenticationImpl, tokenListener)
        host.tokenChangeSubscription = subscription
    }

    override fun onResponse(
        call: Call,
        response: Response
    ) {
        // Unlike `onFailure`, a response is delivered without first checking for cancellation.
        val continuation = unitParser as CancellableContinuation<Response>
        val result = Result.success(response)
        continuation.resumeWith(result)
    }

    // Kind 5 (onStartButtonClicked) moved to com.yandex.browser.tutorial.video.StoriesVideoTutorialLogic$ViewListener.

    // Kind 26 (reduce, the splash screen reducer) moved to com.yandex.iot.sdk.di.DaggerSdkComponent$SplashReducer.

    override fun set(
        name: String,
        value: Any?,
    ) {
        // `runCatching` discards any exception, such as a JSONException from `put` with a
        // non-finite number or a cast failure, so a rejected value leaves the object unchanged; a
        // null value removes the key.
        runCatching {
            (unitParser as JSONObject).put(name, value)
        }
    }

    /**
     * The activity held in `unitParser` supplies both the bottom margin and the content view the
     * mini snackbar attaches to.
     */
    fun showCommonErrorSnackbar(textRes: Int) {
        val builder = SnackbarBuilder(textRes, 0)
        val activity = unitParser as AppCompatActivity
        val bottomMargin = activity.resources
            .getDimensionPixelSize(R.dimen.yazeka_suggest_mini_snackbar_margin_bottom)
        builder.setIcon(R.drawable.yazeka_ic_info)
        builder.isMiniSnackbar = true
        builder.bottomMargin = bottomMargin
        builder.build(activity.findViewById(android.R.id.content)).show()
    }

    /**
     * With install status 4 the update is completed at once if no activity is visible; otherwise
     * the current state is saved and a listener registered, deferring completion. Any other status
     * may show the update popup.
     */
    fun successCheck(installStatus: Int, isUpdateAllowed: Boolean, appUpdateInfo: Any?, updateAvailability: Int) {
        val controller = unitParser as BaseInAppUpdateController
        val persistence = controller.inAppUpdatePersistence
        if (installStatus == 4) {
            if (!ApplicationStatus.hasVisibleActivities()) {
                controller.completeUpdate()
                return
            }
            controller.prevApplicationState = ApplicationStatus.getStateForApplication()
            ApplicationStatus.registerApplicationStateListener(controller.applicationStateListener)
            return
        }
        val configuration = controller.inAppUpdateConfiguration
        // The popup needs availability 3, permission, and enough time since the last popup; for
        // example, with a 1000 ms timeout, 1500 ms since the last popup passes and 800 ms does
        // not.
        if (updateAvailability == 3 && isUpdateAllowed &&
            System.currentTimeMillis() - persistence.lastPopUpShowTime > configuration.fromPopUpShowTimeoutMillis
        ) {
            val packageUtils = controller.packageUtils
            val lastUpdateTime = packageUtils.mLastUpdateTime
            // Equal update and install times mean the app has not been updated since it was
            // installed, which skips the post-update delay; otherwise that delay must have passed.
            if (lastUpdateTime == packageUtils.mLastInstallTime ||
                System.currentTimeMillis() - lastUpdateTime > configuration.fromLastUpdateDelayMillis
            ) {
                // The show time is saved before the popup is reported and the update started, so
                // the timeout counts from this attempt.
                persistence.updateLastPopUpShowTime()
                val popupStateListener = controller.popupStateListener
                if (popupStateListener != null) {
                    popupStateListener.checker.popupStateSynchronizer
                        .notifyPopupShown("in_app_update_popup")
                }
                ReportManager.getReporter("main").logEvent("shown in app updates popup")
                controller.startUpdate(appUpdateInfo, `DataCleaner$$ExternalSyntheticLambda0`(controller, 18))
            }
        }
    }
}
