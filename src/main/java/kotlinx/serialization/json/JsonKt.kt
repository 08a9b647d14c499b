/*
 * A set of unrelated top-level helpers. It has a Compose panel listing media decoder statistics, a
 * filter that reports only unexpected exceptions, a starter for a preferences sync, a converter
 * from a JasonNode tree to plain Java values, and a luminance and contrast calculator. The only
 * shared state is a process-wide handler slot that setAbro34417ErrorHandler replaces.
 */
@file:JvmName("JsonAppKt")

package kotlinx.serialization.json

import android.content.SharedPreferences
import android.graphics.Color
import androidx.annotation.ColorInt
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
import kotlin.math.pow
import org.chromium.ui.`KeyboardUtils$1`
import ru.yandex.common.clid.ClidManager
import ru.yandex.common.clid.MaxVersionApplicationChangedListener
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon
import ru.yandex.video.player.impl.tracking.data.DecoderEventData
import ru.yandex.video.ui.debug.compose.LocalListSdkDebugViewFlags

/**
 * Null until setAbro34417ErrorHandler stores a handler, and each call overwrites the previous one.
 */
@JvmField
var sAbro34417ErrorHandler: RTMLibRTReporterLambda0? = null

@JvmField
var sErrorOccurredInAbro34417Workaround: Boolean = false

/**
 * Draws nothing unless the composition-local debug flags enable decoder info. Otherwise it shows
 * one DecoderDebug row per map entry, stacked top-start in the map's iteration order.
 */
@Composable
fun DecodersDebug(
    decoders: Map<Int, DecoderEventData>
) {
    if (LocalListSdkDebugViewFlags.current.showDecodersInfo) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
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
    // Fetcher statuses that fall in the -399..-300 or -199..-100 ranges, as isFailedInRange checks
    // them, are skipped.
    if (e is UrlFetcherException) {
        val status = e.mStatus
        if (status.isFailedInRange(-399, -300) || status.isFailedInRange(-199, -100)) {
            return
        }
    }
    if (e is SocketException) {
        return
    }
    val message = e.message
    // The match is case-sensitive. An exception with a null message is still reported.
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
 * Runs the sync task on the serial clid executor only the first time. Otherwise it calls onSynced
 * at once on the caller's thread.
 */
public fun ensureSynced(
    clidManager: ClidManager,
    clidListener: MaxVersionApplicationChangedListener
) {
    val backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
    val jasonCodeRunner = SearchLibCommon.impl().mLocalPreferencesHelper.openPreferences()
    // The default of true means a missing key counts as the first time.
    if ((jasonCodeRunner.debugger as SharedPreferences).getBoolean("key_first_time_notification_preferences_sync", true)) {
        SearchLibCommon.impl().mClidSerialExecutor.execute(`KeyboardUtils$1`(5, jasonCodeRunner, clidManager, clidListener, false))
    } else {
        clidListener.onSynced()
    }
}

/**
 * Recursively turns objects into maps and arrays into lists, and returns leaf nodes' content
 * unchanged. The standard mapValues and map results are a LinkedHashMap and an ArrayList, so both
 * casts hold.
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
    // Any node subtype not tested above makes the conversion fail.
    throw NoWhenBranchMatchedException()
}

fun setAbro34417ErrorHandler(handler: RTMLibRTReporterLambda0?) {
    sAbro34417ErrorHandler = handler
}

/**
 * Each sRGB channel is scaled to 0..1, raised to 2.4 and weighted. The weights sum to about 1, so
 * white gives about 1.0, black 0.0 and pure red 0.2126729.
 */
fun calculateLuminance(@ColorInt color: Int): Double {
    return (0.2126729 * Math.pow(
        Color.red(color).toDouble() / 255.0,
        2.4
    )) + (0.7151522 * Math.pow(
        Color.green(color).toDouble() / 255.0,
        2.4
    )) + (0.072175 * Math.pow(
        Color.blue(color).toDouble() / 255.0,
        2.4
    ))
}

/**
 * Returns a signed score. It is positive when the text is brighter than the background, negative
 * when darker, and 0.0 for weak contrast.
 */
fun calculateContrast(
    @ColorInt colorBackground: Int,
    @ColorInt colorText: Int
): Double {
    var luminanceBg = calculateLuminance(colorBackground)
    var luminanceText = calculateLuminance(colorText)
    // Soft clamp for very dark colours, so black becomes 0 + 0.022^1.414 ≈ 0.0045 instead of 0.
    if (luminanceBg <= 0.022) {
        luminanceBg += (0.022 - luminanceBg).pow(1.414)
    }
    if (luminanceText <= 0.022) {
        luminanceText += (0.022 - luminanceText).pow(1.414)
    }
    // Near-identical luminances return 0.0 before any exponent is applied.
    if (Math.abs(luminanceText - luminanceBg) < 5.0E-4) {
        return 0.0
    }
    // For white text on black, 1.14 × (1 − 0.0045^0.57) ≈ 1.087, which gives (1.087 − 0.027) × 100
    // ≈ 106. For black text on white the same steps give about −108.
    return if (luminanceText > luminanceBg) {
        val factor = 1.14 * (luminanceText.pow(0.56) - luminanceBg.pow(0.57))
        if (factor < 0.1) 0.0 else (factor - 0.027) * 100.0
    } else {
        val number = 1.14 * (luminanceText.pow(0.65) - luminanceBg.pow(0.62))
        if (number > -0.1) 0.0 else (number + 0.027) * 100.0
    }
}
