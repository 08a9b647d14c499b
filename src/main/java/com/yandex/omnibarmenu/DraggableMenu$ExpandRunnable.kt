package com.yandex.omnibarmenu

import com.yandex.browser.omnibar.bars.address.phone.sliding.SlidingMenuAnchors

/**
 * Posted by [DraggableMenu.expandMenu] once the view is built: scrolls the sliding panel to the
 * expanded anchor. Moved out of com.yandex.io.JniAliceCapabilityLambda9 (kind 15) beside its only
 * creator, body unchanged.
 */
class `DraggableMenu$ExpandRunnable`(@JvmField val target: Any) : Runnable {
    override fun run() {
        target as DraggableMenu
        val slidingMenuAnchors = (target as DraggableMenu).menuAnchors
            .get() as SlidingMenuAnchors
        val mSlidingPanel = slidingMenuAnchors.mSlidingPanel
        // Without a sliding panel there is nothing to scroll, so the pending anchor is
        // left unchanged.
        if (mSlidingPanel != null) {
            val mPositionKeeper = slidingMenuAnchors.mPositionKeeper
            // The pending anchor is recorded before scrolling, so the keeper knows the
            // target while the scroll animates.
            mPositionKeeper.mPendingAnchor = slidingMenuAnchors.mExpandedAnchor
            mSlidingPanel.smoothScrollToAnchor(mPositionKeeper.mPendingAnchor)
        }
    }
}
