@file:JvmName("RenderingUtilsAppKt")

package androidx.pdf.utils

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import com.yandex.browser.session.LimitedSizeDatabaseWrapper
import com.yandex.smartcam.analytics.HistogramRecorder
import java.util.concurrent.TimeUnit

/** Records under [name] the time since [startNanos], a reading of SystemClock.elapsedRealtimeNanos(). */
fun HistogramRecorder.recordTimeFromStart(name: String, startNanos: Long) =
    recordTimesHistogram(name, SystemClock.elapsedRealtimeNanos() - startNanos, TimeUnit.NANOSECONDS)

/** As [recordTimeFromStart], in whole milliseconds. */
fun HistogramRecorder.recordTimeFromStartMillis(name: String, startNanos: Long) =
    recordTimesHistogram(name, TimeUnit.NANOSECONDS.toMillis(SystemClock.elapsedRealtimeNanos() - startNanos), TimeUnit.MILLISECONDS)

/** [recordTimeFromStartMillis] for callers that pass the recorder first. */
@JvmName("recordTimeFromStartMillisOf")
fun recordTimeFromStartMillis(recorder: HistogramRecorder, name: String, startNanos: Long) =
    recorder.recordTimeFromStartMillis(name, startNanos)

/** The next view id the main thread hands out; ids count down from 0xFFFFFF. */
@JvmField
var mainThreadLastGeneratedId: Int = 16777215

/** Closes the notification drawer. From Android 12 apps may no longer do so, and nothing happens. */
fun closeNotificationDrawer(context: Context) {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
        @Suppress("DEPRECATION")
        context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS))
    }
}

/** Size limit of the tab preview store, in bytes. The value is chosen here: no file gives it. */
const val PREVIEW_DATABASE_MAX_SIZE: Long = 20L * 1024 * 1024

/** Opens the size-limited tab preview store; [withTransaction] makes each update commit whole. */
fun createLimitedSizeDatabaseWrapper(context: Context, withTransaction: Boolean): LimitedSizeDatabaseWrapper =
    LimitedSizeDatabaseWrapper(context, PREVIEW_DATABASE_MAX_SIZE, withTransaction)
