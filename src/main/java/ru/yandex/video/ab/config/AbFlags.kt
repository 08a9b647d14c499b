/*
 * Builds a snapshot of player and list-SDK tuning values from an InternalAbFlags source for one
 * experiment name. Some properties are resolved through getFlagValue(experiment), so their value
 * depends on the experiment string given to the constructor. The others are copied from the source
 * as they are, and one is wrapped in a CodecInitializationConfig. Every property is a val that is
 * filled in once, when the object is built. equals, hashCode and toString are written by hand over
 * the same set of properties, and hashCode and toString also carry fixed constant entries that
 * have no backing property.
 */
package ru.yandex.video.ab.config

import ru.yandex.video.ab.config.features.CodecInitializationConfig
import ru.yandex.video.ab.config.internal.InternalAbFlags

/**
 * Experimental flags set through AB.
 */
class AbFlags(experiment: String, flags: InternalAbFlags) {

    /**
     * Properties read through getFlagValue(experiment) take their value from the experiment string
     * passed in. Two AbFlags built from the same InternalAbFlags with different experiment names
     * can therefore differ here. Properties without that call always match the source no matter
     * which experiment is given.
     */
    val enableHevcWithService: Boolean = flags.enableHevcWithService.getFlagValue(experiment)
    /**
     * Copied directly, with its type inferred from the matching InternalAbFlags property. A type
     * change in the source therefore carries into equals, hashCode and toString without any edit
     * here.
     */
    val addAAExperimentMarkerToLogs = flags.addAAExperimentMarkerToLogs
    val enableHevc: Boolean = flags.enableHevcWithService.getFlagValue(experiment)
    val enableOptimizedPlayerRelease: Boolean = flags.enableOptimizedPlayerRelease
    val ignoreMaxHeightWithService: Boolean = flags.ignoreMaxHeightWithService.getFlagValue(experiment)
    val ignoreMinHeightWithService: Boolean = flags.ignoreMinHeightWithService.getFlagValue(experiment)
    val enableSurfaceCappingInListSDK: Boolean = flags.enableSurfaceCappingInListSDK.getFlagValue(experiment)
    val enableSelectMonoBitrateInListSDK: Boolean = flags.enableSelectMonoBitrateInListSDK.getFlagValue(experiment)
    /**
     * Declared Int, so hashCode adds it to the running result as it is instead of calling hashCode
     * on it.
     */
    val degradationStepsMonoBitrateInListSDK: Int = flags.degradationStepsMonoBitrateInListSDK.getFlagValue(experiment)
    val preloadCountInListSDK: Int = flags.preloadCountInListSDK.getFlagValue(experiment)
    val enableNotDetachingEngineFromPlayingPlayerInListSDK: Boolean =
        flags.enableNotDetachingEngineFromPlayingPlayerInListSDK.getFlagValue(experiment)
    val disableRetryOnConnectionFailureInListSDK = flags.disableRetryOnConnectionFailureInListSDK
    val useNewAsyncLogLogicInEventTracker = flags.useNewAsyncLogLogicInEventTracker
    val addFallbackToAVCInListSDK = flags.addFallbackToAVCInListSDK
    val enableDebugViewInListSDK = flags.enableDebugViewInListSDK
    val enableBroadcastReceiverForDebugViewInListSDK = flags.enableBroadcastReceiverForDebugViewInListSDK
    /**
     * hashCode adds these pool and engine values straight into its Int result, so their source
     * type has to fit that Int sum for the class to compile.
     */
    val targetPoolSizeInListSDK = flags.targetPoolSizeInListSDK
    val maxPoolSizeInListSDK = flags.maxPoolSizeInListSDK
    val exceptionCountToDisablePoolIncreasingInListSDK = flags.exceptionCountToDisablePoolIncreasingInListSDK
    val forwardEngineInListSDK = flags.forwardEngineInListSDK
    val backwardEngineInListSDK = flags.backwardEngineInListSDK
    val useMultiplatformBandwidthEstimator = flags.useMultiplatformBandwidthEstimator
    val useMultiplatformBandwidthEstimatorWithPlatformSync = flags.useMultiplatformBandwidthEstimatorWithPlatformSync
    val enableCodecTelemetryReportLogger = flags.enableCodecTelemetryReportLogger
    val codecTelemetryReportLoggerRecordsCount = flags.codecTelemetryReportLoggerRecordsCount
    /**
     * The only value that toString wraps in single quotes. It is compared and hashed like the
     * other properties.
     */
    val codecRecoverStrategy = flags.codecRecoverStrategy
    val codecRecoverStrategyAttempts = flags.codecRecoverStrategyAttempts
    /**
     * Built from the raw remote flag instead of being copied. For this entry, AbFlags equality and
     * hashing rely on the equals and hashCode defined by CodecInitializationConfig.
     */
    val codecInitializationConfig = CodecInitializationConfig(flags.codecInitializationRemoteFlag)
    val disableTooEarlyMediaCodecNativeReleaseReturnWorkaround =
        flags.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround
    val useNotDeprecatedExoPlayer = flags.useNotDeprecatedExoPlayer
    val useSurfaceControl = flags.useSurfaceControl
    val doRetryForStreamResetException = flags.doRetryForStreamResetException
    val performPlayerReleaseOnScope = flags.performPlayerReleaseOnScope
    val useExoPlayerMultithreadingForPreloadManager = flags.useExoPlayerMultithreadingForPreloadManager
    val modelsNeedsSetOutputSurfaceWorkaround = flags.modelsNeedsSetOutputSurfaceWorkaround
    /**
     * This value and useLastBandwidthEstimate are hashed through a null check, where null counts
     * as 0, unlike the properties around them.
     */
    val enableAsyncDecoderQueue = flags.enableAsyncDecoderQueue
    val useLastBandwidthEstimate = flags.useLastBandwidthEstimate
    val ignoreSeekOnSamePosition = flags.ignoreSeekOnSamePosition
    /**
     * The stuckStalled group comes last in equals, hashCode and toString, in the same order as it
     * is declared here.
     */
    val stuckStalledEnabled = flags.stuckStalledEnabled
    val stuckStalledMinimumBufferForAlertMs = flags.stuckStalledMinimumBufferForAlertMs
    val stuckStalledAlarmPeriodMs = flags.stuckStalledAlarmPeriodMs
    val stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse = flags.stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse
    val stuckStalledProduceJustNonFatalErrors = flags.stuckStalledProduceJustNonFatalErrors
    val stuckStalledWatchOnlySeekStalled = flags.stuckStalledWatchOnlySeekStalled

