package com.yandex.experiments

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import kotlin.jvm.internal.Ref
import org.chromium.base.ApplicationState
import org.chromium.base.`ApplicationStatus$ApplicationStateListener`

/**
 * Listener which requests loading experiments when app moves into foreground, if such loading is enabled by the feature params.
 * The first foreground request uses its own obsolescence time.
 * When the app moves to background listener updates the saved state of app.
 */
class ExperimentsLoaderStateListener(
    private val foregroundFlag: Ref.BooleanRef,
    private val loader: ExperimentsLoader,
    private val firstRequestFlag: Ref.BooleanRef,
) : `ApplicationStatus$ApplicationStateListener` {
    /**
     * Paused activities count as foreground too, so only a move between background and foreground
     * matters here.
     */
    override fun onApplicationStateChange(newState: Int) {
        val isForeground = newState == ApplicationState.HAS_RUNNING_ACTIVITIES ||
                newState == ApplicationState.HAS_PAUSED_ACTIVITIES
        // Repeated callbacks with the same foreground state do nothing, so one foreground move
        // queues at most one load.
        if (isForeground != foregroundFlag.element) {
            foregroundFlag.element = isForeground
            if (isForeground) {
                val isFirstRequest = firstRequestFlag.element
                if (ConfigCore.getParam(Features.FLEXIBLE_EXPERIMENTS_LOADING, "on_bring_to_foreground_loading_enabled", false)) {
                    val freshness = if (isFirstRequest) ConfigCore.getParam(Features.FLEXIBLE_EXPERIMENTS_LOADING, "obsolescence_time_for_first_on_foreground_request_ms", 0) else ConfigCore.getParam(Features.FLEXIBLE_EXPERIMENTS_LOADING, "obsolescence_time_for_on_foreground_request_ms", 0)
                    loader.mIdleTaskSchedulerLazy.addTask(ExperimentsLoaderIdleTask(loader, freshness.toLong(), 0))
                }
                // Cleared even when foreground loading is disabled, so the first-request
                // obsolescence time applies only to the very first foreground move.
                firstRequestFlag.element = false
            }
        }
    }
}
