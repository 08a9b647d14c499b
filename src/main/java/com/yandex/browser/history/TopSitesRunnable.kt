/*
 * Runs one of many small deferred tasks from a single Runnable class: an integer kind picks the
 * branch, and two untyped arguments are cast back to their real types only when run() executes.
 * Branches share no state and keep nothing between runs; each reads its two arguments, calls into
 * the objects they reach, and returns. Kind 9 chains into kind 10 by building a new
 * TopSitesRunnable and handing it to an executor, so a database save runs later with its outcome
 * routed to a callback. A kind paired with arguments of the wrong types fails with
 * ClassCastException at run time, not at construction.
 */
package com.yandex.browser.history

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import androidx.camera.video.`Recorder$$ExternalSyntheticLambda5`
import androidx.recyclerview.widget.RecyclerView
import androidx.room.getShortcutIdByUri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.yandex.alice.AliceFeatureCore
import com.yandex.alice.storage.DateFormatter
import com.yandex.android.common.logger.Log
import com.yandex.android.log.SessionLoggerJob
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$SearchAppWebTabComponentImpl` as SearchAppWebTabComponentImpl
import com.yandex.browser.base.utils.async.PromisingFutureTask
import com.yandex.browser.books.reader.BookReaderFragment
import com.yandex.browser.books.reader.BookReaderListener
import com.yandex.browser.books.reader.BookReaderView
import com.yandex.browser.books.tts.BookVocalizer
import com.yandex.browser.commonmenu.animations.HorizontalItemsOnboardingAnimation
import com.yandex.browser.content.SimpleRenderViewHolder
import com.yandex.browser.contextsearch.SerpBottomSheetDeeplinkHandlerImpl
import com.yandex.browser.contextsearch.SerpBottomSheetOnTabController
import com.yandex.browser.dashboard.DashboardLayoutManagerExtension
import com.yandex.browser.dashboard.dashboardservice.`DashboardServiceOld$6`
import com.yandex.browser.dashboard.dashboardservice.DashboardServiceListener
import com.yandex.browser.dashboard.dashboardservice.FaviconProcessorTask
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl
import com.yandex.browser.dashboard.db.DashboardInfoWriteRequest
import com.yandex.browser.dashboard.db.`DashboardInfoWriteRequest$UrlInfo`
import com.yandex.browser.dashboard.db.room.`DashboardDbFacadeRoomImpl$SaveTask`
import com.yandex.browser.datasync.DataSyncController
import com.yandex.browser.datasync.PushesTopicsSession
import com.yandex.browser.datasync.DataSyncSessionObserver
import com.yandex.browser.devtools.DevToolsDelegate
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.div.profile.ProfileUpdateListener
import com.yandex.browser.downloader.DownloadCompletedHelper
import com.yandex.browser.experiments.updater.ConfigUrgentUpdaterParams
import com.yandex.browser.experiments.updater.Filter
import com.yandex.browser.externalcache.ExternalCacheSpeedTester
import com.yandex.browser.feedback.FeedbackIntentBuilder
import com.yandex.browser.feedback.screenshot.FeedbackScreenshotCaptor
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.histogram.BufferingHistogramSink
import com.yandex.browser.histogram.`BufferingHistogramSink$Sample`
import com.yandex.browser.histogram.HistogramSink
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.id.DeviceIdProvider
import com.yandex.browser.id.`DeviceIdProvider$RequestDeviceIdTask`
import com.yandex.browser.id.`DeviceIdProvider$DeviceId`
import com.yandex.browser.id.UuidProvider
import com.yandex.browser.id.`UuidProvider$UUID`
import com.yandex.browser.id.`UuidProvider$RequestUUIDTask`
import com.yandex.browser.infobars.shortcuts.BaseShortcutInfoBarController
import com.yandex.browser.jetweb.ZeroSerpPreloaderRunnable
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetStateChangeReason
import com.yandex.browser.lib.morda_div_theme.PaletteDataController
import com.yandex.browser.lib.morda_div_theme.PaletteDataStorage
import com.yandex.browser.lib.tab.TabComponent
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.offline.CoroutineScopeMix
import com.yandex.browser.popup.PopupListener
import com.yandex.browser.portal.auth.api.PortalType
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.browser.tabs.BaseTabController
import com.yandex.browser.ui.rootlayout.WindowHelper
import com.yandex.datasync.wrappedModels.Snapshot
import com.yandex.feedback.content.FeedbackAttachedFile
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.onboarding.PopupReset
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportManager
import io.appmetrica.analytics.IParamsCallback
import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.chrome.browser.history.TopSitesDelegate
import org.chromium.components.background_task_scheduler.TaskInfo
import org.chromium.components.background_task_scheduler.internal.BackgroundTaskSchedulerImpl
import org.chromium.components.embedder_support.view.ContentViewTextureView
import org.zenvovel.format.BookException
import org.json.JSONObject
import ru.yandex.json.Palette
import ru.yandex.mt.java8.Optional
import ru.yandex.searchplugin.BigWidgetHelperRunnable
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController

/**
 * Runs one of several small deferred tasks, chosen by [kind], on the two captured arguments.
 */
class TopSitesRunnable(
    private val kind: Int,
    private val arg0: Any?,
    private val arg1: Any?
) : Runnable {
    /**
     * Picks the branch by kind; any value other than 0 through 28, negatives included, falls to
     * the else branch, which writes arg1 as a palette into arg0's storage.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val sites = arg0 as TopSites
                val list = arg1 as List<TopSitesDelegate.TopSite>

                // The list is stored before observers are notified, so an observer reading
                // mTopSites sees the new list. Every registered observer must be a
                // TopSites.Observer, or the cast below throws.
                sites.mTopSites = list
                val iterator = sites.mObservers.iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as TopSites.Observer).onNewTopSites(list)
                }
            }
            1 -> {
                val callback = arg0 as PromisingFutureTask.ResultCallback<Any?>
                val result = arg1 as PromisingFutureTask.TaskResult<Any?>

                // A non-null exception wins: onFailure gets it and onSuccess is skipped even if a
                // result is also present; with no exception, onSuccess receives result.result,
                // which may itself be null.
                result.exception?.let {
                    callback.onFailure.onResult(it)
                } ?: callback.onSuccess.onResult(result.result)
            }
            2 -> {
                val view = arg0 as BookReaderView
                val e = arg1 as BookException

                // Nothing happens when the view has no listener; otherwise the failure travels
                // from the listener to its startStopController and then to its model, and both
                // casts must hold or run throws.
                val listener = view.listener
                if (listener != null) {
                    ((listener as BookReaderListener)
                        .startStopController as BookReaderFragment)
                        .model
                        .onBookReadingFailed(e)
                }
            }
            3 -> {
                // The speech error goes to the vocalizer's state machine through the holder's
                // parent; fail(e) is called without any check, so the parent must already be an
                // events listener.
                val holder = arg0 as SwitchModesViewHolder
                val e = arg1 as ru.yandex.speechkit.Error

                (holder.parent as BookVocalizer.EventsListener)
                    .vocalizer
                    .getStateMachine()
                    .fail(e)
            }
            4 -> {
                val o1 = arg0 as SessionLoggerJob
                val info = arg1 as TaskInfo

                // The scheduler comes from a static lookup and the context from o1.event; both are
                // cast, so the scheduler must be a BackgroundTaskSchedulerImpl for
                // schedule(context, info) to run.
                val scheduler = Optional.getScheduler()
                val context = o1.event as Context
                (scheduler as BackgroundTaskSchedulerImpl).schedule(context, info)
            }
            5 -> {
                val manager = arg0 as RecyclerView.LayoutManager
                val scroller = arg1 as HorizontalItemsOnboardingAnimation.Scroller
                // startSmoothScroll stops any smooth scroll already running on this layout manager
                // before starting the given scroller.
                manager.startSmoothScroll(scroller)
            }
            6 -> {
                val holder = arg0 as SimpleRenderViewHolder
                val view = arg1 as ContentViewTextureView

                // Restores the texture view to the holder's required alpha first, then clears the
                // rotating flag on the holder.
                view.alpha = holder.mRequiredAlpha
                holder.mIsRotating = false
            }
            7 -> {
                val impl = arg0 as SerpBottomSheetDeeplinkHandlerImpl
                val reason = arg1 as ContextSearchBottomSheetStateChangeReason

                // Nothing is hidden when there is no active tab, when its component is not a
                // SearchAppWebTabComponentImpl, or when the context search SERP feature is off.
                var tmpOptionalController: com.yandex.yatagan.Optional<*>
                val current: BaseTabController? = impl.activeTab.value
                val currentTab: TabComponent? = current?.component
                val tab = currentTab as? SearchAppWebTabComponentImpl
                if (tab != null) {
                    // The cached controller is fetched only when the feature flag is on; otherwise
                    // the empty Optional makes the controller null and the call below is skipped.
                    if (tab.mYazekaBrowserMainActivityComponent.mFeaturesCONTEXT_SEARCH_SERP_isEnabled) {
                        val value = tab.cacheSerpBottomSheetOnTabController()
                        tmpOptionalController = com.yandex.yatagan.Optional(value)
                    } else {
                        tmpOptionalController = com.yandex.yatagan.Optional.Empty
                    }
                    val controller = tmpOptionalController.value as SerpBottomSheetOnTabController?

                    val value = controller
                    // Hides the sheet with the given reason and false as the second argument.
                    value?.hideBottomSheet(reason, false)
                }
            }
            8 -> {
                val view = arg0 as RecyclerView
                val extension = arg1 as DashboardLayoutManagerExtension

                // ItemAnimator.isRunning with a listener calls it at once when no animations run
                // and otherwise when they all finish; with no item animator set,
                // onAnimationsFinished is never called.
                val itemAnimator = view.itemAnimator
                itemAnimator?.isRunning { extension.onAnimationsFinished() }
            }
            9 -> {
                val task = arg0 as FaviconProcessorTask
                val info = arg1 as `DashboardInfoWriteRequest$UrlInfo`

                // The dashboard service is reached through the favicon task's result callback, and
                // the url from the same callback is handed to the save callback.
                val resultCallback = task.mResultCallback
                val o1 = resultCallback.listener as DashboardServiceListener
                val url = resultCallback.url as DashboardUrl

                val old = o1.dashboardService
                // The memory cache is updated before the database write is queued, and both happen
                // while holding the service's monitor; the write itself runs later on the
                // executor, outside this lock.
                synchronized(old) {
                    old.mMemCache.saveDashboardInfo(info)
                    val facade = old.mDbFacade
                    // The write request carries an empty first list and exactly this one url info
                    // in the second.
                    val writeRequest = DashboardInfoWriteRequest(Collections.emptyList(), Collections.singletonList(info))
                    val callback = `DashboardServiceOld$6`(old, url)
                    val o = facade.executorProvider.get() as Executor
                    val runnable = `DashboardDbFacadeRoomImpl$SaveTask`(facade, writeRequest, callback)
                    // Runs a kind 10 task on the executor with the callback as the core and the
                    // save task as the function, so the save's return value reaches
                    // callback.onSuccess and any throw reaches callback.onFailure.
                    o.execute(TopSitesRunnable(10, callback, runnable))
                }
            }
            10 -> {
                val core = arg0 as AliceFeatureCore
                val function = arg1 as Function0<*>

                // If the function throws, onFailure gets the error; if onSuccess throws, the inner
                // catch reports it through postAssertOnUiThread and onFailure is not called.
                try {
                    val invoke = function()
                    try {
                        core.onSuccess(invoke)
                    } catch (e: Throwable) {
                        YPay.postAssertOnUiThread(e)
                    }
                } catch (e: Throwable) {
                    // A throw from onFailure is reported the same way, so errors from the function
                    // and from either callback do not leave run() from this branch.
                    try {
                        core.onFailure(e)
                    } catch (e: Throwable) {
                        YPay.postAssertOnUiThread(e)
                    }
                }
            }
            11 -> {
                val o1 = arg0 as DataSyncSessionObserver
                val snapshot = arg1 as Snapshot

                // The snapshot is stored on the session before topics are refreshed, so
                // updateTopicsFromSync runs after it is in place; with no listener the snapshot is
                // still stored.
                val session = o1.mSession as PushesTopicsSession
                session.mSnapshot = snapshot
                val listener = session.mListener
                if (listener != null) {
                    (listener.mPreferences as DataSyncController)
                        .updateTopicsFromSync()
                }
            }
            12 -> {
                val o1 = arg0 as DataSyncSessionObserver
                val snapshot = arg1 as Snapshot

                // Same steps as kind 11, without casting the session to PushesTopicsSession.
                val session = o1.mSession
                session.mSnapshot = snapshot
                val listener = session.mListener
                if (listener != null) {
                    (listener.mPreferences as DataSyncController)
                        .updateTopicsFromSync()
                }
            }
            13 -> {
                val delegate = arg0 as DevToolsDelegate
                val view = arg1 as View


                val tracker = delegate.mInteractionTracker
                // uptimeMillis excludes deep sleep; the timestamp is set before performClick, so
                // it is already recorded when the view's click listeners run.
                tracker.mLastInputEventTimestamp = SystemClock.uptimeMillis()

                view.performClick()
            }
            14 -> {
                val listener = arg0 as OnSuccessListener<Any>
                val task = arg1 as Task<*>

                // On the Play services Task API, getResult throws IllegalStateException for an
                // incomplete task and RuntimeExecutionException for a failed one, so onSuccess is
                // reached only for a task that succeeded.
                listener.onSuccess(task.result)
            }
            15 -> {
                val listener = arg0 as OnCompleteListener<Any>
                val task = arg1 as Task<Any>

                // Passes the task itself, so the listener can check success, failure or
                // cancellation on its own.
                listener.onComplete(task)
            }
            16 -> {
                val impl = arg0 as DivErrorsReporterImpl
                val s = arg1 as String

                // The activity comes from the reporter, which must be a DownloadCompletedHelper,
                // and is used both to build the intent and to start it.
                val activity = (impl.reporter as DownloadCompletedHelper)
                    .mActivity

                // Opens the main activity with the direct image search action, the image path from
                // arg1 and a fixed EXTRA_CBIRD value.
                val intent = Intent(activity, YandexBrowserMainActivity::class.java)
                intent.action = "ACTION_DIRECT_IMAGE_SEARCH"
                intent.putExtra(
                    "EXTRA_IMAGE_PATH",
                    s
                )
                intent.putExtra("EXTRA_CBIRD", "101")

                activity.startActivity(intent)

                // After the activity is started, one event with a single action parameter is
                // logged to the main reporter.
                val params = Collections.singletonMap<String, String>("action", "search similar")
                YandexBrowserReportManager.sExperimentsWrapper
                ReportManager.getReporter("main")
                    .logEvent("img download snackbar", params)
            }
            17 -> {
                val obj = arg0 as JSONObject
                val impl = arg1 as MapiClientImpl

                // optInt gives -1 when version is absent or cannot be read as an int, and that
                // case goes straight to default params.
                val optInt = obj.optInt("version", -1)
                val params: ConfigUrgentUpdaterParams
                if (optInt == -1) {
                    if (Log.isEnabled()) {
                        obj.toString()
                    }
                    params = ConfigUrgentUpdaterParams()
                } else {
                    // Without a filters array the result is default params as well.
                    val array = obj.optJSONArray("filters")
                    if (array == null) {
                        if (Log.isEnabled()) {
                            obj.toString()
                        }
                        params = ConfigUrgentUpdaterParams()
                    } else {
                        val filterList = ArrayList<Filter>(array.length())
                        for (i in 0 until array.length()) {
                            // Entries that are not JSON objects are skipped without ending the
                            // loop.
                            val filterObject = array.optJSONObject(i) ?: continue
                            val packagesArray = filterObject.optJSONArray("packages")
                            var filter: Filter? = null
                            if (packagesArray != null) {
                                val packageList = ArrayList<String>(packagesArray.length())
                                for (j in 0 until packagesArray.length()) {
                                    // optString turns each array entry into text, so numeric
                                    // package entries appear in their string form.
                                    val s: String? = packagesArray.optString(j)
                                    if (s != null) {
                                        packageList.add(s)
                                    }
                                }
                                val packages: List<String> = if (packageList.isEmpty()) emptyList() else packageList
                                // A filter is built only with at least one package and a version
                                // object holding from; to defaults to -1. For example, packages
                                // ["a"] with version {from: 100} gives Filter(100, -1, ["a"]).
                                if (!packages.isEmpty()) {
                                    val versionObject = filterObject.optJSONObject("version")
                                    if (versionObject != null) {
                                        val optLong = versionObject.optLong("from", -1L)
                                        if (optLong != -1L) {
                                            filter = Filter(
                                                optLong,
                                                versionObject.optLong("to", -1L),
                                                packages
                                            )
                                        }
                                    }
                                }
                            }
                            if (filter == null && Log.isEnabled()) {
                                filterObject.toString()
                            }
                            // Only the entries that failed are dropped, so one bad entry does not
                            // discard the valid filters beside it.
                            if (filter != null) {
                                filterList.add(filter)
                            }
                        }
                        val list2: List<Filter> = if (filterList.isEmpty()) emptyList() else filterList
                        // If every entry was dropped, default params are used; otherwise the
                        // top-level version and the surviving filters form the params.
                        if (list2.isEmpty()) {
                            if (Log.isEnabled()) {
                                obj.toString()
                            }
                            params = ConfigUrgentUpdaterParams()
                        } else {
                            params = ConfigUrgentUpdaterParams(optInt, list2)
                            if (Log.isEnabled()) {
                                params.toString()
                            }
                        }
                    }
                }
                if (Log.isEnabled()) {
                    params.toString()
                }
                // Matching uses this application's package name and a numeric version taken from
                // the lazy mapiResponseMapper.
                val packageName = (impl.baseClient as Application).packageName
                val longValue = ((impl.mapiResponseMapper as Lazy<*>).value as Number).toLong()
                for (next in params.filters) {
                    // A filter matches when it lists the package and the version lies in from
                    // through to, with to of -1 leaving the top open; version 150 matches from 100
                    // with to -1 or 200, but not with to 120.
                    if (next.packages.contains(packageName) && longValue >= next.fromVersion) {
                        val l = next.toVersion
                        if (l == -1L || longValue <= l) {
                            val version = params.version
                            // The first matching filter wins: params.version is posted to the UI
                            // thread and run returns without checking later filters.
                            YPay.runOnUiThread(`Recorder$$ExternalSyntheticLambda5`(impl, version, 14), 7)
                            return
                        }
                    }
                }
                val i = -1
                // When no filter matches, -1 is posted through the same call instead of a version.
                YPay.runOnUiThread(`Recorder$$ExternalSyntheticLambda5`(impl, i, 14), 7)
            }
            18 -> {
                val tester = arg0 as ExternalCacheSpeedTester
                val lambda = arg1 as Runnable

                // The deferred start runnable is cleared before the test starts, so it no longer
                // points at this pending start.
                tester.mDeferredTestStartRunnable = null
                tester.startTest(lambda)
            }
            19 -> {
                val captor = arg0 as FeedbackScreenshotCaptor
                val view = arg1 as View

                // launch returns at once; the capture runs later in uiScope and does not run if
                // that scope is cancelled first.
                captor.uiScope.launch {
                    captor.captureScreenshotInternal(view)
                }
            }
            20 -> {
                val request = arg0 as NetworkRequest
                val context = arg1 as Context

                val reporter = ReportManager.getReporter("main")
                // Logs a heartbeat event, finishes the request with false, then posts a widget
                // helper task for the context to the UI thread.
                reporter.logEvent("heartbeat")
                request.taskFinished(false)

                YPay.runOnUiThread(BigWidgetHelperRunnable(context, 9), 6)
            }
            21 -> {
                val impl = arg0 as FeedbackHelperImpl
                val list = arg1 as ArrayList<FeedbackAttachedFile>

                val mActivity = impl.mActivity
                var nLogsFile: FeedbackAttachedFile? = null

                // The path is joined by plain string concatenation, so NEUROEDIT_LOGS_FILE_PATH
                // must begin with its own separator to land inside the data directory.
                val neuroEditEngineDataDirPath =
                    mActivity.applicationInfo.dataDir + FeedbackIntentBuilder.NEUROEDIT_LOGS_FILE_PATH

                val file = File(neuroEditEngineDataDirPath)
                if (file.exists()) {
                    val out: File = File(mActivity.cacheDir, "NLog")
                    // copyTo with overwrite true replaces any earlier NLog copy in the cache
                    // directory, and the attachment points at this copy, not the original file.
                    file.copyTo(out, true)
                    nLogsFile = FeedbackAttachedFile(
                        out.path,
                        "application/octet-stream"
                    )
                }

                if (nLogsFile != null) {
                    list.add(nLogsFile)
                }
                // onEvent(1) is called whether or not a log file was found, so a missing file
                // still advances mMultipleEventDrivenRunnable.
                impl.mMultipleEventDrivenRunnable.onEvent(1)
            }
            22 -> {
                val list = arg0 as ArrayList<`BufferingHistogramSink$Sample`>
                val sink = arg1 as HistogramSink

                // Writes every buffered sample into the sink in list order.
                for (sample in list) {
                    sample.writeTo(sink)
                }
            }
            23 -> {
                val task = arg0 as `DeviceIdProvider$RequestDeviceIdTask`
                val result = arg1 as IParamsCallback.Result

                // A null or empty device id reaches the consumer as null rather than as an empty
                // DeviceId; onSuccess follows in both cases.
                task.mDeviceIdConsumer.accept(
                    result.getDeviceId()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { `DeviceIdProvider$DeviceId`(it) }
                )
                task.onSuccess()
            }
            24 -> {
                val task = arg0 as `UuidProvider$RequestUUIDTask`
                val result = arg1 as IParamsCallback.Result

                // Same handling as kind 23: a null or empty uuid is passed on as null, and
                // onSuccess is called after the consumer.
                task.mUuidConsumer.accept(
                    result.getUuid()
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { `UuidProvider$UUID`(it) })
                task.onSuccess()
                if (task.mNeedToMeasureUuidRequestTime) {
                    val recorder = task.mUuidRequestHistogramRecorder
                    // mQrRecognizerFactory holds the request start time and mCameraIsOpen the end
                    // time; -1 in either means that time is not set.
                    val mQrRecognizerFactory = recorder.mRequestStartTime
                    val mCameraIsOpen = recorder.mRequestEndTime
                    val client = recorder.mHistogramProxy

                    client?.let {
                        val get = mCameraIsOpen.get()
                        val get2 = mQrRecognizerFactory.get()
                        // Only when both times are set are they reset to -1 before recording, so
                        // each start and end pair is recorded at most once.
                        if (get != -1L && get2 != -1L) {
                            mQrRecognizerFactory.set(-1L)
                            mCameraIsOpen.set(-1L)
                            // Records end minus start in milliseconds over a range of 1 to 180000,
                            // which is three minutes; a start of 1000 and an end of 1450 records
                            // 450.
                            client.recordCustomTimesHistogram(
                                50,
                                (get - get2),
                                1L,
                                180000L,
                                "ABRO.Metrica.FirstUuidRequestExecTime",
                                TimeUnit.MILLISECONDS
                            )
                        }
                    }
                }
            }
            25 -> {
                val controller = arg0 as BaseShortcutInfoBarController
                val s = arg1 as String

                val shortcuts = controller.mShortcutController
                val uri = Uri.parse(s)
                // With no shortcut id for the parsed uri nothing happens; with one, the info bar
                // task is posted only when that shortcut is already pinned.
                val shortcutId = getShortcutIdByUri(shortcuts.mContext, uri)
                if (shortcutId != null) {
                    val shouldShowPinnedInfoBar = shortcuts.isShortcutPinned(shortcutId)
                    if (!shouldShowPinnedInfoBar) return
                    YPay.runOnUiThread(ZeroSerpPreloaderRunnable(controller, 12))
                }
            }
            26 -> {
                val factory = arg0 as DateFormatter
                val reset = arg1 as PopupReset

                // Fetches the account for PortalType.RU inside a coroutine in the provider's
                // scope, with the popup reset wrapped as the result handler.
                val mToday = factory.mToday as PortalAccountFacadeImpl
                val type = PortalType.RU
                val lambda = CoroutineScopeMix(reset, 6)

                (mToday.coroutineScopeProvider.get() as CoroutineScope).launch {
                    mToday.getAccount(type, lambda)
                }
            }
            27 -> {
                val l1 = arg0 as PopupListener
                val l2 = arg1 as PopupListener
                // Removes l2 from the on-draw listener helper reached through l1's listener, which
                // must be a WindowHelper.
                val manager = (l1.listener as WindowHelper)
                    .mOnDrawListenerHelper
                manager.removeListener(l2)
            }
            28 -> {
                val controller = arg0 as PaletteDataController
                val controller2 = arg1 as MordaDataController

                // The data controller is assigned before the passive listener is added, so any
                // listener callback finds it already set on controller.
                controller.mordaDataController = controller2
                controller2.addPassiveListener(ProfileUpdateListener(controller, 3))
            }
            else -> {
                (arg0 as PaletteDataStorage).writeData(arg1 as Palette<*>)
            }
        }
    }
}
