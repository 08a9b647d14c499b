/*
 * Runs as a NamedRunnable in one of two modes chosen by the constructor. Mode 0 looks for a folder
 * of the given name in the app's internal and external cache directories and drops old content
 * from each non-empty match. It then reports the outcome and calls the
 * DropCacheBackgroundTaskLambda0 callback with a Boolean. Mode 1 reuses the same fields to build a
 * suggest_reqid cookie and pass it to the cookie processor for a URL.
 */
package com.yandex.browser.dropoldcache

import android.content.Context

import coil.size.Dimension

import com.yandex.android.common.logger.Log
import com.yandex.android.dagger.`SearchappUtilsModule$1`
import com.yandex.android.utils.NamedRunnable
import com.yandex.report.ReportManager

import java.io.File
import java.util.Calendar
import java.util.Collections

class DropCacheTask: NamedRunnable {
    val classId: Int
    val folderName: String
    val minAge: Int
    val context: Any // Context or SearchappUtilsModule$1
    val callback: Any // DropCacheBackgroundTaskLambda0 or String
    override fun execute() {
        when (this.classId) {
            0 -> {
                val onFinished = callback as DropCacheBackgroundTaskLambda0
                val targetFolder = folderName
                val appContext = context as Context
                val targetAge = minAge
                // The filter below keeps only paths that are directories with at least one entry;
                // a null from listFiles counts as empty.
                val sources = sequenceOf(
                    File(appContext.getCacheDir(), targetFolder),
                    File(appContext.getExternalCacheDir(), targetFolder))

                var matched = false
                for (folder in sources.filter {
                    dir -> dir.isDirectory && !dir.listFiles().isNullOrEmpty()
                }) {
                    if (Log.isEnabled()) {
                        folder.getAbsolutePath()
                    }
                    // Any exception in logging, dropping or reporting is caught here, so a failure
                    // in one folder does not stop the loop from reaching the other.
                    val result = runCatching {
                        ReportManager.getReporter("main").logEvent("drop cache folder", mutableMapOf(
                            "start" to true,
                            "folder" to targetFolder))

                        // dropCacheFolder gets the current time in whole seconds, so 12,345 ms
                        // becomes 12.
                        val now = Calendar.getInstance().timeInMillis / 1000L
                        val operation = dropCacheFolder(now, folder, targetAge)

                        // Error, TooYoung and Successful all give true; any other result gives
                        // false, which the callback stores as a false preference flag.
                        val wasDropped =
                            operation is `DropFolderResult$Error` ||
                            operation is `DropFolderResult$TooYoung` ||
                            operation == `DropFolderResult$Successful`.INSTANCE
                        if (Log.isEnabled()) {
                            operation.toString()
                        }
                        Dimension.endProcessingFolder(targetFolder, operation)

                        onFinished.invoke(wasDropped)
                    }
                    val error = result.exceptionOrNull()
                    if (error != null) {
                        Dimension.endProcessingFolder(targetFolder, `DropFolderResult$Error`(error))
                        // An exception counts as finished, so the callback gets true, the same as
                        // for an Error result.
                        onFinished.invoke(true) // job was finished with error
                    }

                    matched = true
                }
                // The callback still runs when no non-empty folder exists, with false, so the
                // executor is shut down in this case as well.
                if (matched == false) {
                    onFinished.invoke(false) // no following jobs
                }
            }
            else -> {
                // In this mode callback holds the URL, folderName holds the request id and minAge
                // holds the cookie lifetime in seconds.
                val url = callback as String

                var cookie = "suggest_reqid=" + folderName
                val module = context as `SearchappUtilsModule$1`
                // A negative minAge leaves Max-Age off. For example, abc with -1 gives
                // suggest_reqid=abc, while abc with 0 gives suggest_reqid=abc; Max-Age=0, which
                // expires the cookie at once.
                if (minAge > -1) {
                    cookie = "$cookie; Max-Age=$minAge"
                }

                module.processCookies(url, Collections.singletonList(cookie))
            }
        }
    }

    constructor(context: Context, folderName: String, minAge: Int, callback: DropCacheBackgroundTaskLambda0) :
        super("Task", 0) {
        this.classId = 0
        this.folderName = folderName
        this.minAge = minAge
        this.context = context
        this.callback = callback
    }

    constructor(folderName: String, minAge: Int, context: `SearchappUtilsModule$1`, callback: String) :
        super("SsdkSessionDecorator", 0) {
        this.classId = 1
        this.folderName = folderName
        this.minAge = minAge
        this.context = context
        this.callback = callback
    }

}
