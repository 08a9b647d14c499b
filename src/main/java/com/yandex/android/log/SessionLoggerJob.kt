/*
 * Runs one of many unrelated background tasks behind a single NamedRunnable. Each constructor
 * fixes a classId, a task name and two untyped slots, event and this0, and the argument order into
 * those slots differs from constructor to constructor. execute switches on classId and casts the
 * slots back to the types that constructor stored, so a slot holding the wrong type fails with
 * ClassCastException at run time. The tasks include buffering and forwarding session events,
 * measuring cache folders, migrating cookies, finishing job-service jobs, warming up app parts and
 * logging device information. Some branches do their work on the calling thread and then post
 * follow-up work to the UI thread through YPay.
 */
package com.yandex.android.log

import ru.yandex.searchplugin.settings.`PreferencesChangesLogger$DefaultValueLogger`
import ru.yandex.searchplugin.datasync.`DatasyncControllerImpl$SyncConfig`
import org.chromium.components.background_task_scheduler.`TaskInfo$Builder`
import ru.yandex.searchplugin.datasync.`DatasyncControllerImpl$SyncObserver`
import org.chromium.components.background_task_scheduler.`TaskInfo$OneOffInfo`
import ru.yandex.searchplugin.datasync.`DatasyncControllerImpl$LocalSnapshotObserver`
import com.yandex.android.permissions.`PermissionHelper$RuntimePermissions`
import android.app.Application
import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.BundleCompatApp
import androidx.viewpager.widget.`ViewPagerApp$1`
import androidx.webkit.WebViewFeatureApp
import com.facebook.ProfileCache
import com.yandex.alice.icon.AliceIconPreferences
import com.yandex.android.common.logger.Log
import com.yandex.android.permissions.PermissionHelper
import com.yandex.android.utils.NamedRunnable
import com.yandex.android.websearch.net.LocationResolver
import com.yandex.android.websearch.net.cookies.YpCookie
import com.yandex.android.websearch.util.YandexDomainList
import com.yandex.attachments.common.ui.`EditorBrick$2`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.base.utils.`PostTaskExecutors$ExecutorServiceWrapper` as ExecutorServiceWrapper
import com.yandex.browser.cacheinfo.CacheInfoBackgroundTask
import com.yandex.browser.cacheinfo.`CacheInfoBackgroundTask$CancelableTaskFinishedCallback`
import com.yandex.browser.cacheinfo.InfoResult
import com.yandex.browser.config.BroMapiFeature
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.devtools.DevToolsRunnable
import com.yandex.browser.dropoldcache.FileUtilsLambda
import com.yandex.browser.history.TopSitesRunnable
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountTokenEvent
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.report.realtime.internal.RTMLibRTReporterLambda0
import com.yandex.browser.utils.AppLaunchInfo
import com.yandex.browser.YazekaAppMainApplicationDoubleCheck
import com.yandex.datasync.DataSyncManager
import com.yandex.datasync.wrappedModels.Snapshot
import com.yandex.divpro.FailReason
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent`
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.images.ImageManagerImpl
import com.yandex.pay.base.api.YPay
import com.yandex.report.AbstractReporter
import com.yandex.report.ReportManager
import com.yandex.voicereader.service.`VoiceReaderServiceHost$$ExternalSyntheticLambda0`
import io.noties.markwon.MarkwonVisitorImpl
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.io.FileWalkDirection
import okhttp3.Headers
import okio.PriorityQueue
import org.chromium.components.background_task_scheduler.TaskInfo
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.yandex.common.clid.AppEntryPoint
import ru.yandex.common.clid.AppEntryPointWrapper
import ru.yandex.common.clid.ClidManagerWrapper
import ru.yandex.se.scarab.api.common.Event
import ru.yandex.searchlib.SearchLib
import ru.yandex.searchplugin.BigWidgetJobService
import ru.yandex.searchplugin.CookieSyncActivityLifecycleCallbacks
import ru.yandex.searchplugin.`GdprHandler$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.app.WarmUpTask
import ru.yandex.searchplugin.assistant.SearchLibDataCollector
import ru.yandex.searchplugin.cookie.ExtendedCookieManagerWrapper
import ru.yandex.searchplugin.cookie.YandexCookiesUtil
import ru.yandex.searchplugin.datasync.DatasyncControllerImpl
import ru.yandex.searchplugin.datasync.TopicsSettingsControllerImpl
import ru.yandex.searchplugin.datasync.TopicsSettingsLoadJobService
import ru.yandex.searchplugin.datasync.model.TopicsSettings
import ru.yandex.searchplugin.idle.IdleTaskScheduler
import ru.yandex.searchplugin.log.BottomSheetMissingWhoCallsLogger
import ru.yandex.searchplugin.log.deviceinfo.DeviceInfoLogger
import ru.yandex.searchlib.BarSettingsValueGetter
import ru.yandex.searchplugin.notifications.utils.NotificationUtils
import ru.yandex.searchplugin.service.push.JobPushSyncServlet
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.settings.CookieSyncManagerImpl
import ru.yandex.searchplugin.settings.PreferencesChangesLogger
import ru.yandex.searchplugin.settings.`PreferencesChangesLogger$ValueGetter`
import ru.yandex.searchplugin.settings.`PreferencesChangesLogger$PushValueGetter`
import ru.yandex.searchplugin.settings.PushPreferencesManagerImpl
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.utils.JobServiceUtils
import ru.yandex.searchplugin.webview.WebKitMigration
import ru.yandex.searchplugin.webview.WebKitMigrationStarter
import ru.yandex.searchplugin.whocalls.WhoCallsManager
import melvirix.parser.Parser
import yads.bw0
import yads.sj
import yads.OneOffTaskWindow