    /**
     * Returns true only when the other object has exactly this runtime class and every declared
     * property matches. The fixed constants in hashCode and toString are not compared because they
     * never differ between instances.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass, and a subclass instance has a different class, so
        // both return false here before the cast.
        if (javaClass != other?.javaClass) return false

        // Cannot fail after the class check above, and it smart-casts other so that its properties
        // can be read below.
        other as AbFlags

        // Each check returns false at the first mismatch. If a property is added to hashCode but
        // not here, two objects that compare equal could hash differently.
        if (enableHevcWithService != other.enableHevcWithService) return false
        if (addAAExperimentMarkerToLogs != other.addAAExperimentMarkerToLogs) return false
        if (enableHevc != other.enableHevc) return false
        if (enableOptimizedPlayerRelease != other.enableOptimizedPlayerRelease) return false
        if (ignoreMaxHeightWithService != other.ignoreMaxHeightWithService) return false
        if (ignoreMinHeightWithService != other.ignoreMinHeightWithService) return false
        if (enableSurfaceCappingInListSDK != other.enableSurfaceCappingInListSDK) return false
        if (enableSelectMonoBitrateInListSDK != other.enableSelectMonoBitrateInListSDK) return false
        if (degradationStepsMonoBitrateInListSDK != other.degradationStepsMonoBitrateInListSDK) return false
        if (preloadCountInListSDK != other.preloadCountInListSDK) return false
        if (enableNotDetachingEngineFromPlayingPlayerInListSDK !=
            other.enableNotDetachingEngineFromPlayingPlayerInListSDK) return false
        if (disableRetryOnConnectionFailureInListSDK != other.disableRetryOnConnectionFailureInListSDK) return false
        if (useNewAsyncLogLogicInEventTracker != other.useNewAsyncLogLogicInEventTracker) return false
        if (addFallbackToAVCInListSDK != other.addFallbackToAVCInListSDK) return false
        if (enableDebugViewInListSDK != other.enableDebugViewInListSDK) return false
        if (enableBroadcastReceiverForDebugViewInListSDK != other.enableBroadcastReceiverForDebugViewInListSDK)
            return false
        if (targetPoolSizeInListSDK != other.targetPoolSizeInListSDK) return false
        if (maxPoolSizeInListSDK != other.maxPoolSizeInListSDK) return false
        if (exceptionCountToDisablePoolIncreasingInListSDK != other.exceptionCountToDisablePoolIncreasingInListSDK)
            return false
        if (forwardEngineInListSDK != other.forwardEngineInListSDK) return false
        if (backwardEngineInListSDK != other.backwardEngineInListSDK) return false
        if (useMultiplatformBandwidthEstimator != other.useMultiplatformBandwidthEstimator)
            return false
        if (useMultiplatformBandwidthEstimatorWithPlatformSync != other.useMultiplatformBandwidthEstimatorWithPlatformSync)
            return false
        if (enableCodecTelemetryReportLogger != other.enableCodecTelemetryReportLogger) return false
        if (codecTelemetryReportLoggerRecordsCount != other.codecTelemetryReportLoggerRecordsCount) return false
        if (codecRecoverStrategy != other.codecRecoverStrategy) return false
        if (codecRecoverStrategyAttempts != other.codecRecoverStrategyAttempts) return false
        // In Kotlin, != calls equals with a null check, so this comparison uses
        // CodecInitializationConfig's own equality.
        if (codecInitializationConfig != other.codecInitializationConfig) return false
        if (disableTooEarlyMediaCodecNativeReleaseReturnWorkaround !=
            other.disableTooEarlyMediaCodecNativeReleaseReturnWorkaround) return false
        if (useNotDeprecatedExoPlayer != other.useNotDeprecatedExoPlayer) return false
        if (useSurfaceControl != other.useSurfaceControl) return false
        if (doRetryForStreamResetException != other.doRetryForStreamResetException) return false
        if (performPlayerReleaseOnScope != other.performPlayerReleaseOnScope) return false
        if (useExoPlayerMultithreadingForPreloadManager != other.useExoPlayerMultithreadingForPreloadManager)
            return false
        if (modelsNeedsSetOutputSurfaceWorkaround != other.modelsNeedsSetOutputSurfaceWorkaround) return false
        if (enableAsyncDecoderQueue != other.enableAsyncDecoderQueue) return false
        if (useLastBandwidthEstimate != other.useLastBandwidthEstimate) return false
        if (ignoreSeekOnSamePosition != other.ignoreSeekOnSamePosition) return false
        if (stuckStalledEnabled != other.stuckStalledEnabled) return false
        if (stuckStalledMinimumBufferForAlertMs != other.stuckStalledMinimumBufferForAlertMs) return false
        if (stuckStalledAlarmPeriodMs != other.stuckStalledAlarmPeriodMs) return false
        if (stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse !=
            other.stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse) return false
        if (stuckStalledProduceJustNonFatalErrors != other.stuckStalledProduceJustNonFatalErrors) return false
        if (stuckStalledWatchOnlySeekStalled != other.stuckStalledWatchOnlySeekStalled) return false

        // Reached only when all the property comparisons above have matched.
        return true
    }

    /**
     * Folds each value into an Int using the usual multiply-by-31 step, over the same properties
     * as equals, so equal objects hash alike. Int arithmetic wraps silently on overflow, which
     * changes nothing for a hash.
     */
    override fun hashCode(): Int {
        // Fixed flags (always true or false) still take part in the hash
        var result = true.hashCode()
        // On the JVM, true hashes to 1231, so after this line result is 31 * 1231 + 1231 = 39392.
        // These constant steps are identical for every instance, so they never tell two objects
        // apart.
        result = 31 * result + true.hashCode()
        result = 31 * result + true.hashCode()
        result = 31 * result + true.hashCode()
        // Boolean properties go through hashCode(), which gives 1231 for true or 1237 for false
        // before being added.
        result = 31 * result + enableHevcWithService.hashCode()
        result = 31 * result + addAAExperimentMarkerToLogs.hashCode()
        result = 31 * result + enableHevc.hashCode()
        result = 31 * result + enableOptimizedPlayerRelease.hashCode()
        result = 31 * result + ignoreMaxHeightWithService.hashCode()
        result = 31 * result + ignoreMinHeightWithService.hashCode()
        result = 31 * result + enableSurfaceCappingInListSDK.hashCode()
        result = 31 * result + enableSelectMonoBitrateInListSDK.hashCode()
        // Int values are their own hash, so they are added directly. For example, a result of 10
        // followed by a preload count of 3 becomes 31 * 10 + 3 = 313.
        result = 31 * result + degradationStepsMonoBitrateInListSDK
        result = 31 * result + preloadCountInListSDK
        result = 31 * result + enableNotDetachingEngineFromPlayingPlayerInListSDK.hashCode()
        result = 31 * result + disableRetryOnConnectionFailureInListSDK.hashCode()
        result = 31 * result + useNewAsyncLogLogicInEventTracker.hashCode()
        // This false constant sits at the same position as the fixed
        // useLastBandwidthEstimateInListSDK=false entry in toString. In the same way, the four
        // true steps at the start match that method's four leading fixed entries.
        result = 31 * result + false.hashCode()
        result = 31 * result + addFallbackToAVCInListSDK.hashCode()
        result = 31 * result + enableDebugViewInListSDK.hashCode()
        result = 31 * result + enableBroadcastReceiverForDebugViewInListSDK.hashCode()
        result = 31 * result + targetPoolSizeInListSDK
        result = 31 * result + maxPoolSizeInListSDK
        result = 31 * result + exceptionCountToDisablePoolIncreasingInListSDK
        result = 31 * result + forwardEngineInListSDK
        result = 31 * result + backwardEngineInListSDK
        result = 31 * result + useMultiplatformBandwidthEstimator.hashCode()
        result = 31 * result + useMultiplatformBandwidthEstimatorWithPlatformSync.hashCode()
        result = 31 * result + enableCodecTelemetryReportLogger.hashCode()
        result = 31 * result + codecTelemetryReportLoggerRecordsCount
        result = 31 * result + codecRecoverStrategy.hashCode()
        result = 31 * result + codecRecoverStrategyAttempts
        // Depends on CodecInitializationConfig.hashCode agreeing with its equals, so that this
        // method stays consistent with AbFlags.equals.
        result = 31 * result + codecInitializationConfig.hashCode()
        result = 31 * result + disableTooEarlyMediaCodecNativeReleaseReturnWorkaround.hashCode()
        result = 31 * result + useNotDeprecatedExoPlayer.hashCode()
        result = 31 * result + useSurfaceControl.hashCode()
        result = 31 * result + doRetryForStreamResetException.hashCode()
        result = 31 * result + performPlayerReleaseOnScope.hashCode()
        result = 31 * result + useExoPlayerMultithreadingForPreloadManager.hashCode()
        result = 31 * result + modelsNeedsSetOutputSurfaceWorkaround.hashCode()
        // Null adds 0, the same as a value whose hash is 0. equals still tells those two cases
        // apart.
        result = 31 * result + (enableAsyncDecoderQueue?.hashCode() ?: 0)
        result = 31 * result + (useLastBandwidthEstimate?.hashCode() ?: 0)
        result = 31 * result + ignoreSeekOnSamePosition.hashCode()
        result = 31 * result + stuckStalledEnabled.hashCode()
        result = 31 * result + stuckStalledMinimumBufferForAlertMs.hashCode()
        result = 31 * result + stuckStalledAlarmPeriodMs.hashCode()
        result = 31 * result + stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse.hashCode()
        result = 31 * result + stuckStalledProduceJustNonFatalErrors.hashCode()
        result = 31 * result + stuckStalledWatchOnlySeekStalled.hashCode()
        // The final value after every property and constant has been folded in, in the order
        // listed above.
        return result
    }

