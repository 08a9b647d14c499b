/*
 * Collapses the omnibox when the content position moves away from the header height, and expands
 * it when the view state controller reports state 3. While the container is shown, hiding of the
 * browser controls is locked. controlsExpanded starts as null, so the first request is applied
 * without animation and later ones are animated. Once the controls are collapsed, position updates
 * are ignored, and only the state change expands them again.
 */
package com.yandex.browser.turboapps.wow

import android.content.Context
import android.os.Handler
import com.yandex.browser.omnibar.bars.collapsed.SentryBrowserControlsController
import com.yandex.browser.tabs.turboapps.wow.BrowserControlsApiImpl
import com.yandex.browser.tabs.turboapps.wow.WowFeatureAggregator
import com.yandex.yazeka.R
import kotlin.math.abs

/**
 * Manages collapsing and expanding of the browser controls.
 */
class WowBrowserControlsManager(

    context: Context,

    private val browserControlsManager: BrowserControlsApiImpl,

    private val stateController: WowViewStateController,

    private val features: WowFeatureAggregator

) : `WowShowDispatcher$Showable`,
    WowViewStateController.PositionObserver,
    WowViewStateController.StateObserver {

    private val handler = Handler()

    private val omniboxExpandTolerance = context.resources.getDimension(R.dimen.bro_wow_omnibox_expand_tolerance)

    /**
     * Null until the first request, which is how the first change is told apart and applied
     * without animation.
     */
    private var controlsExpanded: Boolean? = null

    private fun setControlsExpanded(expanded: Boolean) {
        val animated = controlsExpanded != null
        controlsExpanded = expanded
        if (expanded) {
            if (animated) {
                browserControlsManager.omniboxCollapseController.requestExpandAnimated()
            } else {
                browserControlsManager.omniboxCollapseController.requestExpand()
            }
        } else {
            if (animated) {
                val omniboxCollapseController = browserControlsManager.omniboxCollapseController
                // An animated collapse starts only if no collapse is already targeted and a
                // delegate exists. The target flag stores what collapseOmnibox returns. With no
                // delegate, nothing is collapsed, even though controlsExpanded is already false.
                if (!omniboxCollapseController.mIsCollapsedTarget) {
                    val delegate = omniboxCollapseController.mDelegate
                    if (delegate != null) {
                        omniboxCollapseController.mIsCollapsedTarget =
                            SentryBrowserControlsController.collapseOmnibox(delegate.reporter as SentryBrowserControlsController, true)
                    }
                }
            } else {
                browserControlsManager.omniboxCollapseController.requestCollapse()
            }
        }
    }

    private val controlInitRunnable = Runnable { }

    override fun onHide() {
        handler.removeCallbacks(controlInitRunnable)
        // Releases the hide lock taken with the same argument in onShow.
        browserControlsManager.lockController.unlockHide(256)
    }

    override fun onPositionChanged(position: Float) {
        if (controlsExpanded == false) {
            return
        }
        // Small offsets around the header height keep the controls as they are.
        if (abs(position - features.headerHeight) < omniboxExpandTolerance) {
            return
        }
        // For example, with a header height of 100 and a tolerance of 8, position 95 is ignored
        // while position 120 collapses the controls.
        setControlsExpanded(false)
    }

    override fun onShow() {
        browserControlsManager.lockController.lockHide(256)
    }

    override fun onStateChanged(newState: Int) {
        if (newState == 3) {
            setControlsExpanded(true)
        }
    }
}