class SessionLoggerJob private constructor(
    private val classId: Int,
    @JvmField val event: Any?,
    @JvmField val this0: Any?,
    name: String
) : NamedRunnable(name, 0) {

    /**
     * The list goes into event and the logger into this0; execute id 12 reads them that way.
     */
    constructor(list: List<*>?, logger: BottomSheetMissingWhoCallsLogger?) :
        this(12, list, logger, "BottomSheetMissingWhoCallsLogger")

    /**
     * The component goes into event and the callbacks into this0, the reverse of the parameter
     * order.
     */
    constructor(callbacks: CookieSyncActivityLifecycleCallbacks?, component: YazekaAppMainApplicationComponent?) :
        this(3, component, callbacks, "SameSiteCookieMigration")

    /**
     * The component goes into event and the NetworkInfo into this0.
     */
    constructor(component: `Yatagan$YazekaAppMainApplicationComponent`?, info: NetworkInfo?) :
        this(14, component, info, "ImageManagerNetworkChange")

    constructor(info: AppLaunchInfo?, list: List<*>?) :
        this(6, info, list, "WarmUpRunnable")

    /**
     * The context goes into event; the finish callback goes into this0 and is invoked after the
     * report is sent.
     */
    constructor(context: Context?, callback: `CacheInfoBackgroundTask$CancelableTaskFinishedCallback`?) :
        this(1, context, callback, "CacheInfoTask")

    /**
     * The callback goes into event and the controller into this0, the reverse of the parameter
     * order.
     */
    constructor(
        controller: TopicsSettingsControllerImpl?,
        callback: `VoiceReaderServiceHost$$ExternalSyntheticLambda0`?
    ) : this(9, callback, controller, "TopicsSettingsRetrieval")

    /**
     * Only name (into event) and ids (into this0) are stored. Id 18 has no branch of its own, so
     * it runs the else branch of execute.
     */
    constructor(context: Context?, name: String?, ids: IntArray?) :
        this(18, name, ids, "registerEntryPointsAsync")

    /**
     * The IntentSender goes into event and the holder into this0.
     */
    constructor(iconsController: SdkComponentHolder2?, sender: IntentSender?) :
        this(11, sender, iconsController, "IconsController-AddAliceIcon")

    constructor(logger: DeviceInfoLogger?, preferencesManager: AppPreferencesManagerImpl?) :
        this(13, preferencesManager, logger, "DeviceInfoLogger")

    /**
     * Each of the three JobParameters constructors stores the parameters in event and the service
     * or servlet in this0.
     */
    constructor(service: TopicsSettingsLoadJobService?, parameters: JobParameters?) :
        this(10, parameters, service, "TopicsSettingsLoadJob")

    constructor(service: BigWidgetJobService?, parameters: JobParameters?) :
        this(2, parameters, service, "BigWidgetServiceJob")

    constructor(servlet: JobPushSyncServlet?, parameters: JobParameters?) :
        this(15, parameters, servlet, "PushSyncServiceStartJob")

    /**
     * This is what SessionLoggerImpl.offer posts; the event goes into event and the logger into
     * this0.
     */
    constructor(sessionLogger: SessionLoggerImpl?, event: Event?) :
        this(0, event, sessionLogger, "offer")

    constructor(context: Context?, ids: IntArray?) :
        this(16, context, ids, "CancelJobAsyncRunnable")

    /**
     * The executor goes into event and the application lib into this0.
     */
    constructor(
        lib: YandexApplicationLib?,
        reporter: RTMLibRTReporterLambda0?,
        executor: ExecutorServiceWrapper?
    ) : this(5, executor, lib, "YApp-onCreate")

    constructor(component: YazekaAppMainApplicationComponent?, preferencesManager: AppPreferencesManagerImpl?) :
        this(4, component, preferencesManager, "YApp-logCurrentSettings")

    /**
     * The Uri goes into event and the brick into this0.
     */
    constructor(brick: `EditorBrick$2`?, uri: Uri?) :
        this(7, uri, brick, "NotifyBarDataChanged")

    constructor(controller: DatasyncControllerImpl?, snapshot: Snapshot?) :
        this(8, snapshot, controller, "Datasync-reopen-database")

    /**
     * The visitor goes into event and the token event into this0.
     */
    constructor(visitor: MarkwonVisitorImpl?, tokenEvent: PortalAccountTokenEvent?) :
        this(17, visitor, tokenEvent, "updateWhoCallsAuthToken")

    /**
     * Only the job id matched below loads topics settings. Every job, matched or not, is finished
     * without reschedule and removed from the service's job map at the end.
     */
    private fun executeTopicsSettingsLoadJob() {
        val parameters = event as JobParameters
        val service = this0 as TopicsSettingsLoadJobService
        val jobId = parameters.jobId
        // Any other job id skips straight to finishing and removal.
        if (jobId == 1006268752) {
            service.applicationContext
            val controller = (getDatasyncComponent() as `Yatagan$YazekaAppMainApplicationComponent`)
                .cacheTopicsSettingsControllerImpl()
            // The update runs on this thread before mCurrentSettings is read, so the check below
            // sees its result.
            controller.invokeUpdateIfNeededSync()
            val currentSettings: TopicsSettings? = controller.mCurrentSettings
            // If the job extras lack the timeout, one day (86400000 ms) is used.
            val nextLoadTimeout = parameters.extras.getLong("KEY_NEXT_LOAD_TIMEOUT", 86400000L)
            // Null settings mean the load failed, so a retry is scheduled with backoff instead of
            // the regular interval.
            if (currentSettings == null) {
                val applicationContext = service.applicationContext
                // A stored -1 means no failure yet, so the first retry waits 60000 ms. The job is
                // scheduled with the current interval while the doubled one is saved: 60000 is
                // used and 120000 saved, then 240000, and so on until the 1800000 cap.
                var retryInterval = service.mDataLoadPersistence.sharedPreferences
                    .getLong("KEY_INCORRECT_UPDATE_INTERVAL_MS", -1L)
                if (retryInterval == -1L) {
                    retryInterval = 60000L
                }
                val dataLoadPersistence: ProfileCache = service.mDataLoadPersistence
                // Doubles the retry interval up to half an hour
                val nextRetryInterval = Math.min(1800000L, 2L * retryInterval)
                dataLoadPersistence.sharedPreferences.edit()
                    .putLong("KEY_INCORRECT_UPDATE_INTERVAL_MS", nextRetryInterval).apply()
                JobServiceUtils.scheduleJobAsync(
                    applicationContext,
                    TopicsSettingsLoadJobService.createTopicsLoadJob(applicationContext, retryInterval, nextLoadTimeout, false),
                    null
                )
            } else {
                // Success resets the stored interval to -1, so the next failure starts again at
                // one minute.
                service.mDataLoadPersistence.sharedPreferences.edit()
                    .putLong("KEY_INCORRECT_UPDATE_INTERVAL_MS", -1L).apply()
                val applicationContext = service.applicationContext
                // The regular load is scheduled only if not already scheduled, using the timeout
                // both as delay and as next timeout, plus the controller's current outdated flag.
                JobServiceUtils.scheduleUnscheduledJobAsync(
                    applicationContext,
                    TopicsSettingsLoadJobService.createTopicsLoadJob(
                        applicationContext, nextLoadTimeout, nextLoadTimeout,
                        (getDatasyncComponent() as `Yatagan$YazekaAppMainApplicationComponent`)
                            .cacheTopicsSettingsControllerImpl().isOutdated()
                    ),
                    bw0(nextLoadTimeout)
                )
            }
        }
        // Called even when the job id did not match, so the system always gets a finish signal for
        // this job.
        service.jobFinished(parameters, false)
        // The map is changed under its own lock because other jobs may add or remove entries
        // concurrently.
        synchronized(service.mJobs) {
            service.mJobs.remove(jobId)
        }
    }

    /**
     * Runs on whatever thread the runnable was posted to; for id 0 that is the logger's handler
     * thread.
     */
    override fun execute() {
        when (classId) {
            // With no wait provider yet, the event is buffered (the newest 64 are kept). If the
            // provider answers false, the event is neither buffered nor sent. If it answers true,
            // the event is sent as message 1 to the same handler, so it is handled after this job
            // returns.
            0 -> {
                val sessionLogger = this0 as SessionLoggerImpl
                val waitForMetrica = sessionLogger.mWaitForMetrica
                if (waitForMetrica == null) {
                    sessionLogger.mPendingBuilders.add(event as Event)
                } else if (!(waitForMetrica.get() as Boolean)) {
                    Objects.toString(event as Event?)
                } else {
                    val handler: Handler = sessionLogger.mSessionLoggerHandler
                    handler.sendMessage(handler.obtainMessage(1, event as Event?))
                }
            }

            // Measures the app's internal and external cache folders, reports the result, signals
            // the finish callback, then may reschedule itself.
            1 -> {
                val context = event as Context
                val interrupted = InfoResult.Interrupted
                // Stays "none" until the first folder is fully walked, so an early failure is
                // reported with that path.
                var lastPath = "none"
                val now = Calendar.getInstance().timeInMillis
                val infoList = ArrayList<InfoResult.FileInfo>()
                var folderCount = 0
                // Any unexpected failure is reported with the last processed folder path
                val reason: FailReason = try {
                    // The sequence is lazy, so the filter and flatMap lambdas run inside the loop
                    // below and any throw from them reaches the outer catch.
                    val folders = arrayOf(context.cacheDir, *context.externalCacheDirs).asSequence()
                        .filter(FileUtilsLambda(9) as (File) -> Boolean)
                        .flatMap(FileUtilsLambda(10) as (File) -> Sequence<File>)
                    var stopReason: FailReason? = null
                    for (folder in folders) {
                        val absolutePath = folder.absolutePath
                        val name = folder.name
                        try {
                            var lastModified = 0L
                            var totalSize = 0L
                            // Each folder is walked top-down; directories add nothing, and each
                            // file raises the latest modification time and adds its length.
                            for (file in folder.walk(FileWalkDirection.TOP_DOWN)) {
                                // The interrupt check runs per file, so a cancelled task stops
                                // inside a large folder instead of after it.
                                if (Thread.currentThread().isInterrupted) {
                                    throw InterruptedException()
                                }
                                if (file.isDirectory) {
                                    continue
                                }
                                lastModified = Math.max(file.lastModified(), lastModified)
                                totalSize += file.length()
                            }
                            // Whole days since the newest change, rounded down: 3.5 days gives 3.
                            // A folder whose files total zero bytes gets age 0 rather than an age
                            // measured from time 0.
                            val ageDays = if (totalSize != 0L) (now - lastModified) / 86400000L else 0L
                            infoList.add(InfoResult.FileInfo(ageDays, totalSize, name))
                            // Counts every folder walked in full, before the report is cut to the
                            // limit below.
                            folderCount++
                            lastPath = absolutePath
                        } catch (e: InterruptedException) {
                            // An interrupt ends the whole scan and the result becomes the shared
                            // Interrupted value, with no partial list.
                            stopReason = interrupted
                            break
                        } catch (e: Exception) {
                            // Any other exception ends the scan at this folder and records its
                            // path.
                            stopReason = InfoResult.Error(absolutePath, e)
                            break
                        } catch (e: Throwable) {
                            // Errors that are not exceptions record the path and rethrow to the
                            // outer catch, which reports that path.
                            lastPath = absolutePath
                            throw e
                        }
                    }
                    // Reached only when no folder stopped the scan. The list is sorted, then cut
                    // to the configured limit: with 5 folders and a limit of 3, three entries are
                    // reported with total 5. The default limit of 0 reports no entries but keeps
                    // the count.
                    stopReason ?: run {
                        if (infoList.size > 1) {
                            infoList.sortWith(`ViewPagerApp$1`(18))
                        }
                        val feature: BroMapiFeature = Features.CALCULATE_CACHE_FOLDERS_INFO
                        val reported = infoList.take(
                            Math.min(ConfigCore.getParam(feature, "folders_to_report_limit", 0), infoList.size)
                        ).toList()
                        InfoResult.Successful(reported, folderCount)
                    }
                } catch (e: Throwable) {
                    // Catches anything thrown outside the per-folder handlers, including the
                    // rethrow above, and reports the last recorded path.
                    InfoResult.Error(lastPath, e)
                }
                // An Error logs its path and cause. A success sends JSON such as {"files": [...],
                // "total_number_of_files": 5}. Only Interrupted may reach else; any other value
                // throws.
                when (reason) {
                    is InfoResult.Error -> {
                        val reporter: AbstractReporter = ReportManager.getReporter("main")
                        reporter.logError("cache folders info end", "name = " + reason.path + ")", reason.cause)
                    }

                    is InfoResult.Successful -> {
                        val reporter: AbstractReporter = ReportManager.getReporter("main")
                        val files = reason.infoList.joinToString(transform = FileUtilsLambda(11) as (InfoResult.FileInfo) -> CharSequence)
                        reporter.logEvent(
                            "cache folders info",
                            "{\"files\": [" + files + "], \"total_number_of_files\": " + reason.folderCount + "}"
                        )
                    }

                    else -> {
                        if (reason != interrupted) {
                            throw NoWhenBranchMatchedException()
                        }
                        ReportManager.getReporter("main").logEvent("cache folders info interrupted")
                    }
                }
                (this0 as `CacheInfoBackgroundTask$CancelableTaskFinishedCallback`).taskFinished(false)
                val feature: Feature = Features.CALCULATE_CACHE_FOLDERS_INFO
                // A new run is scheduled only while the feature is enabled.
                if (feature.isEnabled()) {
                    // The interval parameter defaults to 0 days, which makes the window start at 0
                    // ms. Seven days give 604800000 ms. The Int conversion holds intervals up to
                    // 24 days exactly (2073600000 ms, below Int.MAX_VALUE).
                    val intervalMs = TimeUnit.DAYS.toMillis(
                        ConfigCore.getParam(feature, "task_exec_interval_days", 0).toLong()
                    ).toInt()
                    // Run window: from the interval up to one day later
                    val taskWindow = OneOffTaskWindow(0)
                    val windowStart = intervalMs.toLong()
                    taskWindow.windowStartTimeMs = windowStart
                    taskWindow.hasWindowStartTimeConstraint = true
                    taskWindow.windowEndTimeMs = windowStart + 86400000L
                    taskWindow.hasWindowEndTimeConstraint = true
                    val oneOffInfo = `TaskInfo$OneOffInfo`(taskWindow)
                    // The run requires charging, survives reboot as a persisted task and does not
                    // replace a task already scheduled; the scheduling call is then handed to the
                    // UI thread.
                    val builder = `TaskInfo$Builder`(200027, oneOffInfo)
                    builder.mRequiresCharging = true
                    builder.mUpdateCurrent = false
                    builder.mIsPersisted = true
                    val taskInfo = TaskInfo(builder)
                    YPay.runOnUiThread(TopSitesRunnable(4, this, taskInfo), 6)
                }
            }

            2 -> {
                val service = this0 as BigWidgetJobService
                val parameters = event as JobParameters
                // The finally block finishes the job and removes it from the map even if
                // executeJob throws.
                try {
                    service.executeJob(parameters)
                } finally {
                    service.jobFinished(parameters, false)
                    synchronized(service.mJobs) {
                        service.mJobs.remove(parameters.jobId)
                    }
                }
            }

            // Rewrites the session cookies on every listed domain to SameSite=None once, then
            // refreshes the yp cookies. A flag in a dedicated preferences file marks the migration
            // as done.
            3 -> {
                val application: Context =
                    (this0 as CookieSyncActivityLifecycleCallbacks).mYandexApplication as Application
                val component = event as `Yatagan$YazekaAppMainApplicationComponent`
                val appPreferencesManager = component.getAppPreferencesManager()
                val cookieSyncManager: CookieSyncManagerImpl = component.cacheCookieSyncManager()
                // The flag is written only after both steps, so a run that throws earlier is
                // retried on a later start.
                if (!application.getSharedPreferences("ru.yandex.searchplugin.same_site_cookie_migration", 0)
                        .getBoolean("migration_was_done", false)
                ) {
                    val yandexDomainList: YandexDomainList = appPreferencesManager.getYandexDomainList()
                    val cookieManager = component.`switch$$access`(169) as ExtendedCookieManagerWrapper
                    var changed = false
                    for (domain in yandexDomainList.mDomainsReadOnly) {
                        val url = String.format(Locale.US, "https://%s", domain as String)
                        val cookie: String? = cookieManager.getCookie(url)
                        // A cookie is rewritten only if it is non-empty, holds a uid and lacks the
                        // exact text "SameSite=None", which is matched case-sensitively.
                        if (!TextUtils.isEmpty(cookie)
                            && !TextUtils.isEmpty(YandexCookiesUtil.getYuidFromCookie(cookie))
                            && !cookie!!.contains("SameSite=None")
                        ) {
                            // "a=1" becomes "a=1; SameSite=None; Secure". Secure is appended only
                            // when no case-insensitive "secure" is already present, because
                            // browsers reject SameSite=None without Secure.
                            var migratedCookie = cookie + "; SameSite=None"
                            if (!migratedCookie.contains("Secure", ignoreCase = true)) {
                                migratedCookie += "; Secure"
                            }
                            cookieManager.setCookie(url, migratedCookie)
                            changed = true
                        }
                    }
                    // Flushing happens only when at least one cookie changed.
                    if (changed) {
                        cookieManager.flush()
                    }
                    // The yp edits run under the cookie store's lock, and the domain list is read
                    // again from the sync manager's own preferences manager.
                    synchronized(cookieSyncManager.mYandexCookies) {
                        for (domain in cookieSyncManager.mAppPreferencesManager.getYandexDomainList().mDomainsReadOnly) {
                            val editor: LocationResolver =
                                cookieSyncManager.mYandexCookies.editLocked(domain as String, arrayOf("yp"))
                            (editor.mAndroidProvider as YpCookie).prepareForEdit()
                            editor.writeChanges(cookieSyncManager.mYandexCookies)
                        }
                    }
                    application.getSharedPreferences("ru.yandex.searchplugin.same_site_cookie_migration", 0)
                        .edit().putBoolean("migration_was_done", true).apply()
                }
            }

            // Writes the default value of each tracked setting through its logger, then stores the
            // version code that id 5 compares against.
            4 -> {
                val preferencesChangesLogger: PreferencesChangesLogger =
                    (event as `Yatagan$YazekaAppMainApplicationComponent`).getPreferencesChangesLogger()
                val pushPreferencesManager: PushPreferencesManagerImpl = preferencesChangesLogger.mPushPreferencesManager
                val loggers = arrayOf<`PreferencesChangesLogger$DefaultValueLogger`>(
                    PriorityQueue(1, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 0), 26),
                    PriorityQueue(2, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 2), 26),
                    PriorityQueue(3, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 4), 26),
                    PriorityQueue(4, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 5), 26),
                    PriorityQueue(5, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 6), 26),
                    PriorityQueue(6, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 7), 26),
                    PriorityQueue(7, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 8), 26),
                    PriorityQueue(8, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 9), 26),
                    PriorityQueue(9, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 10), 26),
                    PriorityQueue(10, BarSettingsValueGetter(10), 26),
                    PriorityQueue(11, BarSettingsValueGetter(9), 26),
                    PriorityQueue(12, BarSettingsValueGetter(11), 26),
                    PriorityQueue(13, BarSettingsValueGetter(12), 26),
                    PriorityQueue(14, BarSettingsValueGetter(13), 26),
                    Parser(),
                    Parser(),
                    PriorityQueue(17, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 11), 26),
                    Parser(),
                    Parser(),
                    Parser(),
                    PriorityQueue(21, `PreferencesChangesLogger$PushValueGetter`(pushPreferencesManager, 0), 26),
                    PriorityQueue(22, `PreferencesChangesLogger$PushValueGetter`(pushPreferencesManager, 1), 26),
                    PriorityQueue(23, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 12), 26),
                    PriorityQueue(24, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 13), 26),
                    PriorityQueue(25, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 1), 26),
                    PriorityQueue(26, `PreferencesChangesLogger$ValueGetter`(preferencesChangesLogger, 3), 26)
                )
                // Loggers run in array order. The version code is written only after every logger
                // returns, so a throw leaves it unwritten.
                for (valueLogger in loggers) {
                    valueLogger.writeLog()
                }
                (this0 as AppPreferencesManagerImpl).mSharedPreferences.edit()
                    .putInt("default_values_logger_version_code", 25120711).apply()
            }

            // Application start-up work: preference listeners, component warm-up, optional
            // scheduling of the default-values log and the WebKit data migration.
            5 -> {
                val lib = this0 as YandexApplicationLib
                val component = lib.mApplicationComponent as `Yatagan$YazekaAppMainApplicationComponent`
                val preferencesChangesLogger = component.getPreferencesChangesLogger()
                (preferencesChangesLogger.mAppPreferencesManagerProvider.get() as AppPreferencesManagerImpl).mSharedPreferences
                    .registerOnSharedPreferenceChangeListener(preferencesChangesLogger)
                preferencesChangesLogger.mPushPreferencesManager.mSharedPreferences
                    .registerOnSharedPreferenceChangeListener(preferencesChangesLogger)
                component.cacheWifiScanAgeCalculator()
                component.mApplicationStartComponent.cacheDebugPanel()
                val appPreferencesManager = component.getAppPreferencesManager()
                (lib.mApplicationComponent as `Yatagan$YazekaAppMainApplicationComponent`).accessWhoCallsUiManager()
                // A stored code that differs from the current one, including the default 0 on a
                // fresh install, schedules the default-values log with a deadline of 300000 ms.
                if (appPreferencesManager.mSharedPreferences.mSharedPreferences
                        .getInt("default_values_logger_version_code", 0) != 25120711
                ) {
                    val scheduler: IdleTaskScheduler =
                        (lib.mApplicationComponent as `Yatagan$YazekaAppMainApplicationComponent`)
                            .accessMordaAwareIdleTaskScheduler()
                    val executor = event as ExecutorService
                    scheduler.addTaskWithDeadline(
                        `SessionLoggerJob$DefaultValuesRunnable`(executor, component, appPreferencesManager),
                        300000L
                    )
                }
                // Lazily creates the migration starter under the component's lock
                var starterInstance: Any? = component.mWebKitMigrationStarterInstance
                // The first check reads without the lock; only while the field still holds the
                // placeholder lock object is the slow path taken.
                if (starterInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val lock: Any = starterInstance
                    synchronized(lock) {
                        var current: Any? = component.mWebKitMigrationStarterInstance
                        // The check is repeated under the lock because another thread may have
                        // created and stored the starter while this one waited.
                        if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                            val preferencesManager = component.mApplicationStartComponent.cacheAppPreferencesManager()
                            val migrationProvider = YazekaAppMainApplicationDoubleCheck(component, 336)
                            current = WebKitMigrationStarter(preferencesManager, migrationProvider)
                            component.mWebKitMigrationStarterInstance = current
                        }
                        starterInstance = current
                    }
                }
                val starter = starterInstance as WebKitMigrationStarter
                // Nothing happens once the recorded mode is already 2.
                if (starter.appPreferencesManager.mSharedPreferences.mSharedPreferences
                        .getInt("yabro_last_web_kit_mode", -1) != 2
                ) {
                    val migration = starter.webKitMigration.get() as WebKitMigration
                    val preferencesManagerRef = migration.preferencesManagerRef
                    val lastWebKitMode = (preferencesManagerRef.get() as AppPreferencesManagerImpl).mSharedPreferences
                        .mSharedPreferences.getInt("yabro_last_web_kit_mode", -1)
                    // A missing mode (-1) just records 2 without copying. Any other old value
                    // records 2 and then copies the cookie files. Because the mode is stored
                    // first, a later start skips the copy even if it did not finish.
                    if (lastWebKitMode == -1) {
                        (preferencesManagerRef.get() as AppPreferencesManagerImpl).mSharedPreferences.edit()
                            .putInt("yabro_last_web_kit_mode", 2).apply()
                    } else if (lastWebKitMode != 2) {
                        (preferencesManagerRef.get() as AppPreferencesManagerImpl).mSharedPreferences.edit()
                            .putInt("yabro_last_web_kit_mode", 2).apply()
                        val context = migration.contextRef.get() as Context
                        // The cookie database is taken from the data dir itself, or from its
                        // Default subfolder when no Cookies file sits at the top.
                        var sourceDir = context.getDir("webview_ysearch_main_data_dir", 0)
                        if (!File(sourceDir, "Cookies").exists()) {
                            sourceDir = File(sourceDir, "Default")
                        }
                        val chromiumDir = context.getDir("chromium", 0)
                        val targetDir = File(chromiumDir, "Default")
                        val sourceCookies = File(sourceDir, "Cookies")
                        val sourceJournal = File(sourceDir, "Cookies-journal")
                        val targetCookies = File(targetDir, "Cookies")
                        val targetJournal = File(targetDir, "Cookies-journal")
                        // The cookie database and its journal are both copied into
                        // chromium/Default.
                        WebKitMigration.copyFile(sourceCookies, targetCookies)
                        WebKitMigration.copyFile(sourceJournal, targetJournal)
                        val cookieManager = migration.cookieManagerWrapper.get() as ExtendedCookieManagerWrapper
                        val preferencesManager = preferencesManagerRef.get() as AppPreferencesManagerImpl
                        val yandexUid = preferencesManager.getYandexUid()
                        // Uid cookies are saved again only when a uid is known.
                        if (yandexUid != null) {
                            YandexCookiesUtil.saveCookies(yandexUid, preferencesManager.getYandexDomainList(), cookieManager)
                        }
                    }
                }
            }

            // Runs each warm-up task whose target matches how the app was launched: target 1 needs
            // the main action, target 2 the launcher intent, and any other target always runs.
            6 -> {
                Handler(Looper.getMainLooper())
                for (entry in this0 as List<*>) {
                    val task = entry as WarmUpTask
                    val warmUpTarget = task.warmUpTarget()
                    val info = event as AppLaunchInfo
                    val shouldWarmUp = when (warmUpTarget) {
                        1 -> info.isAppStartedFromMainAction
                        2 -> info.isAppStartedFromLauncherIntent
                        else -> true
                    }
                    if (shouldWarmUp) {
                        task.warmUpAndPublish()
                    }
                }
            }

            // Stores the icon Uri under a key ending in the item position, then counts down a
            // shared counter.
            7 -> {
                val uri = event as Uri
                val brick = this0 as `EditorBrick$2`
                if (Log.isEnabled()) {
                    Objects.toString(uri)
                }
                val informersDataPreferences: AliceIconPreferences = SearchLib.getInformersDataPreferences()
                val uriString = uri.toString()
                val position = brick.`val$pos` as String
                val editor = informersDataPreferences.mPreferences.edit()
                editor.putString("yandex_bar_weather_icon_content_uri_$position", uriString)
                editor.apply()
                // Only the callback that brings the counter to zero notifies, so with a count of 3
                // the bar is refreshed once, after the third Uri.
                if ((brick.`this$0` as AtomicInteger).decrementAndGet() == 0) {
                    SearchLibDataCollector.notifyBarDataChanged(brick.`val$item` as Context)
                }
            }

            // Reopens the local database. The snapshot observer is added before the request, so it
            // is already in place when the request is made.
            8 -> {
                val controller = this0 as DatasyncControllerImpl
                val observer = `DatasyncControllerImpl$LocalSnapshotObserver`(controller, null, true)
                val dataSyncManager: DataSyncManager = controller.mDataSyncManager
                dataSyncManager.addObserver(observer)
                val dbName = controller.mDbName
                dataSyncManager.requestLocalDatabase(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, dbName)
                val snapshot = event as Snapshot?
                if (snapshot != null) {
                    val editor = controller.mPreferences.edit()
                    editor.putBoolean("isMigration", true)
                    for (entry in controller.mRegisteredConfigs) {
                        val config = entry as `DatasyncControllerImpl$SyncConfig`
                        editor.putString(config.getKey(), config.toJson(snapshot))
                    }
                    editor.apply()
                }
                // The sync observer is added and the database info requested only after the
                // migration data is written.
                dataSyncManager.addObserver(`DatasyncControllerImpl$SyncObserver`(controller))
                dataSyncManager.requestLocalDatabaseInfo(DatasyncControllerImpl.DATA_SYNC_CONTEXT_APP, dbName)
            }

            // The update runs on this thread; only the callback is posted to the UI thread.
            9 -> {
                (this0 as TopicsSettingsControllerImpl).invokeUpdateIfNeededSync()
                val callback = event as `VoiceReaderServiceHost$$ExternalSyntheticLambda0`
                YPay.postOnUiThread(`GdprHandler$$ExternalSyntheticLambda1`(8, this, callback), 6)
            }

            10 -> executeTopicsSettingsLoadJob()

            // The IntentSender is posted to the UI thread only when the icon may be added for that
            // context.
            11 -> if (Headers.Companion.shouldAddAliceIconSafe((this0 as SdkComponentHolder2).tertiary as Context)) {
                val sender = event as IntentSender
                YPay.postOnUiThread(`GdprHandler$$ExternalSyntheticLambda1`(19, this, sender))
            }

            // A non-empty list always ends in ClassCastException. Only an empty list reaches the
            // event, so "whocalls_is_missing" is logged exactly for empty input.
            12 -> {
                val missing = ArrayList<Any?>()
                val iterator = (event as List<*>).iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    // No element can have the expected type
                    throw ClassCastException()
                }
                if (missing.isEmpty()) {
                    (this0 as BottomSheetMissingWhoCallsLogger).logsProvider.logMetricaEvent("whocalls_is_missing")
                }
            }

            // The sent time is stored first, so a failure later in this branch still counts as a
            // send.
            13 -> {
                val preferencesManager = event as AppPreferencesManagerImpl
                val currentTimeMillis = System.currentTimeMillis()
                preferencesManager.mSharedPreferences.edit()
                    .putLong("device_info_log_last_sent_time", currentTimeMillis).apply()
                val logger = this0 as DeviceInfoLogger
                val context = logger.mContext
                val permissions = `PermissionHelper$RuntimePermissions`()
                // Permissions are checked in ALL_PERMISSIONS order. The external-storage flag is
                // written by several entries, and the last matching one wins: on API 33 and later
                // the media permissions, and on 34 and later the user-selected visual permission,
                // override READ_EXTERNAL_STORAGE.
                for (entry in PermissionHelper.ALL_PERMISSIONS) {
                    val permission = entry as String
                    val hasPermission = BundleCompatApp.hasPermission(context, permission)
                    if ("android.permission.READ_EXTERNAL_STORAGE" == permission) {
                        permissions.mReadExternalStorage = hasPermission
                    }
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 33) {
                        when (permission) {
                            "android.permission.READ_MEDIA_IMAGES",
                            "android.permission.READ_MEDIA_AUDIO",
                            "android.permission.READ_MEDIA_VIDEO" -> permissions.mReadExternalStorage = hasPermission
                        }
                    }
                    if (sdkInt >= 34 && permission == "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") {
                        permissions.mReadExternalStorage = hasPermission
                    }
                    when (permission) {
                        "android.permission.READ_CALL_LOG" -> permissions.mReadCallLog = hasPermission
                        "android.permission.ACCESS_FINE_LOCATION" -> permissions.mAccessFineLocation = hasPermission
                        "android.permission.ACCESS_COARSE_LOCATION" -> permissions.mAccessCoarseLocation = hasPermission
                        "android.permission.READ_PHONE_STATE" -> permissions.mReadPhoneState = hasPermission
                        "android.permission.CAMERA" -> permissions.mCamera = hasPermission
                        "android.permission.WRITE_EXTERNAL_STORAGE" -> permissions.mWriteExternalStorage = hasPermission
                        "android.permission.VIBRATE" -> permissions.mVibrate = hasPermission
                        "android.permission.RECORD_AUDIO" -> permissions.mRecordAudio = hasPermission
                        "android.permission.READ_CONTACTS" -> permissions.mReadContacts = hasPermission
                    }
                }
                val accountInfo: PortalAccountInfo =
                    (logger.mAccountProvider.get() as PortalAccountFacadeImpl).getAccountInfo()
                val channels: List<NotificationChannelCompat> =
                    NotificationManagerCompat.from(context).notificationChannelsCompat
                // Produces a list such as [{"id":"news","enabled":true}]. A channel whose fields
                // fail to write is still added with whatever fields it already holds.
                val array = JSONArray()
                for (channel in channels) {
                    val id = channel.id
                    val json = JSONObject()
                    try {
                        json.put("id", id)
                        json.put("enabled", !NotificationUtils.getChannelNotificationStatus(context, id).isDisabled())
                    } catch (e: JSONException) {
                        // the channel is reported with the fields written so far
                    }
                    array.put(json)
                }
                val channelsJson = array.toString()
                val appContext = logger.mDefaultBrowserInfoProvider.mAppContext
                val packageName = appContext.packageName
                // Flag 65536 is PackageManager.MATCH_DEFAULT_ONLY. The app counts as default only
                // when the resolved activity belongs to its own package; a null resolution gives
                // false.
                val resolveInfo = appContext.packageManager.resolveActivity(
                    Intent().setAction("android.intent.action.VIEW")
                        .addCategory("android.intent.category.BROWSABLE")
                        .setData(Uri.fromParts("http", "", null)),
                    65536
                )
                var defaultBrowserPackage: String? = null
                if (resolveInfo != null) {
                    val activityInfo = resolveInfo.activityInfo
                    if (activityInfo != null) {
                        defaultBrowserPackage = activityInfo.packageName
                    }
                }
                val isDefaultBrowser = defaultBrowserPackage == packageName
                // The collected account, permission, channel and browser data is handed to the UI
                // thread in one runnable.
                YPay.postOnUiThread(
                    DevToolsRunnable(this, accountInfo, permissions, channelsJson, isDefaultBrowser)
                )
            }

            14 -> {
                val imageManager: ImageManagerImpl =
                    (event as `Yatagan$YazekaAppMainApplicationComponent`).cacheImageManager()
                // The legacy NetworkInfo is converted and sent as message 11 to the image
                // dispatcher's handler, so it is handled on that handler's thread.
                val networkInfo = WebViewFeatureApp.createFromLegacyAndroidNetworkInfo(this0 as NetworkInfo)
                val handler: Handler = imageManager.mImageDispatcher.dispatcherHandler as sj
                handler.sendMessage(handler.obtainMessage(11, networkInfo))
            }

            15 -> (this0 as JobPushSyncServlet).dispatch(event as JobParameters)

            16 -> Device.cancelJobs(event as Context, this0 as IntArray)

            17 -> {
                val whoCallsManager = (event as MarkwonVisitorImpl).configuration as WhoCallsManager
                val newToken = (this0 as PortalAccountTokenEvent).newToken
            }

            else -> {
                // For each widget id, asks the clid manager for the clid of that widget entry
                // point. An InterruptedException skips only that id, and the loop goes on with the
                // next one.
                val name = event as String
                for (id in this0 as IntArray) {
                    try {
                        val clidManagerWrapper: ClidManagerWrapper =
                            getApplicationStartComponent().cacheClidManagerWrapper()
                        val entryPoint = AppEntryPointWrapper.wrap(AppEntryPoint.widget(name, id))
                        clidManagerWrapper.getClidManager().getClidForEntryPoint(entryPoint.mDelegate, 2)
                    } catch (e: InterruptedException) {
                        // registration of this entry point is skipped
                    }
                }
            }
        }
    }
}
