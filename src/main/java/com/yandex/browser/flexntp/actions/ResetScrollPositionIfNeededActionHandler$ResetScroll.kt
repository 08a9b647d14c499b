package com.yandex.browser.flexntp.actions

import com.yandex.searchapp.flexntp.FlexNtpScrollStateUpdater

/**
 * The scroll reset queued for one updater until its shared data is received (the role of the
 * merged RecordingRunnableLambda0 kind 25, body unchanged).
 */
class `ResetScrollPositionIfNeededActionHandler$ResetScroll`(private val captured: FlexNtpScrollStateUpdater) :
    (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        with(captured) {
            val needToScroll = isLastRequestWithPullToRefresh
            // Scrolls after a pull-to-refresh request, or when already at the initial
            // position. In both cases the pull-to-refresh flag is cleared afterwards.
            if (needToScroll || flexNtpScrollController.isInInitialPosition) {
                flexNtpScrollController.scrollToInitialPosition(isLastRequestWithPullToRefresh)
                isLastRequestWithPullToRefresh = false
            }
            return Unit
        }
    }
}
