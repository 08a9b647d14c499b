/*
 * Forwards a popup's dismissal to whichever owner object it was built for, with `classId` choosing
 * the branch and the cast that `owner` must satisfy. A mismatched owner throws
 * `ClassCastException`. `DropdownPopupWindowImpl` creates id 0 and adds it to its
 * `AnchoredPopupWindow`'s dismiss listeners. The fallback branch is the `AnchoredPopupWindow`'s
 * own dismissal, which notifies those listeners in turn.
 */
package org.chromium.ui

import android.widget.PopupWindow
import androidx.appcompat.view.menu.MenuPopupHelper
import com.yandex.smartcam.view.balloon.BalloonPopup
import org.chromium.components.browser_ui.widget.textbubble.TextBubble
import org.chromium.content.browser.input.SelectPopupDialog
import org.chromium.ui.widget.AnchoredPopupWindow

class DropdownDismissListener(
    @JvmField val owner: Any,
    @JvmField val classId: Int
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        when (classId) {
            0 -> {
                // Undoes the setup from the `DropdownPopupWindowImpl` constructor: it dismisses
                // the anchored popup, detaches the layout listener that re-shows it on each anchor
                // layout, and clears the anchor's tag that pointed back at the owner.
                owner as DropdownPopupWindowImpl
                (owner.mAnchoredPopupWindow as AnchoredPopupWindow).dismiss()
                owner.mAnchorView.removeOnLayoutChangeListener(owner.mLayoutChangeListener as DropdownLayoutChangeListener)
                owner.mAnchorView.setTag(null)
            }

            1 -> {
                // onDismiss is protected in the library, so it is reached by reflection.
                MenuPopupHelper::class.java.getDeclaredMethod("onDismiss").apply { isAccessible = true }.invoke(owner)
            }

            2 -> {
                // The current balloon is cleared before the callback runs, so the callback already
                // sees no active balloon.
                owner as BalloonPopup
                owner.currentBalloon = null
                owner.onDismiss.invoke()
            }

            3 -> {
                owner as TextBubble
                // Removes this bubble from the shared set, then publishes the new size, so the
                // supplier's count always matches the remaining bubbles.
                val hashSet = TextBubble.sBubbles
                hashSet.remove(owner)

                val countSupplier = TextBubble.sCountSupplier
                countSupplier.set(hashSet.size)
            }

            // A dismissal reports a null selection, meaning nothing was picked.
            4 -> {
                (owner as SelectPopupDialog).notifySelection(null)
            }

            else -> {
                owner as AnchoredPopupWindow
                // The touch flag is cleared whether or not the dismissal is ignored.
                if (owner.mBeingDismissedByTouch) {
                    owner.mBeingDismissedByTouch = false
                }
                // When the dismissal is not ignored, it cancels any pending delayed dismiss,
                // notifies each registered listener, and only then stops both rect providers.
                if (!owner.mIgnoreDismissal) {
                    owner.mHandler.removeCallbacks(owner.mDismissRunnable)

                    val dismissListener = owner.mDismissListeners.iterator()
                    while (dismissListener.hasNext()) {
                        (dismissListener.next() as PopupWindow.OnDismissListener).onDismiss()
                    }
                    owner.mRectProvider.stopObserving()
                    owner.mViewportRectProvider.stopObserving()
                }
            }
        }
    }
}
