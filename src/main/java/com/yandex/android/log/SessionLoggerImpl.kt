/*
 * Collects session events and hands their processing to one background HandlerThread, so each job
 * runs in the order it was posted. offer wraps an event in a SessionLoggerJob. That job parks the
 * event in a 64-slot circular queue until setWaitForMetrica supplies a provider, and after that
 * either drops the event or sends it as a message to the same handler. The current user id sits in
 * a controller and is read and written under that controller's pages lock. The application name
 * and a version derived from the package versionCode are fixed when the logger is built.
 */
package com.yandex.android.log

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.HandlerThread
import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.alice.model.DivContent
import com.yandex.browser.lib.LibBroHost
import java.math.BigInteger
import java.util.concurrent.ExecutorService
import javax.inject.Provider
import kotlin.uuid.ENABLE_LOGS
import org.apache.commons.collections4.queue.CircularFifoQueue
import ru.yandex.se.scarab.api.common.Application
import ru.yandex.se.scarab.api.common.ApplicationVersion
import ru.yandex.se.scarab.api.common.Event
import ru.yandex.se.scarab.api.common.RequestId
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.se.scarab.api.common.ScarabObjectCreationException
import ru.yandex.se.scarab.api.common.UserId
import ru.yandex.se.scarab.api.common.factory.YandexUidFactory

class SessionLoggerImpl(
    context: Context,
    @JvmField val mSessionLoggerExecutor: ExecutorService,
    @JvmField val mMetricaEventsHistogramRecorder: Provider<*>
) : Logger {
    /**
     * Volatile because setLoggerDelegate may write it on a different thread from the handler
     * thread that reads it.
     */
    @Volatile
    @JvmField
    var mLoggerDelegate: MetricaLoggerDelegate? = null

    /**
     * Holds at most 64 events that arrived before a wait provider was set. A full Commons
     * Collections CircularFifoQueue drops its oldest element on add, so only the newest 64
     * survive.
     */
    @JvmField
    val mPendingBuilders: CircularFifoQueue<Event> = CircularFifoQueue(64)

    @JvmField
    val mUserIdController: `SessionLoggerImpl$UserIdController` = `SessionLoggerImpl$UserIdController`()

    /**
     * While this stays null, SessionLoggerJob buffers events in mPendingBuilders instead of
     * sending them. Volatile so the handler thread sees a value set from another thread.
     */
    @Volatile
    @JvmField
    var mWaitForMetrica: Provider<*>? = null

    @JvmField
    val mApplication: Application

    @JvmField
    val mSessionLoggerHandler: Handler

    /**
     * Volatile because setDebugLogsState swaps in a new provider after construction, possibly from
     * another thread than the readers.
     */
    @Volatile
    @JvmField
    var mScarabLogsProvider: ScarabLogsProvider

    init {
        // Id 0 selects the helper's default branches; it is notified when the queue supersedes an
        // element.
        mPendingBuilders.mElementSupersededListener = SessionLoggerHelper(0)
        val packageName = context.packageName
        mApplication = Application(packageName, getSessionVersion(context))
        // Priority 10 matches Process.THREAD_PRIORITY_BACKGROUND, so this work yields to the UI
        // thread.
        val thread = HandlerThread("SessionLoggerHandlerThread", 10)
        thread.start()
        // Every job posted through this handler runs on that single thread, one after another,
        // which keeps events in posting order.
        mSessionLoggerHandler = Handler(thread.looper)
        mScarabLogsProvider = ScarabLogsProvider(
            LibBroHost(10),
            DivContent(mMetricaEventsHistogramRecorder, 14),
            mSessionLoggerExecutor
        )
    }

    /**
     * Only posts a job; the queue and the wait provider are touched later on the handler thread,
     * never on the caller's thread.
     */
    fun offer(event: Event?) {
        mSessionLoggerHandler.post(SessionLoggerJob(this, event))
    }

    /**
     * Takes the same lock that setYandexUid writes under, so a reader never sees a half-applied
     * update.
     */
    fun provideUserId(): UserId? {
        val userIdController = mUserIdController
        synchronized(userIdController.pages) {
            return userIdController.dialogItems as UserId?
        }
    }

    /**
     * Turns ENABLE_LOGS off and rebuilds the logs provider with a different first argument; the
     * histogram recorder and executor are reused unchanged.
     */
    override fun setDebugLogsState() {
        ENABLE_LOGS = false
        mScarabLogsProvider = ScarabLogsProvider(
            MergedHelpers(9),
            DivContent(mMetricaEventsHistogramRecorder, 14),
            mSessionLoggerExecutor
        )
    }

    override fun setLoggerDelegate(featureConfigurator: MetricaLoggerDelegate?) {
        mLoggerDelegate = featureConfigurator
    }

    override fun setWaitForMetrica(provider: Provider<*>?) {
        // The field is written before the task is posted, so the task sees the new provider when
        // it runs on the handler thread.
        mWaitForMetrica = provider
        mSessionLoggerHandler.post(SessionLoggerTask(this, 0))
    }

    /**
     * A null uid, or one failing the pattern quoted in the exception text, leaves requestId null,
     * so createUserId gets null. For example "1234567890123" (13 digits) matches while "abc" does
     * not; only a parsed value whose valid flag is set is kept.
     */
    override fun setYandexUid(yandexUid: String?) {
        val userIdController = mUserIdController
        synchronized(userIdController.pages) {
            var requestId: RequestId? = null
            if (yandexUid != null) {
                val parsed: RequestId = try {
                    if (!YandexUidFactory.PATTERN.matcher(yandexUid).matches()) {
                        throw ScarabObjectCreationException("initializtion value for YandexUid doesn't match '^(\\d*)(\\d{10})$'")
                    }
                    RequestId(true, yandexUid, 6)
                } catch (e: ScarabObjectCreationException) {
                    RequestId(false, yandexUid, 6)
                }
                if (parsed.valid) {
                    requestId = parsed
                }
            }
            userIdController.dialogItems = `SessionLoggerImpl$UserIdController`.createUserId(requestId)
        }
    }

    companion object {
        // Splits versionCode / 10 into major, minor and patch parts; the build part is fixed.
        private fun getSessionVersion(context: Context): ApplicationVersion {
            val packageManager = context.applicationContext.packageManager
            val unknown = -1L
            return try {
                // The deprecated int versionCode is divided by 10 first. Versioncode 1234567890
                // gives 123456789, so major is 123, minor 45 and patch 67, and the final two
                // digits (89) are dropped.
                val versionCode =
                    (packageManager.getPackageInfo(context.packageName, 0).versionCode / 10).toLong()
                val major = versionCode / 1000000L
                val minor = versionCode % 1000000L / 10000L
                val patch = versionCode % 10000L / 100L
                ApplicationVersion(major, minor, patch, 251207113L)
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package cannot be found, all four version parts, build included, are -1.
                ApplicationVersion(unknown, unknown, unknown, unknown)
            }
        }

        @JvmStatic
        fun provideTimestamp(): BigInteger {
            // Wall-clock milliseconds since the epoch, wrapped as a BigInteger; it can move
            // backwards if the device clock is changed.
            return BigInteger.valueOf(System.currentTimeMillis())
        }
    }
}
