@file:JvmName("JsonAppKt")
@file:JvmMultifileClass

package kotlinx.serialization.json

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.yandex.browser.lib.net.UrlFetcherException
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.internal.RTMLibRTReporterLambda0
import com.yandex.experiments.`ExperimentsManager$$ExternalSyntheticLambda0`
import jason.statham.model.JasonArray
import jason.statham.model.JasonBoolean
import jason.statham.model.JasonFloat64
import jason.statham.model.JasonInt64
import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonString
import jason.statham.tools.DecoderDebug
import java.io.InterruptedIOException
import java.io.Serializable
import java.net.ConnectException
import java.net.SocketException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import ru.yandex.video.player.impl.tracking.data.DecoderEventData
import ru.yandex.video.ui.debug.compose.LocalListSdkDebugViewFlags

var sAbro34417ErrorHandler: RTMLibRTReporterLambda0? = null

var sErrorOccurredInAbro34417Workaround: Boolean = false

@Composable
fun DecodersDebug(
    decoders: Map<Int, DecoderEventData>
) {
    // When the flag is off, nothing is drawn.
    if (LocalListSdkDebugViewFlags.current.showDecodersInfo) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Rows follow the map's iteration order.
            decoders.forEach { (id, decoder) ->
                DecoderDebug(
                    trackId = id,
                    name = decoder.name,
                    inits = decoder.inits,
                    reuses = decoder.reuses,
                    releases = decoder.releases
                )
            }
        }
    }
}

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

/**
 * This recurses through objects and arrays into maps and lists of plain values. Any other node
 * type throws.
 */
public fun JasonNode.extract(): Serializable {
    if (this is JasonObject) {
        return content.mapValues { it.value.extract() } as Serializable
    }
    if (this is JasonArray) {
        return content.map { (it as JasonNode).extract() } as Serializable
    }
    if (this is JasonInt64) {
        return this.content
    }
    if (this is JasonFloat64) {
        return this.content
    }
    if (this is JasonString) {
        return this.content
    }
    if (this is JasonBoolean) {
        return this.content
    }
    throw NoWhenBranchMatchedException()
}

/**
 * Passing null clears the handler.
 */
fun setAbro34417ErrorHandler(handler: RTMLibRTReporterLambda0?) {
    sAbro34417ErrorHandler = handler
}
