package ru.yandex.video.player.parameters

/**
 * When a stall counts as stuck: the alarm checks every [alarmPeriodMs] whether at least
 * [minimumBufferForAlertMs] is buffered; [produceJustNonFatalErrors] and
 * [fatalOnlyIfShouldContinueLoadingIsFalse] limit when the error is fatal, and
 * [watchOnlySeekStalled] watches only stalls after a seek.
 */
data class StuckStalledConfig(
    @JvmField val minimumBufferForAlertMs: Long,
    @JvmField val alarmPeriodMs: Long,
    @JvmField val fatalOnlyIfShouldContinueLoadingIsFalse: Boolean,
    @JvmField val produceJustNonFatalErrors: Boolean,
    @JvmField val watchOnlySeekStalled: Boolean,
)
