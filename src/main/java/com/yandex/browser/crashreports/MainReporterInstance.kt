/*
 * Adds breakpad dump processing on top of the crash monitoring that NodeChain starts. The init
 * block builds a CacheRequestsQueue: its mRequests is the shared Storage, its mCurrentRequest is a
 * list of three report handlers that all call back into onBreakpadReport, and its mCallback is a
 * BreakpadReportStorage. startCrashMonitoring resolves the dump files and marks each name as
 * processed. It then parses an id and try count from the name, builds a NetworkRequest from the
 * file contents and offers it to each handler that accepts it. onBreakpadReport fills a TreeMap of
 * details and passes it to every handler in outerCoordinator.
 */
package com.yandex.browser.crashreports

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import android.util.Log
import androidx.compose.ui.node.NodeChain
import androidx.core.os.BundleCompatApp
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.crashreporthandlers.EmptyReportHandler
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.passman.ActivityHolder
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.util.TreeMap
import yads.ErrorReporter

/**
 * Wall-clock time and elapsed realtime are both captured when the instance is created and passed
 * to NodeChain with the other arguments.
 */
class MainReporterInstance private constructor(
    application: Application,
    storage: Storage,
    reportHandlers: ArrayList<*>
) : NodeChain(
    application,
    storage,
    System.currentTimeMillis(),
    SystemClock.elapsedRealtime(),
    reportHandlers
), NativeReporterInstance {

    /**
     * Other methods cast the queue's fields back to Storage, a handler list and
     * BreakpadReportStorage, so the types set in init must stay matched with those casts.
     */
    @JvmField
    val mBreakpadReportMonitor: CacheRequestsQueue

    // The crash monitor and the breakpad monitor share one storage.
    constructor(application: Application, reportHandlers: ArrayList<*>) :
        this(application, Storage(application, "MAIN"), reportHandlers)

    init {
        val queue = CacheRequestsQueue()
        queue.mRequests = storage
        // One browser-process handler, which also gets the storage, and two non-browser handlers,
        // built with 0 and 1. All three deliver reports to onBreakpadReport.
        queue.mCurrentRequest = listOf<`BreakpadReportMonitor$ReportHandler`>(
            `BreakpadReportMonitor$BrowserProcessHandler`(
                ::onBreakpadReport,
                storage
            ),
            `BreakpadReportMonitor$NonBrowserProcessHandler`(::onBreakpadReport, 0),
            `BreakpadReportMonitor$NonBrowserProcessHandler`(::onBreakpadReport, 1)
        )
        queue.mCallback = BreakpadReportStorage(application)
        mBreakpadReportMonitor = queue
    }

    /**
     * Reads the int stored under "nrc" in the breakpad monitor's storage, which the secondary
     * constructor makes the same Storage object the crash monitor uses.
     */
    override fun getNativeRecurrentCounter(): Int =
        (mBreakpadReportMonitor.mRequests as Storage).getInt("nrc")

    override fun getRecurrentCounter(): Int =
        (current as CrashReportMonitor).mStorage.getInt("rc")

    /**
     * commit() writes synchronously, so the zero is persisted when this returns.
     */
    override fun resetNativeRecurrentCounter() {
        ((mBreakpadReportMonitor.mRequests as Storage).mPreferences as SharedPreferences)
            .edit().putInt("nrc", 0).commit()
    }

    override fun resetRecurrentCounter() {
        ((current as CrashReportMonitor).mStorage.mPreferences as SharedPreferences)
            .edit().putInt("rc", 0).commit()
    }

    @Suppress("UNCHECKED_CAST")
    override fun startCrashMonitoring() {
        // The base monitoring starts before any dump files are read.
        super.startCrashMonitoring()

        val monitor = mBreakpadReportMonitor
        val reportStorage = monitor.mCallback as BreakpadReportStorage
        val dataTask = reportStorage.mBreakpadDataTask
        // obtainResult must run before mResult is read. A null result logs an error and skips all
        // dump processing.
        dataTask.obtainResult()
        val result = dataTask.mResult as `BreakpadDataResolveTask$Result`?
        if (result == null) {
            ErrorReporter.logError("BreakpadDataResolveTask returned null result")
            return
        }

        // copyOf iterates over a snapshot of the file array.
        for (file in result.mFiles.copyOf()) {
            val name = file.name

            // Remember the report as processed before handling it.
            if (reportStorage.mProcessedReports == null) {
                // The processed set is filled lazily, as a copy of the task's processed list. A
                // null result here returns from startCrashMonitoring, so the remaining files are
                // left unhandled.
                val task = reportStorage.mBreakpadDataTask
                task.obtainResult()
                val taskResult = task.mResult as `BreakpadDataResolveTask$Result`?
                if (taskResult == null) {
                    ErrorReporter.logError("BreakpadDataResolveTask returned null result")
                    return
                }
                reportStorage.mProcessedReports = HashSet(taskResult.mProcessedReports)
            }
            reportStorage.mProcessedReports.add(name)

            // The name is appended with a trailing newline. A write failure is only logged, and
            // the file is still turned into a request.
            val processedReportsFile = MainCrashReports.getProcessedReportsFile(reportStorage.mContext)
            var request: NetworkRequest? = null
            if (processedReportsFile != null) {
                var writer: FileWriter? = null
                try {
                    writer = FileWriter(processedReportsFile, true)
                    writer.write(name + "\n")
                } catch (e: IOException) {
                    Log.e("Ya:CrashReports", "Error while writing processed file list", e)
                } finally {
                    BundleCompatApp.closeSilently(writer)
                }
            }

            // Example: "/d/abc.dmp" gives baseName "abc.dmp", and lastIndexOf(".dmp") is 3, so
            // reportId is "abc". A name without ".dmp" gives an empty id.
            val baseName = File(file.name).name
            val extensionIndex = baseName.lastIndexOf(".dmp")
            val reportId = if (extensionIndex < 0) "" else baseName.substring(0, extensionIndex)
            // The pattern runs on the full file name. Its first group is parsed as the try count,
            // and the count is 0 when nothing matches.
            val matcher = BreakpadReportStorage.TRY_COUNT_PATTERN.matcher(file.name)
            val tryCount = if (matcher.find()) matcher.group(1).toInt() else 0

            // A SecurityException yields null, so request stays null and the file reaches no
            // handler.
            val lastModified = try {
                file.lastModified()
            } catch (e: SecurityException) {
                null
            }
            if (lastModified != null) {
                var fileStream: FileInputStream? = null
                var stream: BufferedInputStream? = null
                try {
                    fileStream = FileInputStream(file)
                    stream = BufferedInputStream(fileStream)
                    request = NetworkRequest.create(stream, reportId, lastModified, tryCount)
                } catch (e: IOException) {
                    Log.e("Ya:CrashReports", "Error while reading breakpad report", e)
                } finally {
                    // Both streams are closed in finally whether or not create throws.
                    BundleCompatApp.closeSilently(stream)
                    BundleCompatApp.closeSilently(fileStream)
                }
            }

            if (request != null) {
                // Every handler whose canProcess returns true gets the request, so more than one
                // may process the same report.
                for (handler in monitor.mCurrentRequest as List<`BreakpadReportMonitor$ReportHandler`>) {
                    if (handler.canProcess(request)) {
                        handler.process(request)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun onBreakpadReport(request: NetworkRequest, info: CrashInfo) {
        val holder = ActivityHolder(2)
        // The string "true" is used for both flags.
        val flag = true.toString()
        val details = holder.mActivityClass as TreeMap<String, String>
        details["is_deferred"] = flag
        details["is_native"] = flag
        details["upload_try_count"] = (request.url as Int).toString()
        details["native_crash_details"] = (request.updateCause as ActivityHolder).toString()
        details["native_crash_id"] = (request.type as String).toString()
        // Called only after all five detail keys are set in the holder's map.
        NodeChain.collectCrashInfo(info, holder)

        // Each element is cast to EmptyReportHandler inside the try, so a failed cast is swallowed
        // like any other error.
        val handlers = outerCoordinator as ArrayList<*>
        // A failing handler must not keep the others from getting the report.
        if (request.isDumpWithoutCrashing()) {
            for (handler in handlers) {
                try {
                    (handler as EmptyReportHandler).processDumpWithoutCrashing(holder)
                } catch (e: Throwable) {
                }
            }
        } else {
            for (handler in handlers) {
                try {
                    (handler as EmptyReportHandler).processCrashReport(holder)
                } catch (e: Throwable) {
                }
            }
        }
    }
}