    /**
     * Lists the properties in declaration order and adds five fixed entries whose names have no
     * matching property and whose values are literal constants.
     */
    override fun toString(): String {
        // The four fixed true entries here and the fixed false entry further down correspond to
        // the constant steps in hashCode. Adding or removing one on either side changes the
        // other's alignment only, not equality.
        return "AbFlags(" +
                "enableSchedulePreloadOnUpdateInListSDK=${true}, " +
                "omitAudioPreloadAndDownloadIfMutedInListSDK=${true}, " +
                "enableMultiplatformBufferGoalManagerListSDK=${true}, " +
                "useMultiplatformLoadControl=${true}, " +
                "enableHevcWithService=$enableHevcWithService, " +
                "addAAExperimentMarkerToLogs=$addAAExperimentMarkerToLogs, " +
                "enableHevc=$enableHevc, " +
                "enableOptimizedPlayerRelease=$enableOptimizedPlayerRelease, " +
                "ignoreMaxHeightWithService=$ignoreMaxHeightWithService, " +
                "ignoreMinHeightWithService=$ignoreMinHeightWithService, " +
                "enableSurfaceCappingInListSDK=$enableSurfaceCappingInListSDK, " +
                "enableSelectMonoBitrateInListSDK=$enableSelectMonoBitrateInListSDK, " +
                "degradationStepsMonoBitrateInListSDK=$degradationStepsMonoBitrateInListSDK, " +
                "preloadCountInListSDK=$preloadCountInListSDK, " +
                "enableNotDetachingEngineFromPlayingPlayerInListSDK=$enableNotDetachingEngineFromPlayingPlayerInListSDK, " +
                "disableRetryOnConnectionFailureInListSDK=$disableRetryOnConnectionFailureInListSDK, " +
                "useNewAsyncLogLogicInEventTracker=$useNewAsyncLogLogicInEventTracker, " +
                "useLastBandwidthEstimateInListSDK=${false}, " +
                "addFallbackToAVCInListSDK=$addFallbackToAVCInListSDK, " +
                "enableDebugViewInListSDK=$enableDebugViewInListSDK, " +
                "enableBroadcastReceiverForDebugViewInListSDK=$enableBroadcastReceiverForDebugViewInListSDK, " +
                "targetPoolSizeInListSDK=$targetPoolSizeInListSDK, " +
                "maxPoolSizeInListSDK=$maxPoolSizeInListSDK, " +
                "exceptionCountToDisablePoolIncreasingInListSDK=$exceptionCountToDisablePoolIncreasingInListSDK, " +
                "forwardEngineInListSDK=$forwardEngineInListSDK, " +
                "backwardEngineInListSDK=$backwardEngineInListSDK, " +
                "useMultiplatformBandwidthEstimator=$useMultiplatformBandwidthEstimator, " +
                "useMultiplatformBandwidthEstimatorWithPlatformSync=$useMultiplatformBandwidthEstimatorWithPlatformSync, " +
                "enableCodecTelemetryReportLogger=$enableCodecTelemetryReportLogger, " +
                "codecTelemetryReportLoggerRecordsCount=$codecTelemetryReportLoggerRecordsCount, " +
                "codecRecoverStrategy='$codecRecoverStrategy', " +
                "codecRecoverStrategyAttempts=$codecRecoverStrategyAttempts, " +
                "codecInitializationConfig=$codecInitializationConfig, " +
                "disableTooEarlyMediaCodecNativeReleaseReturnWorkaround=$disableTooEarlyMediaCodecNativeReleaseReturnWorkaround, " +
                "useNotDeprecatedExoPlayer=$useNotDeprecatedExoPlayer, " +
                "useSurfaceControl=$useSurfaceControl, " +
                "doRetryForStreamResetException=$doRetryForStreamResetException, " +
                "performPlayerReleaseOnScope=$performPlayerReleaseOnScope, " +
                "useExoPlayerMultithreadingForPreloadManager=$useExoPlayerMultithreadingForPreloadManager, " +
                "modelsNeedsSetOutputSurfaceWorkaround=$modelsNeedsSetOutputSurfaceWorkaround, " +
                "enableAsyncDecoderQueue=$enableAsyncDecoderQueue, " +
                "useLastBandwidthEstimate=$useLastBandwidthEstimate, " +
                "ignoreSeekOnSamePosition=$ignoreSeekOnSamePosition, " +
                "stuckStalledEnabled=$stuckStalledEnabled, " +
                "stuckStalledMinimumBufferForAlertMs=$stuckStalledMinimumBufferForAlertMs, " +
                "stuckStalledAlarmPeriodMs=$stuckStalledAlarmPeriodMs, " +
                "stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse=$stuckStalledFatalOnlyIfShouldContinueLoadingIsFalse, " +
                "stuckStalledProduceJustNonFatalErrors=$stuckStalledProduceJustNonFatalErrors, " +
                "stuckStalledWatchOnlySeekStalled=$stuckStalledWatchOnlySeekStalled" +
                ")"
    }


}
