/*
 * Serves as animation callbacks for the action mode UI of an AppCompatDelegateImpl, with classId
 * choosing how target is read. With 0, target is cast directly; with 1, the delegate is reached
 * through AppCompatDelegateImplSecondListener.appModel; with any other value, it is reached
 * through RootLock.mStack. For 0 and 1, start makes the action mode view visible, and end pins its
 * alpha at 1 and clears mFadeAnim. For other values, start does nothing, and end hides the view
 * and ends the action mode.
 */
package androidx.appcompat.app

import android.view.View

import androidx.core.view.ViewCompat

import com.galraro.slab.SlabHooks
import com.yandex.browser.root.RootLock

class AppCompatDelegateImplAnimatorListener(val target: Any, val classId: Int) :
    SlabHooks() {

    override fun onAnimationStart(view: View) {
        when (this.classId) {
            0 -> {
                val appCompatDelegateImpl = target as AppCompatDelegateImpl
                appCompatDelegateImpl.mActionModeView.visibility = View.VISIBLE
                // requestApplyInsets takes a View, so a parent of any other type is skipped.
                if (appCompatDelegateImpl.mActionModeView.parent is View) {
                    ViewCompat.requestApplyInsets(appCompatDelegateImpl.mActionModeView.parent as View)
                }
            }

            1 -> {
                (target as AppCompatDelegateImplSecondListener).appModel.mActionModeView.visibility =
                    View.VISIBLE
            }

            else -> {
            }
        }
    }

    override fun onAnimationEnd(view: View) {
        when (this.classId) {
            0 -> {
                val appCompatDelegateImpl = target as AppCompatDelegateImpl
                // Alpha is forced to 1 so the view ends fully opaque whatever value the animation
                // last set. Detaching the listener and nulling mFadeAnim leave no fade recorded as
                // running.
                appCompatDelegateImpl.mActionModeView.alpha = 1.0f
                appCompatDelegateImpl.mFadeAnim.setListener(null)
                appCompatDelegateImpl.mFadeAnim = null
            }

            1 -> {
                val secondAnimatorListener = target as AppCompatDelegateImplSecondListener
                secondAnimatorListener.appModel.mActionModeView.alpha = 1.0f
                secondAnimatorListener.appModel.mFadeAnim.setListener(null)
                secondAnimatorListener.appModel.mFadeAnim = null
            }

            else -> {
                val animatorListener = target as RootLock
                val appCompatDelegateImpl2 = animatorListener.mStack
                        as AppCompatDelegateImpl
                appCompatDelegateImpl2.mActionModeView.visibility = 8
                // A popup, if present, is dismissed; only without one are the parent's insets
                // reapplied.
                if (appCompatDelegateImpl2.mActionModePopup != null) {
                    appCompatDelegateImpl2.mActionModePopup!!.dismiss()
                } else if (appCompatDelegateImpl2.mActionModeView.parent is View) {
                    ViewCompat.requestApplyInsets(
                        appCompatDelegateImpl2.mActionModeView.parent as View
                    )
                }
                // killMode runs before the fade is cleared, and insets of mSubDecor are requested
                // again once the view is hidden.
                appCompatDelegateImpl2.mActionModeView.killMode()
                appCompatDelegateImpl2.mFadeAnim.setListener(null)
                appCompatDelegateImpl2.mFadeAnim = null
                ViewCompat.requestApplyInsets(appCompatDelegateImpl2.mSubDecor)
            }
        }
    }
}
