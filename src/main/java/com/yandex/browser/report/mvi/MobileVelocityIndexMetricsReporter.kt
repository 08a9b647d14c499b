/*
 * Records mobile velocity index measurements as histograms, and total scores also as a trace event
 * and a report event. Each report method builds a histogram key from the fixed
 * "MobileVelocityIndex" prefix, a screen prefix from getScreenPrefix, the metric name, an optional
 * tag and a mode suffix. It then records through the histogram proxy, fetching it and casting it
 * to RecordHistogramProxyImpl at each use. The startup-specific and plain total-score overrides
 * both funnel into the five-argument reportTotalScore, which also sets isTotalScoreReported.
 */
package com.yandex.browser.report.mvi

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.base.traceevents.EventWriter
import com.yandex.browser.histogram.RecordHistogramProxyImpl
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.browser.report.experimentswrapper.ExperimentsWrapper
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck`
import com.yandex.pulse.mvi.MetricsReporter
import com.yandex.pulse.mvi.ScreenToken
import com.yandex.report.ReportManager
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import com.yandex.yatagan.Lazy

/**
 * Both dependencies are resolved lazily through get() at each report: histogramProxy is cast to
 * RecordHistogramProxyImpl and eventWriter to EventWriter, so a different bound type would fail
 * with ClassCastException at report time.
 */
class MobileVelocityIndexMetricsReporter(
    val histogramProxy: Lazy<*>,
    val eventWriter: `Yatagan$FeedSdkComponent$DoubleCheck`
) : MetricsReporter {
    /**
     * The Cold, Warm and Hot suffixes below are used only by reportTotalScoreStartupSpecific.
     */
    private val TOTAL_SCORE_EVENT_NAME = "mobile velocity index"
    private val FIELD_WARM = ".Warm"
    private val FIELD_HOT = ".Hot"
    private val FIELD_COLD = ".Cold"

    companion object {
        private val KEY_MVI_HISTOGRAM_PREFIX = "MobileVelocityIndex"
        private val KEY_MVI_TOTAL_SCORE_FIELD = "Total"

        /**
         * The main activity token yields an empty prefix, any other activity token yields
         * "Other.", and any other token yields its name plus a dot, e.g. a token named "Feed"
         * gives "Feed.".
         */
        @JvmStatic
        fun getScreenPrefix(screenToken: ScreenToken): String = when (screenToken) {
            is MviActivityToken ->
                if (screenToken.activityClass == YandexBrowserMainActivity::class.java)
                    ""
                else "Other."
            else -> "${screenToken.name}."
        }
    }

    /**
     * Becomes true only after a total score other than -1.0 has been recorded, and nothing in this
     * class resets it.
     */
    var isTotalScoreReported: Boolean = false

    /**
     * The empty suffix gives keys ending in "Total.Score".
     */
    override fun reportTotalScore(screenToken: ScreenToken, tag: String, value: Double, fields: Map<String, Any?>) {
        reportTotalScore(screenToken, tag, value, fields, "")
    }

    override fun reportTotalScoreStartupSpecific(
        token: ScreenToken,
        tag: String,
        value: Double,
        fields: Map<String, Any>,
        mode: String
    ) {
        // The mode must be exactly "cold", "warm" or "hot"; any other string, including other
        // casing, throws. Unlike the metric methods, cold here adds a ".Cold" suffix.
        when (mode) {
            "cold" -> reportTotalScore(token, tag, value, fields, FIELD_COLD)
            "warm" -> reportTotalScore(token, tag, value, fields, FIELD_WARM)
            "hot" -> reportTotalScore(token, tag, value, fields, FIELD_HOT)
            else -> throw IllegalArgumentException()
        }
    }

    override fun reportAdditionalMetric(
            token: ScreenToken,
            name: String,
            value: Long,
            tag: String,
            mode: String
    ) {
        val screenPrefix = getScreenPrefix(token)

        // Only warm and hot add a suffix, so "cold" and unknown modes share the unsuffixed key.
        val historySuffix = when (mode) {
            "warm" -> ".Warm"
            "hot" -> ".Hot"
            else -> ""
        }

        // Any other metric name is silently dropped.
        when (name) {
            "FirstInputTime" -> {
                // For the main activity in warm mode this gives
                // "MobileVelocityIndex.Additional.FirstInputTime.Warm".
                val key =
                    "$KEY_MVI_HISTOGRAM_PREFIX.${screenPrefix}Additional.${name}$historySuffix"
                val histograms = histogramProxy.get() as RecordHistogramProxyImpl
                histograms.mSink.recordMediumTimesHistogram(key, value, TimeUnit.MILLISECONDS)
                histograms.mHistogramLogger.logTimeHistogram(key, value, TimeUnit.MILLISECONDS)
            }
            "InteractionCount" -> {
                val interactionSuffix: String = if (tag.isNotEmpty()) ".$tag" else ""
                val key =
                    "$KEY_MVI_HISTOGRAM_PREFIX.${screenPrefix}Additional.${name}$interactionSuffix$historySuffix"

                (histogramProxy.get() as RecordHistogramProxyImpl).run {
                    // The Long count is narrowed with toInt, so values beyond the Int range wrap.
                    mSink.recordCount1000Histogram(value.toInt(), key)
                    mHistogramLogger.logCountHistogram(value.toInt(), key)
                }
            }
        }
    }

    override fun reportKeyMetric(
            token: ScreenToken,
            name: String,
            value: Long,
            score: Double,
            tag: String,
            mode: String
    ) {
        val historySuffix = when (mode) {
            "warm" -> ".Warm"
            "hot" -> ".Hot"
            else -> ""
        }

        val screenPrefix = getScreenPrefix(token)

        // The two renamed metrics are recorded under both the legacy and the current name; all
        // other names map to themselves.
        val oldName = when (name) {
            "FirstFrameDrawn" -> "FirstContentfulPaint"
            "FirstContentShown" -> "LargestContentfulPaint"
            else -> name
        }

        val interactionSuffix = if (name == "InteractionToNextPaint" && tag.isNotEmpty()) {
            ".$tag"
        } else {
            ""
        }

        // For FirstFrameDrawn in hot mode on the main activity this is
        // "MobileVelocityIndex.FirstContentfulPaint.Hot", while key ends in "FirstFrameDrawn.Hot".
        val keyOldTime = "$KEY_MVI_HISTOGRAM_PREFIX.$screenPrefix$oldName$interactionSuffix$historySuffix"
        val key = "$KEY_MVI_HISTOGRAM_PREFIX.$screenPrefix$name$interactionSuffix$historySuffix"

        (histogramProxy.get() as RecordHistogramProxyImpl)
            .recordCustomTimesHistogram(100, value, 1L, 30000L, "$keyOldTime.Time", TimeUnit.MILLISECONDS)
        // A score of -1.0 means no score: the time is still recorded, but no score histogram is
        // written. Scores are rounded and clamped to 0..100.
        if (score != -1.0) {
            (histogramProxy.get() as RecordHistogramProxyImpl)
                .recordPercentageHistogram((score).roundToInt().coerceIn(0, 100), "$keyOldTime.Score")
        }

        // The keys differ only for the renamed metrics, so other names are not recorded twice.
        if (key != keyOldTime) {
            (histogramProxy.get() as RecordHistogramProxyImpl)
                .recordCustomTimesHistogram(100, value, 1L, 30000L, "$key.Time", TimeUnit.MILLISECONDS)

            if (score != -1.0) {
                (histogramProxy.get() as RecordHistogramProxyImpl)
                    .recordPercentageHistogram((score).roundToInt().coerceIn(0, 100), "$key.Score")
            }
        }
    }

    fun reportTotalScore(
        screenToken: ScreenToken,
        tag: String,
        value: Double,
        fields: Map<String, Any?>,
        historySuffix: String
    ) {
        val screenPrefix = getScreenPrefix(screenToken)
        val combinedField = "$KEY_MVI_TOTAL_SCORE_FIELD$historySuffix"
        // With tag "T", warm mode and the main activity this is
        // "MobileVelocityIndex.T.Total.Warm.Score".
        val histogramField = "$KEY_MVI_HISTOGRAM_PREFIX.${if (tag.isEmpty()) "" else "$tag."}$screenPrefix$combinedField.Score"

        val histogramFieldScaled100 = "Total$historySuffix.Scaled.x100.Score"
        val histogramScaled100 = "$KEY_MVI_HISTOGRAM_PREFIX.${if (tag.isEmpty()) "" else "$tag."}$screenPrefix$histogramFieldScaled100"

        // A value of -1.0 skips the histograms, the trace event and the flag, but the report event
        // below is still logged with -1.0.
        if (value != -1.0) {
            val histograms = histogramProxy.get() as RecordHistogramProxyImpl
            histograms.recordPercentageHistogram((value).roundToInt().coerceIn(0, 100), histogramField)

            // For example, a value of 87.456 becomes 8746. The result is clamped to 0..10000.
            val value100Scaled = (100 * value).roundToInt().coerceIn(0, 10000)
            val countHistograms = histogramProxy.get() as RecordHistogramProxyImpl

            countHistograms.mSink.recordLinearCountHistogram(value100Scaled, 10, 10010, 1002, histogramScaled100)
            countHistograms.mHistogramLogger.logCountHistogram(value100Scaled, histogramScaled100)
            (eventWriter.get() as EventWriter).writeEvent(value, histogramField)

            isTotalScoreReported = true
        }

        // Entries without a value are skipped; the given fields take precedence over them
        val tagUpdated = "${if (tag.isEmpty()) "" else "$tag."}$combinedField"
        // The score is keyed by the tag and field, e.g. "T.Total.Warm", next to the screen token's
        // name under "activity".
        val params = listOf<Pair<String, Any?>>(tagUpdated to value, "activity" to screenToken.name)
            .filter { it.second != null }
            .toMap() + fields
        val experimentsWrapper: ExperimentsWrapper? = YandexBrowserReportManager.sExperimentsWrapper
        ReportManager.getReporter("main").logEvent(
            TOTAL_SCORE_EVENT_NAME,
            params,
        )
    }
}
