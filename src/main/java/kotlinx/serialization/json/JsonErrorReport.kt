@file:JvmName("JsonAppKt")
@file:JvmMultifileClass

package kotlinx.serialization.json

import com.yandex.browser.lib.net.UrlFetcherException
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.experiments.`ExperimentsManager$$ExternalSyntheticLambda0`
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

// Moved, body unchanged, out of JsonKt.kt (same facade), so that the helpers there do not wait on
// the realtime error reporter.

// Network failures and cancelled or redirected requests are expected and not reported.
fun reportErrorIfNeeded(e: Exception) {
    if (e is UnknownHostException || e is ConnectException || e is InterruptedIOException || e is SSLException) {
        return
    }
    if (e is UrlFetcherException) {
        val status = e.mStatus
        // UrlFetcherException statuses in -399..-300 and -199..-100 are skipped. Other statuses
        // fall through to the checks below.
        if (status.isFailedInRange(-399, -300) || status.isFailedInRange(-199, -100)) {
            return
        }
    }
    if (e is SocketException) {
        return
    }
    val message = e.message
    // A null message is still reported. Only messages naming UrlRequestStatus are dropped.
    if (message == null || !message.contains("UrlRequestStatus", false)) {
        RedirLogReporter.logServiceError(
            "smart_camera",
            "sc_error_SCREENSHOT_CLASSIFIER",
            null,
            null,
            `ExperimentsManager$$ExternalSyntheticLambda0`(5, e)
        )
    }
}
