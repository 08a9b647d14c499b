/*
 * Provides a single Runnable class whose constructor-supplied classId picks one of many unrelated
 * small jobs in run(). Each branch casts the two captured objects to its own types, so a classId
 * paired with the wrong objects fails with a ClassCastException only when the task runs. Some
 * branches continue their work by building another instance and posting it elsewhere: kind 9 posts
 * kind 10 to the UI thread, and kind 17 posts kind 18 to a history handler. The only state is the
 * three fields set at construction.
 */
package ru.yandex.searchplugin

import J.N
import NAlice.NAliceApi.`TLocalIoTSource$$ExternalSyntheticOutline0`
import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.ArrayMap
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.yandex.alice.contextmenu.snackbar.AliceV2Snackbar
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory
import com.yandex.android.log.SessionLoggerJob
import com.yandex.android.websearch.net.CookiesUtils
import com.yandex.android.websearch.net.`CookiesUtils$Builder$$ExternalSyntheticLambda0`
import com.yandex.app.lib.preferences.behavior.PreferenceBehavior
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.device.DeviceInfoCallbackWrapper
import com.yandex.browser.payment.BlinkTimersObserver
import com.yandex.browser.perf.`MD5$$ExternalSyntheticOutline0`
import com.yandex.div.histogram.DefaultTaskExecutor
import com.yandex.experiments.`ExperimentsLoader$$ExternalSyntheticLambda7`
import com.yandex.images.ImageManagerImpl
import com.yandex.imagesearch.uistates.UploadState
import com.yandex.imagesearch.uistates.`UploadState$FailureListener`
import com.yandex.pay.base.api.YPay
import com.yandex.qrscanner.zxing.QrUrlData
import com.yandex.settings.region.CitySettingChangeNotifier
import com.yandex.voicereader.service.`VoiceReaderServiceHost$$ExternalSyntheticLambda0`
import com.yandex.yazeka.R
import io.noties.markwon.MarkwonVisitorImpl
import java.lang.ref.WeakReference
import java.util.Locale
import kotlinx.serialization.json.`JsonObject$$ExternalSyntheticLambda0`
import okio.PriorityQueue
import org.chromium.base.Log
import org.json.JSONObject
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.core.tasks.`Task$$ExternalSyntheticLambda0`
import ru.yandex.searchlib.SearchLibImpl
import ru.yandex.searchlib.util.SlExecutors
import ru.yandex.searchlib.util.Uris
import ru.yandex.searchlib.widget.WidgetFeaturesConfig
import ru.yandex.searchplugin.assistant.services.AssistantUserPresentJobService
import ru.yandex.searchplugin.browser.SkinMode
import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper
import ru.yandex.searchplugin.cookie.PortalCookiesProviderImpl
import ru.yandex.searchplugin.datasync.`DatasyncAppBridge$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.datasync.LocalCardsStateImpl
import ru.yandex.searchplugin.datasync.TopicsSettingsControllerImpl
import ru.yandex.searchplugin.datasync.model.TopicsSettings
import ru.yandex.searchplugin.datasync.ui.SyncSettingsBaseFragment
import ru.yandex.searchplugin.dialog.DialogOpenMode
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchResult
import ru.yandex.searchplugin.dialog.imagesearch.ImageUploaderImpl
import ru.yandex.searchplugin.dialog.ui.AliceViewController
import ru.yandex.searchplugin.dialog.ui.DialogController
import ru.yandex.searchplugin.dialog.ui.`DialogController$HistoryStorageListener`
import ru.yandex.searchplugin.dialog.ui.`DialogController$HistoryStorageListener$SyncErrorInfo`
import ru.yandex.searchplugin.dialog.ui.NoScrollableViewController
import ru.yandex.searchplugin.history.SearchHistoryManager
import ru.yandex.searchplugin.history.`SuggestSdkLocalHistory$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.idle.IdleTask
import ru.yandex.searchplugin.idle.IdleTaskScheduler
import ru.yandex.searchplugin.idle.`IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskSchedulerBrowser
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskSchedulerSearchApp
import ru.yandex.searchplugin.marketpopup.MarketPopupActivity
import ru.yandex.searchplugin.marketpopup.MarketPopupHttpUriHandler
import ru.yandex.searchplugin.menu.BottomSheetInitializerImpl
import ru.yandex.searchplugin.menu.`BottomSheetInitializerImpl$createMenuComponents$menuObserver$1`
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1
import ru.yandex.searchplugin.menu.sheet.BottomSheetModel
import ru.yandex.searchplugin.menu.sheet.api.plus.BottomSheetPlusApiImpl
import ru.yandex.searchplugin.modernsettings.behaviors.alice.AliceIconPreferenceController
import ru.yandex.searchplugin.modernsettings.behaviors.other.SearchOtherPreferencesCategory
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.CookieSyncManagerImpl
import ru.yandex.searchplugin.settings.CookieSyncManagerImplTask
import ru.yandex.searchplugin.startup.StartupManagerImpl
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.yabrowser.BrowserFragmentIntentBuilder
import unicorn.core.`Store$$ExternalSyntheticLambda1`
import yads.`bl0$$ExternalSyntheticLambda0`
import yads.fo1
import yads.`mx$$ExternalSyntheticLambda0`

/**
 * Runs one of several small tasks, chosen by [classId], on the two captured values.
 */
class GdprHandlerRunnable : Runnable {
    /**
     * Selects the branch in run(); it is fixed once the object is built.
     */
    val classId: Int
    /**
     * First captured object; its real type depends on classId and often does not match the name.
     */
    val _this: Any?
    val activity: Any?

    constructor(classId: Int, _this: Any?, activity: Any?) {
        // Generic form: the caller chooses the branch and supplies both objects in the order that
        // branch casts them.
        this.classId = classId
        this._this = _this
        this.activity = activity
    }

    /**
     * Fixes classId at 15, so an executor and a function always reach the idle-task branch.
     */
    constructor(executor: DefaultTaskExecutor, function: Function0<*>) {
        this.classId = 15
        this._this = executor
        this.activity = function
    }

    override fun run() {
        when (classId) {
            // Shows the GDPR dialog only if the weakly held context still exists and the notice is
            // still needed when the task runs, since either may have changed after the task was
            // queued.
            0 -> {
                val handler = _this as GdprHandler
                val reference = activity as WeakReference<*>
                val context = reference.get() as Context?
                if (context != null && (handler.mAppPreferencesManager.get() as AppPreferencesManagerImpl)
                        .shouldShowGdprNotification()
                ) {
                    Config.isStartApp()
                    // The link text is passed as the format argument of the message resource, and
                    // the result is parsed as HTML.
                    val message: Spanned = Html.fromHtml(
                        context.getString(
                            R.string.gdpr_dialog_message, context
                                .getString(R.string.gdpr_dialog_link_search_app)
                        )
                    )
                    // The dialog itself is built on the UI thread by a separate runnable that
                    // receives the handler, the same weak reference and the parsed message.
                    YPay.postOnUiThread(
                        `GdprHandlerRunnable$DialogRunnable`(
                            handler, reference,
                            message
                        )
                    )
                }
            }

            // Kind 1 (the GL surface set-up of a render thread, yads.bc3, that is in no file) is
            // created by no file and was cut.

            2 -> {
                val impl = _this as SearchLibImpl
                val list = activity as List<*>?
                val appContext: Application = impl.mAppContext
                val widgetFeaturesConfig: WidgetFeaturesConfig = impl.mWidgetFeaturesConfig
                // Does nothing when Uris.isEmpty reports the list empty. Otherwise the context and
                // config are read on this thread and handed to a low-priority executor together
                // with the list.
                if (!Uris.isEmpty(list)) {
                    SlExecutors.LOW_PRIORITY.execute(
                        `GdprHandlerRunnable$WidgetDesignRunnable`(
                            appContext,
                            widgetFeaturesConfig, list
                        )
                    )
                }
            }

            // Starts two independent jobs: a cookie-sync task of kind 2 on the cookie manager's
            // own executor, and a SessionLoggerJob on the component's executor. Because they run
            // on different executors, nothing orders one before the other.
            3 -> {
                val callbacks = _this as CookieSyncActivityLifecycleCallbacks
                val component: YazekaAppMainApplicationComponent = activity as YazekaAppMainApplicationComponent
                val yataganComponent = component as `Yatagan$YazekaAppMainApplicationComponent`
                val cookieSyncManager: CookieSyncManagerImpl = yataganComponent.cacheCookieSyncManager()
                cookieSyncManager.mExecutorService.execute(CookieSyncManagerImplTask(cookieSyncManager, 2))
                yataganComponent.getExecutorService().execute(
                    SessionLoggerJob(callbacks, component)
                )
            }

            // Passing false for the reschedule argument tells the job scheduler that this job does
            // not need to run again.
            4 -> (_this as AssistantUserPresentJobService).jobFinished(activity as JobParameters, false)

            // Reads the portal cookies for every portal URL, merges them into one string, stores
            // it in impl.cache and saves it in common preferences.
            5 -> {
                val impl = _this as PortalCookiesProviderImpl
                // The list starts with one entry. If no URL returns a non-empty cookie, the size
                // stays 1 and that initial entry is used as is.
                val cookies: MutableList<String> = mutableListOf("")
                val i: Iterator<String> = (impl.portalUrls.get() as Iterable<String>).iterator()
                while (i.hasNext()) {
                    var cookie: String? = (impl.cookieManagerWrapper.get() as ExtendedCookieManagerWrapper)
                        .getCookie(i.next())
                    // Null and empty cookies are both skipped, so only non-empty strings are
                    // added.
                    if (cookie != null && cookie.length == 0) cookie = null
                    if (cookie != null) cookie = cookie
                    if (cookie != null && cookie.length != 0) cookies.add(cookie)
                }
                var oneCookie: String
                if (1 == cookies.size) {
                    oneCookie = cookies.get(0)
                } else {
                    // When there are several entries, every one is parsed into pairs. Each pair
                    // goes through a filter lambda that shares this one LinkedHashSet, and the
                    // pairs that pass are joined back into a single string.
                    val cookiesToSend = LinkedHashSet<String?>()
                    oneCookie = CookiesUtils.joinCookieString(
                        cookies.asSequence()
                            .flatMap(CookiesUtils::parseCookieString)
                            // The Java lambda class implements the raw Function1; kind 0 returns a Boolean.
                            .filter(`CookiesUtils$Builder$$ExternalSyntheticLambda0`(cookiesToSend, 0) as (Pair<String, String>) -> Boolean)
                    )
                }
                impl.cache = oneCookie
                val cache = impl.cache
                if (cache != null) {
                    CommonPreferences.setString("portal_cookies_cache", cache)
                } else {
                    `bl0$$ExternalSyntheticLambda0`.`m$1`("Unsupported data type")
                }
            }

            // Registers an observer built around the topics controller on the city-change
            // notifier's list. Running the task twice registers a second observer.
            6 -> {
                val notifier = _this as CitySettingChangeNotifier
                val impl: TopicsSettingsControllerImpl = activity as TopicsSettingsControllerImpl
                notifier.observerList.addObserver(
                    `DatasyncAppBridge$$ExternalSyntheticLambda1`(impl)
                )
            }

            // Re-enables each card id by removing it from the disabled set; an id that is not
            // there is ignored. Every element must be a String or the cast fails.
            7 -> {
                val ids = _this as ArrayList<*>
                val cardsState = activity as LocalCardsStateImpl
                var i = 0
                val size = ids.size
                while (i < size) {
                    val id = ids.get(i) as String
                    i++
                    cardsState.mDisabledCards.remove(id)
                }
            }

            // Delivers the controller's current topics settings to the fragment, but only while
            // the fragment is attached, added, not detached and not being removed.
            8 -> {
                val listener = _this as SessionLoggerJob
                val callback = activity as `VoiceReaderServiceHost$$ExternalSyntheticLambda0`
                val settings: TopicsSettings? = (listener.this0 as TopicsSettingsControllerImpl).mCurrentSettings
                val fragment: SyncSettingsBaseFragment = callback.`f$0` as SyncSettingsBaseFragment
                if (fragment.getActivity() != null && fragment.isAdded() && !fragment.isDetached()
                    && !fragment.isRemoving()
                ) {
                    val res: PriorityQueue = fragment.mTopicsSettingsRequestResult
                    res.array = settings
                    // Records whether settings were present: 1 when settings are non-null, 2 when
                    // null.
                    res.size = if (settings != null) 1 else 2
                    fragment.onDataChanged()
                }
            }

            // Collects device info on the calling thread and returns it to the callback as JSON on
            // the UI thread through kind 10.
            9 -> {
                val request = _this as fo1
                val callback: DeviceInfoCallbackWrapper = activity as DeviceInfoCallbackWrapper
                try {
                    val insensitiveOnly: Boolean = request.c
                    val provider: DeviceInfoProvider = request.a as DeviceInfoProvider
                    val deviceInfo: ArrayMap<String?, String?>
                    if (insensitiveOnly) {
                        deviceInfo = provider.getInsensitiveDeviceInfo()
                    } else {
                        // Both branches start from the insensitive info. The full variant also
                        // adds uuid and did from the identities, and only when visitUpdateIfNeeded
                        // returns non-null.
                        deviceInfo = provider.getInsensitiveDeviceInfo()
                        val identities = (provider.mStartupManagerProvider.get() as StartupManagerImpl)
                            .mIdentityFetchStrategyVisitor.visitUpdateIfNeeded() as QrUrlData?
                        if (identities != null) {
                            deviceInfo.put("uuid", identities.title)
                            deviceInfo.put("did", identities.url)
                        }
                    }
                    val json: String = JSONObject(deviceInfo as MutableMap<*, *>).toString()
                    YPay.runOnUiThread(GdprHandlerRunnable(10, callback, json), 6)
                } catch (e: InterruptedException) {
                    // If interrupted, the callback is still answered once, with an empty string,
                    // and its native handle is cleared. The thread's interrupt flag is then set
                    // again, because catching InterruptedException clears it and callers further
                    // up could otherwise not see the interruption.
                    Log.assertNotEquals(callback.mNativeDeviceInfoCallbackWrapper, "Callback should run only once")
                    N.M5IYgJ88(callback.mNativeDeviceInfoCallbackWrapper, callback, "")
                    callback.mNativeDeviceInfoCallbackWrapper = 0L
                    Thread.currentThread().interrupt()
                }
            }

            10 -> {
                val callback = _this as DeviceInfoCallbackWrapper
                val json = activity as String
                // Hands the JSON to the native side and resets the handle to 0 right after. The
                // check's message states that the callback must run only once.
                Log.assertNotEquals(callback.mNativeDeviceInfoCallbackWrapper, "Callback should run only once")
                N.M5IYgJ88(callback.mNativeDeviceInfoCallbackWrapper, callback, json)
                callback.mNativeDeviceInfoCallbackWrapper = 0L
            }

            // Turns a finished image upload into a result URI and, if the upload UI is still
            // started, opens that URI in the browser activity.
            11 -> {
                val uploader: ImageUploaderImpl = _this as ImageUploaderImpl
                val result: ImageSearchResult = activity as ImageSearchResult
                uploader.logEvent("IMAGE_SEARCH_UPLOAD_COMPLETED")
                val startupManager = uploader.mStartupManagerProvider.get() as StartupManagerImpl
                var uri: Uri? = null
                try {
                    // Sets cbir_id, rpt=imageview and appsearch_header=1 every time. lang, l10n
                    // and uuid are added only when present, and app_id is always the package name.
                    val builder: Uri.Builder = Uri.parse(result.mBaseUrl).buildUpon()
                        .appendQueryParameter("cbir_id", result.mCbirId)
                    builder.appendQueryParameter("rpt", "imageview")
                    builder.appendQueryParameter("appsearch_header", "1")
                    val lang: String? = result.mLang
                    if (lang != null) {
                        builder.appendQueryParameter("lang", lang)
                    }
                    val l10n: String? = result.mL10n
                    if (l10n != null) {
                        builder.appendQueryParameter("l10n", l10n.lowercase(Locale.US))
                    }
                    // visitReturnFast may return null, in which case the uuid parameter is left
                    // out.
                    val identities = startupManager.mIdentityFetchStrategyVisitor.visitReturnFast() as QrUrlData?
                    if (identities != null) {
                        builder.appendQueryParameter("uuid", identities.title)
                    }
                    builder.appendQueryParameter(
                        "app_id",
                        startupManager.mPublicApplicationIdProvider.`f$0`.getPackageName()
                    )
                    uri = builder.build()
                } catch (e: IllegalArgumentException) {
                }
                // The URI is null only when building it threw an IllegalArgumentException, and
                // that case is reported as an upload error.
                if (uri == null) {
                    uploader.onError(
                        IllegalArgumentException("Empty uri for image search result"), true,
                        "IMAGE_SEARCH_ERROR_UPLOAD_UNKNOWN"
                    )
                } else {
                    val listener: `UploadState$FailureListener`? = uploader.mListener
                    if (listener != null) {
                        // With a listener set but an upload state that is not started, nothing is
                        // opened and no error is reported.
                        if ((listener.unitParser as UploadState).mIsStarted) {
                            val intentBuilder = BrowserFragmentIntentBuilder()
                            intentBuilder.mUri = uri
                            intentBuilder.mPtrDisabled = true
                            intentBuilder.mSkinMode = SkinMode.YELLOW
                            intentBuilder.mSource = 31
                            val context: Context = uploader.mContext
                            val intent: Intent = intentBuilder.build(context)
                            // The browser-fragment intent goes inside an explicit
                            // YandexBrowserMainActivity launch intent as EXTRA_TARGET_INTENT, with
                            // an explicitly null morda bundle.
                            val alhActivity: Intent = `MD5$$ExternalSyntheticOutline0`.m(
                                context, YandexBrowserMainActivity::class.java,
                                "ybma_intent_source", "SearchAppHost_LaunchIntent", "ru.yandex.searchplugin.ACTION_MORDA"
                            )
                            alhActivity.putExtra("EXTRA_TARGET_INTENT", intent)
                            alhActivity.putExtra("EXTRA_MORDA_DATA_BUNDLE", null as Bundle?)
                            Device.safeStartActivity(context, alhActivity, true)
                        }
                    } else {
                        `mx$$ExternalSyntheticLambda0`.`m$2`("Listener is not set when is expected to be")
                    }
                }
            }

            12 -> (_this as AliceViewController).openDialogImpl(activity as DialogOpenMode)
            13 -> {
                val listener = _this as `DialogController$HistoryStorageListener`
                val snackbarListener = activity as `DialogController$HistoryStorageListener$SyncErrorInfo`
                val controller: DialogController = listener.`this$0`
                // The second argument to make is 5000 normally and Int.MAX_VALUE when TalkBack is
                // enabled.
                val snackbar: AliceV2Snackbar = (controller.mAliceSnackbarFactory.get() as AliceV2SnackbarFactory).make(
                    snackbarListener,
                    if (controller.mAccessibilityController.isTalkBackEnabled()) Int.MAX_VALUE else 5000
                )
                // The snackbar is registered with the activity before show() is called.
                controller.mActivity.setSnackbar(snackbar)
                snackbar.show()
            }

            // Runs the optional end callback first, then clears the animator and sets
            // animationType to 1, so the callback still sees the old animation state.
            14 -> {
                val function = _this as Function0<*>?
                val controller = activity as NoScrollableViewController
                function?.invoke()
                controller.animator = null
                controller.animationType = 1
            }

            // Wraps the function in a kind-8 task lambda inside an IdleTask and adds it to the
            // lazily obtained IdleTaskScheduler with deadline value 30000.
            15 -> {
                val executor = _this as DefaultTaskExecutor
                val function = activity as Function0<*>
                ((executor.handler as com.yandex.yatagan.Lazy<*>).get() as IdleTaskScheduler)
                    .addTaskWithDeadline(
                        IdleTask(`Task$$ExternalSyntheticLambda0`(8, function)),
                        30000L
                    )
            }

            16 -> (_this as `ExperimentsLoader$$ExternalSyntheticLambda7`).onResult(activity)
            // Reads history from storage on this thread using the arguments 200 and 1000L, then
            // posts kind 18 so the listener receives the list on the history-listener handler's
            // thread.
            17 -> {
                val manager = _this as SearchHistoryManager
                val historyListener = activity as `SuggestSdkLocalHistory$$ExternalSyntheticLambda0`
                val historyManager = manager.mHistoryHandler.holder as SearchHistoryManager
                val history: ArrayList<*> = historyManager.mStorage.getAllHistoryAfterTimestamp(200, 1000L)
                historyManager.mHistoryListenerHandler.post(
                    GdprHandlerRunnable(18, historyListener, history)
                )
            }

            18 -> (_this as `SuggestSdkLocalHistory$$ExternalSyntheticLambda0`).onHistory(activity as ArrayList<*>)
            19 -> ((_this as SessionLoggerJob).this0 as SdkComponentHolder2).installVoiceShortcut(activity as IntentSender)
            // Cancels a task: its browser-side counterpart is removed from the mapping and, if one
            // existed, from the idle scheduler. The finalizer runs before mIsFinished is set, so
            // while it runs the task still reads as unfinished.
            20 -> {
                val browser = _this as MordaAwareIdleTaskSchedulerBrowser
                val task = activity as IdleTask
                val remove = browser.mToBrowser.remove(task) as com.yandex.browser.base.idlehandler.IdleTask?
                if (remove != null) {
                    browser.mIdleTaskScheduler.removeTask(remove)
                }
                val finalizer: Runnable? = task.mFinalizerRunnable
                finalizer?.run()
                task.mIsFinished = true
            }

            // Uses the same deadline value, 30000, as the search-app variant in kind 23.
            21 -> {
                (_this as MordaAwareIdleTaskSchedulerBrowser).addTaskWithDeadline(
                    activity as IdleTask,
                    30000L
                )
            }

            // Removes only the given pending callback from the main handler; other posted work is
            // left alone.
            22 -> {
                val searchApp = _this as MordaAwareIdleTaskSchedulerSearchApp
                searchApp.mMainHandler.removeCallbacks(activity as `IdleTaskSchedulerSearchApp$$ExternalSyntheticLambda1`)
            }

            23 -> {
                (_this as MordaAwareIdleTaskSchedulerSearchApp).addTaskWithDeadline(
                    activity as IdleTask,
                    30000L
                )
            }

            // Logs the URL that the ad SDK did not handle. Then, unless the popup activity is
            // already destroyed, it opens the fallback URL in an external browser and closes the
            // popup.
            24 -> {
                val handler = _this as MarketPopupHttpUriHandler
                handler.marketPopupLogger.logAdSdkUrlNotHandled(activity as String)
                val popupActivity = handler.marketPopupActivityDelegate.marketPopupActivity as MarketPopupActivity
                if (!popupActivity.isDestroyed) {
                    popupActivity.tryOpenFallbackUrlInExternalBrowser(popupActivity.fallbackUrl)
                    popupActivity.finish()
                }
            }

            // Completes creation of the bottom sheet. The creating flag is cleared and the model
            // is stored before the menu observer is attached, so the observer sees the finished
            // state.
            25 -> {
                val initializer = _this as BottomSheetInitializerImpl
                val model = activity as BottomSheetModel
                initializer.isCreatingBottomSheetModel = false
                initializer.bottomSheetModel = model
                val menuObserver = `BottomSheetInitializerImpl$createMenuComponents$menuObserver$1`(initializer, model)
                val showMenuAccess: ShowMenuAccess = initializer.showMenuAccess
                // The observer is tied to the initializer's lifecycle owner and is removed
                // together with it.
                showMenuAccess.showLiveData.observe(initializer.lifecycleOwner, menuObserver)
                // If the initializer was already resumed when the model arrived, onResume is
                // called now so that resume handling runs with the model in place.
                if (initializer.isResumed) {
                    initializer.onResume()
                }
            }

            26 -> {
                val model = _this as BottomSheetModel
                val list = activity as List<*>
                val imageManager = model.imageManager.get() as ImageManagerImpl
                val iterator = list.iterator()
                if (iterator.hasNext()) {
                    throw `TLocalIoTSource$$ExternalSyntheticOutline0`.m(iterator)
                }
            }

            // Ties a BlinkTimersObserver to the activity's lifecycle. It then maps the plus-info
            // LiveData through a conversion lambda and observes the result on the activity,
            // passing each value to the visitor through the kind-3 store lambda.
            27 -> {
                val fragmentActivity = _this as FragmentActivity
                val visitor = activity as MarkwonVisitorImpl
                fragmentActivity.lifecycle.addObserver(BlinkTimersObserver(visitor, 10))
                val plusInfo: LiveData<*> = (visitor.renderProps as BottomSheetPlusApiImpl).plusInfoLiveData
                    .map(`JsonObject$$ExternalSyntheticLambda0`(10))
                val onPlusInfo = `Store$$ExternalSyntheticLambda1`(visitor, 3)
                plusInfo.observe(fragmentActivity, BottomSheetContentDemonstrator1(onPlusInfo, 11))
            }

            28 -> {
                val controller = _this as AliceIconPreferenceController
                // Shows the captured string as a long toast using the application context.
                Toast.makeText(controller.application, activity as String, Toast.LENGTH_LONG).show()
            }

            else -> (_this as SearchOtherPreferencesCategory).mInitializer.updatePreference(
                activity as PreferenceBehavior
            )
        }
    }
}
