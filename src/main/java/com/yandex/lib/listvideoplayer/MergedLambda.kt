package com.yandex.lib.listvideoplayer

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import com.google.gson.Gson
import com.yandex.div.legacy.DivInternalLogger
import com.yandex.lib.listvideoplayer.actionhandler.ListVideoPlayerBugReportAction
import com.yandex.lib.listvideoplayer.actionhandler.ListVideoPlayerChangeScreenVisibilityAction
import com.yandex.lib.listvideoplayer.actionhandler.ListVideoPlayerChangeVisibilityAction
import com.yandex.lib.listvideoplayer.actionhandler.ListVideoPlayerPreloadAction
import com.yandex.messenger.websdk.internal.InternalConfiguration
import com.yandex.oem.callerid.service.CallerIdManager
import com.yandex.report.ReportManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.builtins.ListSerializer
import okhttp3.OkHttpClient
import java.util.concurrent.ThreadLocalRandom

/**
 * One implementation shared by several no-argument lambdas; [classId] selects which body runs.
 */
class MergedLambda(private val classId: Int) : () -> Any? {

    // The owner argument is accepted but not used.
    constructor(owner: Any?, classId: Int) : this(classId)

    /**
     * Every call builds a new object and nothing is cached, so a caller that needs one instance
     * must keep the result. Unknown ids return Unit.
     */
    override fun invoke(): Any? {
        when (classId) {
            0 -> return ListSerializer(MediaItem.Stream.serializer())
            // Kind 1 (a loader view-model factory, a class in no file) is created by no file: cut.
            2 -> return Unit
            3 -> return ListSerializer(MediaItem.serializer())
            4 -> return ListVideoPlayerBugReportAction.serializer()
            5 -> return ListVideoPlayerPreloadAction.serializer()
            6 -> return ListVideoPlayerChangeScreenVisibilityAction.serializer()
            7 -> return ListVideoPlayerChangeVisibilityAction.serializer()
            8 -> return Gson()
            // Uniform over 0..100 inclusive, because the bound is exclusive.
            9 -> return ThreadLocalRandom.current().nextInt(101)
            10 -> return ReportManager.getReporter("main")
            // Kinds 11 and 12 copied the serializers that CancelDownloadVideoErrorEnum and
            // JsDownloadErrorEnum build themselves; no file creates them: cut.
            // A new client per call, so separate results share no connection pool.
            13 -> return OkHttpClient.Builder().build()
            14 -> {
                // Starts a new thread on every call. getLooper waits until that thread has
                // prepared its looper.
                val handlerThread = HandlerThread("Logic")
                handlerThread.start()
                return handlerThread.looper
            }
            15 -> return InternalConfiguration()
            // Kind 16 (a registry class in no file) is created by no file: cut.
            17 -> {
                val looper = Looper.getMainLooper()
                return Handler(looper)
            }
            18 -> return Unit
            19 -> return Unit
            20 -> return Unit
            // A separate main-thread scope on each call. Cancelling one leaves the others running.
            21 -> return CoroutineScope(Dispatchers.Main)
            22 -> return CoroutineScope(Dispatchers.Main)
            23 -> return Unit
            24 -> return Unit
            25 -> {
                val logger = DivInternalLogger(21)
                return CallerIdManager(logger)
            }
            26 -> return false
            27 -> return -1
            28 -> return Unit
            else -> return Unit
        }
    }
}
