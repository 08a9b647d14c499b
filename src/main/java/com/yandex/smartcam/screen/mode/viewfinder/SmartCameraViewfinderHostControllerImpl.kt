/*
 * Wraps the viewfinder controller and buffers its calls while locked: each setter either forwards
 * at once or keeps the latest request in a pending field, and unlock replays them when the lock
 * count reaches zero. Hint calls are also held back by a second flag until the pool's channel
 * callback runs. Explicit frame and hint requests are remembered so implicit ones cannot override
 * them.
 */
package com.yandex.smartcam.screen.mode.viewfinder

import android.animation.ValueAnimator
import android.graphics.RectF
import android.util.SizeF
import com.yandex.div.legacy.viewpool.AdvanceViewPool
import com.yandex.smartcam.screen.mode.viewfinder.hint.Hint
import com.yandex.xplat.xflags.Flag
import io.ktor.events.Events

class SmartCameraViewfinderHostControllerImpl(
    val controller: SmartCameraViewfinderControllerImpl,
    viewPool: AdvanceViewPool
) : SmartCameraViewfinderController {

    /**
     * unlock subtracts one; at 2 the first unlock leaves 1 and returns, the second reaches 0 and
     * replays pending calls.
     */
    var lockCount: Int = 0

    /**
     * Starts true, so hint calls are buffered until the channel callback added in init clears it.
     */
    var hintLocked: Boolean = true
    var autoHideFrame: Boolean = false

    /**
     * null means no explicit request yet; an explicit false stops setFrameVisibleImplicitly from
     * showing the frame.
     */
    var explicitFrameVisible: Boolean? = null
    var explicitHintVisible: Boolean? = null

    var pendingFrameSize: SizeF? = null
    var pendingModeCover: Flag? = null
    var pendingFrameVisible: Boolean? = null
    var pendingModeCoverVisible: Boolean? = null
    var pendingBackgroundColor: Int? = null
    var pendingResetBackgroundColor = false
    var pendingHint: Hint? = null
    var pendingHintVisible: Boolean? = null

    val allLocked get() = lockCount > 0

    init {
        // Replaces the cover helper's onClick with an Events object bound to this host, which the
        // inner controller notifies of cover visibility changes.
        controller.modeCoverController.onClick = Events(this, 16)
        @Suppress("UNCHECKED_CAST")
        (viewPool.channels as ArrayList<() -> Unit>).add {
            hintLocked = false
            applyPendingHint()
        }
    }

    override fun getFrameRect(): RectF {
        return controller.getFrameRect()
    }

    override fun setFrameVisible(visible: Boolean) {
        explicitFrameVisible = visible
        if (allLocked) {
            pendingFrameVisible = visible
        } else {
            controller.setFrameVisible(visible)
        }
    }

    fun setFrameVisibleImplicitly(visible: Boolean, autoHide: Boolean) {
        // After setFrameVisible(false), an implicit show returns here and leaves autoHideFrame
        // unchanged; implicit hides still pass.
        if (visible && explicitFrameVisible == false) {
            return
        }
        autoHideFrame = autoHide

        if (allLocked) {
            pendingFrameVisible = visible
        } else {
            controller.setFrameVisible(visible)
        }
    }

    override fun setHint(hint: Hint) {
        explicitHintVisible = true
        if (allLocked || hintLocked) {
            pendingHint = hint
            // Clearing the pending visibility keeps an older hide request from overriding the new
            // hint, which the inner controller marks visible.
            pendingHintVisible = null
        } else {
            controller.setHint(hint)
        }
    }

    override fun setHintVisible(visible: Boolean) {
        explicitHintVisible = visible
        setHintVisibleInternal(visible)
    }

    fun setHintVisibleInternal(visible: Boolean) {
        if (allLocked || hintLocked) {
            pendingHintVisible = visible
        } else {
            controller.setHintVisible(visible)
        }
    }

    override fun setModeCover(tcaSettings: Flag) {
        if (allLocked) {
            pendingModeCover = tcaSettings
            // A new cover discards any earlier pending visibility request.
            pendingModeCoverVisible = null
        } else {
            controller.setModeCover(tcaSettings)
        }
    }

    // Always hides the mode cover; the requested value is ignored
    override fun setModeCoverVisible(visible: Boolean) {
        if (allLocked) {
            pendingModeCoverVisible = false
        } else {
            controller.setModeCoverVisible(false)
        }
    }

    fun applyPendingHint() {
        if (allLocked || hintLocked) return
        // The hint goes before its visibility so a later hide request still wins; both fields are
        // cleared whether or not they were set.
        pendingHint?.let(controller::setHint)
        pendingHintVisible?.let(controller::setHintVisible)
        pendingHint = null
        pendingHintVisible = null
    }

    fun unlock() {
        val backgroundColorController = controller.backgroundColorController
        // Inside run, setModeCover, setModeCoverVisible and setFrameVisible resolve to the inner
        // controller's methods, so replayed calls skip this host's lock checks; lockCount and the
        // pending fields still belong to the host.
        controller.run {

            lockCount--
            if (allLocked) {
                return
            }

            // Replays in a fixed order: frame size, cover content, cover visibility, hint, frame
            // visibility, then background color.
            pendingFrameSize?.let { size ->
                sizeController.setSize(size.width, size.height)
                pendingFrameSize = null
            }

            pendingModeCover?.let { modeCover ->
                setModeCover(modeCover)
                pendingModeCover = null
            }

            pendingModeCoverVisible?.let { pending ->
                setModeCoverVisible(pending)
                pendingModeCoverVisible = null
            }

            applyPendingHint()

            pendingFrameVisible?.let { pending ->
                setFrameVisible(pending)
                pendingFrameVisible = null
            }

            pendingBackgroundColor?.let { color ->
                backgroundColorController.setBackgroundColor(color)
                pendingBackgroundColor = null
            }

            // A reset cancels the background animator stored in message and reapplies the color
            // held in code.
            if (pendingResetBackgroundColor) {
                (backgroundColorController.message as ValueAnimator?)?.cancel()
                backgroundColorController.setBackgroundColor(
                    backgroundColorController.code
                )
                pendingResetBackgroundColor = false
            }

        }
    }
}
