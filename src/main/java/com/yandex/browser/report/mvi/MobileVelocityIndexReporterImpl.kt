/*
 * Builds a MobileVelocityIndexTracker whose settings all come from the MOBILE_VELOCITY_INDEX
 * feature parameters in ConfigCore. The constructor creates the metrics reporter, takes the
 * process start uptime as the lower time bound, and reads the numeric and boolean parameters
 * straight away. Score intervals, metric weights and optional metric names sit in lazy properties
 * and reach the builder as suppliers or method references. They are therefore parsed on first use,
 * not during construction. The interaction intervals read scoresBorders, so both lazy values share
 * one parse of the score borders. The tracker is built only after every builder setter has run.
 */
package com.yandex.browser.report.mvi

import com.yandex.attachments.common.export.ExportManager
import com.yandex.yatagan.Lazy
import com.yandex.browser.YazekaApplication
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.pulse.mvi.MobileVelocityIndexTracker
import com.yandex.pulse.mvi.MobileVelocityIndexTracker.Parameters
import com.yandex.pulse.mvi.PerformanceTimestamp
import com.yandex.pulse.mvi.score.ScorePoint
import com.yandex.pulse.mvi.utils.Supplier
import androidx.room.util.DBUtilApp
import org.chromium.base.task.AsyncTask
import kotlin.math.max

/**
 * The two constructor arguments are used only to create MobileVelocityIndexMetricsReporter.
 */
