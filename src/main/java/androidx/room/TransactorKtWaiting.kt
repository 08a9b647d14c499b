@file:JvmName("TransactorAppKt")
@file:JvmMultifileClass

package androidx.room

import com.yandex.div.svg.SvgDecoder
import com.yandex.div2.DivData
import com.yandex.pulse.histogram.ComponentHistograms
import com.yandex.pulse.histogram.HistogramBase
import com.yandex.smartcam.screen.controller.tca.CameraPermissionState
import com.yandex.smartcam.screen.controller.tca.`CameraPermissionState$Result`

// Members moved whole from TransactorKt.kt: each reads a class whose file does not compile yet
// (the SVG decoder, the pulse histograms, DivData, the camera permission result). They stay in the TransactorAppKt facade, so their callers are unchanged, and
// TransactorKt.kt no longer waits on those files.

var _strategy: SvgDecoder? = null

fun getCustomCountHistogram(min: Int, exclusiveMax: Int, buckets: Int, name: String): HistogramBase {
    return getApplicationHistograms().getHistogram(min, exclusiveMax, buckets, name)
}

/**
 * Both bounds are clamped to the Int range before use. For example, 3_000_000_000 ms becomes
 * Int.MAX_VALUE.
 */
fun getCustomTimesHistogramMilliseconds(applicationHistograms: ComponentHistograms, name: String, minMs: Long, exclusiveMaxMs: Long, bucketCount: Int): HistogramBase {
    val sanitizedMin =
        if (minMs > Integer.MAX_VALUE) Integer.MAX_VALUE else if (minMs < Integer.MIN_VALUE) Integer.MIN_VALUE else minMs.toInt()
    val sanitizedMax =
        if (exclusiveMaxMs > Integer.MAX_VALUE) Integer.MAX_VALUE else if (exclusiveMaxMs < Integer.MIN_VALUE) Integer.MIN_VALUE else exclusiveMaxMs.toInt()
    return applicationHistograms.getHistogram(sanitizedMin, sanitizedMax, bucketCount, name)
}

/**
 * Uses the same argument layout as getPercentageHistogram: 1, then sample as the upper bound and
 * sample + 1 buckets.
 */
fun getEnumeratedHistogram(sample: Int, boundary: String): HistogramBase {
    return getApplicationHistograms().getLinearHistogram(1, sample, sample + 1, boundary)
}

/**
 * An empty state list gives -1; otherwise the result is the first state's id.
 */
fun getInitialStateId(divData: DivData): Long {
    if (divData.states.isEmpty()) {
        return -1;
    }
    return divData.states[0].stateId;
}

fun getPercentageHistogram(name: String): HistogramBase {
    return getApplicationHistograms().getLinearHistogram(1, 101, 102, name)
}

val CameraPermissionState.isGranted: Boolean
    get() = this is `CameraPermissionState$Result` && granted