class MobileVelocityIndexReporterImpl(
    providerImpl: Lazy<*>,
    doubleCheck: DoubleCheck,
) {
    val tracker: MobileVelocityIndexTracker
    val feature = Features.MOBILE_VELOCITY_INDEX
    val metricsReporter: MobileVelocityIndexMetricsReporter

    val scoresBorders = lazy {
        feature.paramToBorders ( 1,
            ConfigCore.getStringParam(feature, "scores_borders", "")
        ).map { it.toLong().toDouble() }
    }

    /**
     * Pairs time borders with scores by index, for example borders_num 3, times [100, 200, 500]
     * and scores [100, 50, 0] give ScorePoint(100, 100.0), ScorePoint(200, 50.0) and
     * ScorePoint(500, 0.0); because borders_num defaults to 0, a non-empty time list without that
     * parameter set yields an empty result.
     */
    val interactionToNextPaintScoreIntervals = lazy {
        val timeBorders = feature.paramToBorders(2,
            ConfigCore.getStringParam(feature, "interaction_to_next_paint_borders_ms", "")
        )
        val scores = scoresBorders.value
        if (timeBorders.isEmpty()) {
            emptyList<ScorePoint>()
        } else {
            // Time borders and score borders are paired by index, so both lists must match the configured count.
            if (timeBorders.size != ConfigCore.getIntParam(feature, "borders_num", 0)
                || timeBorders.size != scores.size
            ) {
                // A mismatched configuration yields an empty list here instead of throwing.
                DBUtilApp.assertsAreIgnored()
                emptyList<ScorePoint>()
            } else {
                buildList {
                    for (i in timeBorders.indices) {
                        add(ScorePoint(timeBorders[i].toLong(), scores[i]))
                    }
                }
            }
        }
    }

    /**
     * Keys are metric names, and each weight is read with getDoubleParam without an explicit
     * default.
     */
    val metricWeightsV2 = lazy {
        mapOf(
            "FirstFrameDrawn" to ConfigCore.getDoubleParam(feature, "first_frame_drawn_weight"),
            "FirstContentShown" to ConfigCore.getDoubleParam(feature, "first_content_shown_weight"),
            "TotalBlockingTime" to ConfigCore.getDoubleParam(feature, "total_blocking_time_weight"),
            "TimeToInteractive" to ConfigCore.getDoubleParam(feature, "time_to_interactive_weight"),
            "FirstInputDelay" to ConfigCore.getDoubleParam(feature, "first_input_delay_weight"),
            "InteractionToNextPaint" to ConfigCore.getDoubleParam(feature, "interaction_to_next_paint_weight"),
        )
    }

    val optionalMetrics = lazy {
        // For example "a, b,,c" becomes {a, b, c}; an empty parameter splits to a single blank
        // entry, which the filter drops, so the result is an empty set.
        ConfigCore.getStringParam(feature, "optional_metrics", "").split(",")
            .map { it.trim() }.filter { it.isNotEmpty() }.toSet()
    }

    init {
        this.metricsReporter = MobileVelocityIndexMetricsReporter(providerImpl, doubleCheck)
        // The process start uptime becomes the lower bound passed to the Parameters builder.
        val processStartTime = YazekaApplication.processStartTimestamp.uptimeMillis
        val choreographerLowerBound = PerformanceTimestamp(processStartTime)
        val firstInputDelaySendDelayMs = ConfigCore.getIntParam(feature, "first_input_delay_send_delay_ms", 0)

        val parametersBuilder = Parameters.builder(metricsReporter, choreographerLowerBound)
        // max clamps a negative configured value to 0 before it reaches the builder.
        parametersBuilder.setMinLongTaskDurationMillis(
            max(ConfigCore.getIntParam(feature, "min_long_task_ms", 0).toLong(), 0L)
        )
        parametersBuilder.setMinInteractiveWindowMillis(
            max(ConfigCore.getIntParam(feature, "min_interactive_window_ms", 0).toLong(), 0L)
        )
        // Background work from the tracker is handed to the shared AsyncTask thread pool.
        parametersBuilder.setBackgroundExecutor { command -> AsyncTask.THREAD_POOL_EXECUTOR.execute(command) }
        parametersBuilder.setInteractionToNextPaintScoreIntervalsSupplier(
            ExportManager(
                object : Supplier<Any?> { override fun get(): Any? = interactionToNextPaintScoreIntervals.value },
                object : Supplier<Any?> {
                    // Reads the same lazy list as the first supplier but turns an empty list into
                    // null.
                    override fun get(): Any? = interactionToNextPaintScoreIntervals.value.let {
                        if (it == null || it.isEmpty()) null else it
                    }
                },
            )
        )
        // Method references defer the lazy evaluation until the tracker calls the provider.
        parametersBuilder.setMetricWeightsProviderV2(metricWeightsV2::value)
        parametersBuilder.setOptionalMetricsProvider(optionalMetrics::value)
        parametersBuilder.setWaitOptionalMetricsTimeoutMs(ConfigCore.getIntParam(feature, "wait_optional_metrics_timeout_ms", 0))
        parametersBuilder.setFirstInputDelayScoreSendDelayMillis(firstInputDelaySendDelayMs)

        parametersBuilder.setWarmStartNormalizationCoefficient(ConfigCore.getDoubleParam(feature, "warm_start_norm_coefficient"))
        parametersBuilder.setWarmStartNormalizationBase(ConfigCore.getDoubleParam(feature, "warm_start_norm_base"))

        parametersBuilder.setFixLateLongTasksEnabled(ConfigCore.getBooleanParam(feature, "fix_late_long_tasks", false))
        parametersBuilder.setChoreographerLongTaskMonitorEnabled(ConfigCore.getBooleanParam(feature, "choreographer_long_task_monitor", false))

        parametersBuilder.setResponsivenessTrackingEnabled(ConfigCore.getBooleanParam(feature, "responsiveness_tracking", false))
        parametersBuilder.setResponsivenessObservationInterval(ConfigCore.getIntParam(feature, "responsiveness_observation_interval_ms", 0))
        parametersBuilder.setOverallResponsivenessObservationEnabled(ConfigCore.getBooleanParam(feature, "overall_responsiveness_observation", false))
        parametersBuilder.setResponsivenessLatencyThreshold(ConfigCore.getIntParam(feature, "responsiveness_latency_threshold_ms", 0))
        // Runs last, so build sees every value set above.
        tracker = MobileVelocityIndexTracker(parametersBuilder.build())
    }
}
