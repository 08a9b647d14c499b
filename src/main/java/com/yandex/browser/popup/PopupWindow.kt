/*
 * Shows a popup over an Activity, either added straight to the activity's WindowManager as a
 * sub-panel or, for an overlay, placed inside a full-screen translucent AlertDialog. Callers set
 * the fields, then showAtCenter or showAtLocation builds the window params with
 * makeWindowLayoutParams and passes them to show. show creates the container, inflates the content
 * into it, attaches it through the PopupWindowHost, then notifies the tracker and the show
 * listener. dismiss undoes these steps in reverse. A non-null mContainerView means the popup is
 * showing, and the host holds either the dialog provider or the WindowManager that owns the
 * container.
 */
package com.yandex.browser.popup

import android.app.Activity
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.view.ViewCompat
import com.yandex.browser.RootLayoutDimensions
import com.yandex.browser.`RootLayoutDimensions$DimensionsChangeObserver`
import com.yandex.browser.base.utils.OneShotInvoker
import com.yandex.browser.ui.rootlayout.OnDrawListenerHelper
import com.yandex.yazeka.R
import org.chromium.base.ObserverList
import org.chromium.base.SafeAlertDialog

/**
 * Analog of PopupWindow for Activity + Dialog
 */
open class PopupWindow(mActivity: Activity, mTracker: PopupWindowsTracker, mRootLayoutDimensions: RootLayoutDimensions,
                  closed: Boolean) {
    /**
     * Set once in init from the constructor arguments of the same name.
     */
    @JvmField val mActivity: Activity
    @JvmField val mTracker: PopupWindowsTracker
    @JvmField val mRootLayoutDimensions: RootLayoutDimensions

    /**
     * Keyed by key code, so each key has at most one listener here; init fills in KEYCODE_BACK.
     */
    @JvmField val mOnKeyEventListeners = SparseArray<PopupWindowOnKeyEventListener>()
    @JvmField val mOnKeyEventPreImeListeners = SparseArray<PopupWindowOnKeyEventPreImeListener>()

    /**
     * Assigned in show before inflate runs and cleared in dismiss; isShowing reads only this
     * field.
     */
    @JvmField var mContainerView: PopupViewContainer? = null
    /**
     * Points at the container after inflate in both branches, because LayoutInflater.inflate with
     * attachToRoot true returns the root it attached to.
     */
    @JvmField var mContentView: View? = null
    @JvmField var mOnShowListener: OnShowListener? = null
    @JvmField var mOnDismissListener: OnDismissListener? = null
    @JvmField var mOnInflaterListener: OnInflateListener? = null
    /**
     * Layout resource that inflate inflates into the container.
     */
    @JvmField var mContentLayout = 0
    @JvmField var mReinflateOnHeightChanges = false
    /**
     * When non-null, inflate adds the content with a FrameLayout gravity instead of keeping the
     * layout's own params.
     */
    @JvmField var mContentLayoutGravity: Int? = null
    @JvmField val mWindowManager: PopupWindowHost
    /**
     * Copied into the window params by makeWindowLayoutParams; update also writes new sizes back
     * here, so a later show uses them.
     */
    @JvmField var mWidth = WindowManager.LayoutParams.MATCH_PARENT
    @JvmField var mHeight: Int = WindowManager.LayoutParams.MATCH_PARENT
    @JvmField var mBackgroundDrawable: Drawable? = null
    @JvmField var mAnimationStyle = 0
    @JvmField var mDimBackground = false
    /**
     * Applied only when mDimBackground is true.
     */
    @JvmField var mDimAmount = 0.5f
    /**
     * When false, FLAG_NOT_TOUCH_MODAL and FLAG_SPLIT_TOUCH let touches outside the popup reach
     * the windows behind it.
     */
    @JvmField var mTouchModal = true
    /**
     * Fixed at construction from the closed argument. It forces full-screen params and makes
     * update and updateAnimationStyle do nothing.
     */
    @JvmField val mIsOverlay: Boolean
    /**
     * Records the full-screen choice made by the last makeWindowLayoutParams call.
     */
    @JvmField var mIsFullScreen = false

    // default listener just dismisses the popup
    @JvmField val mDismissListener = OnTouchOutsideListener(this)
    @JvmField var mOnTouchOutsideListener: OnTouchOutsideListener? = mDismissListener

    @JvmField var mSoftInputMode: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED
    /**
     * Honoured only on API 30 and above, inside show.
     */
    @JvmField var mResizeAfterImeAnimation = false
    @JvmField var mClipToChildren = true
    /**
     * Dimension resource for the container's elevation; null gives an elevation of 0.
     */
    @JvmField var mElevationRes: Int? = null

    @JvmField val mContainerImportantForAccessibility: Int = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    /**
     * Taken from the root layout when the popup is constructed.
     */
    @JvmField var mScreenHeight: Int
    /**
     * Registered in show and removed in dismiss, so it is attached only while the popup is
     * showing.
     */
    @JvmField val mScreenHeightChangeObserver: `RootLayoutDimensions$DimensionsChangeObserver` = `PopupWindow$ScreenHeightChangeObserver`(this)
    @JvmField val mDefaultContentDescription: String

    @JvmField val mMainLooperHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * show posts this with zero delay after onShow, so onFullyShown runs on a later pass of the
     * main looper. dismiss removes it, so a popup closed before that pass never gets onFullyShown.
     */
    @JvmField val mFullyShownRunnable: Runnable = Runnable {
        mMainLooperHandler.removeCallbacks(mFullyShownRunnable)
        mOnShowListener?.onFullyShown()
    }

    interface RunnableCallback {
        fun onRun()
    }

    interface OnShowListener : PopupWindowOnShowListener {
        /** Called once the shown window has been drawn; most listeners need only onShow. */
        fun onFullyShown() {}
    }

    /** Outside touches go to [target]'s container, which dismisses [target] on ACTION_OUTSIDE. */
    class OnTouchOutsideListener(@JvmField val target: Any)

    fun interface OnDismissListener : PopupWindowOnDismissListener

    fun interface OnInflateListener : PopupWindowOnInflateListener

    fun interface OnKeyEventListener : PopupWindowOnKeyEventListener

    fun interface OnKeyEventPreImeListener : PopupWindowOnKeyEventPreImeListener

    open class PopupViewContainer(window: PopupWindow, context: Context) : PopupWindowPopupViewContainer(window, context)

    // additional callback to check whether window has been drawn
    @JvmField val mFirstFrameListeners = ObserverList<RunnableCallback>()
    @JvmField var mIsAutoClosable = true

    init {
        this.mActivity = mActivity
        this.mTracker = mTracker
        this.mRootLayoutDimensions = mRootLayoutDimensions
        // Back dismisses the popup. Listeners are keyed by key code, so each key has at most one
        // listener; a later put for KEYCODE_BACK replaces this default.
        mOnKeyEventListeners.put(KeyEvent.KEYCODE_BACK, OnKeyEventListener { dismiss(true) })
        // An overlay shows inside a dialog; any other popup goes straight to the WindowManager.
        mWindowManager = PopupWindowHost(mActivity, closed)
        mIsOverlay = closed
        mScreenHeight = mRootLayoutDimensions.mScreenHeight
        mDefaultContentDescription = mActivity.resources.getString(R.string.popup_default_description)
    }

    /**
     * Open so subclasses can supply their own container. The container is marked not important for
     * accessibility through mContainerImportantForAccessibility.
     */
    open fun createContainerView(context: Context): PopupViewContainer {
        val containerView = PopupViewContainer(this, context)
        containerView.importantForAccessibility = mContainerImportantForAccessibility
        return containerView
    }

    /**
     * Closes the popup window.
     */
    fun dismiss() {
        dismiss(false)
    }

    /**
     * Closes the popup window.
     */
    fun dismiss(dismissInvoke: Boolean) {
        if (isShowing()) {
            mMainLooperHandler.removeCallbacks(mFullyShownRunnable)
            mRootLayoutDimensions.removeObserver(mScreenHeightChangeObserver)
            val container = mContainerView
            val tmp = mWindowManager
            tmp.mDialogProvider?.dismiss()
            val wm = tmp.windowManager
            if (wm != null) {
                // Removes the view synchronously, so the container is detached before the host and
                // mContainerView are cleared.
                wm.removeViewImmediate(container)
            }
            tmp.mDialogProvider = null
            tmp.windowManager = null
            // Clearing this makes isShowing false before the tracker hears of the dismissal.
            mContainerView = null
            mTracker.onDismiss(this)
            if (dismissInvoke) {
                mOnDismissListener?.onDismiss()
            }
        }
    }

    /**
     * Needs a non-null mContainerView when a gravity is set. Each call replaces the content, so it
     * can be repeated while showing. The accessibility pane title and content description are set
     * on whatever mContentView ends up being.
     */
    fun inflate() {
        val contentLayoutGravity = mContentLayoutGravity
        val mActivity = mActivity

        // Removes earlier content so that inflating again replaces views rather than stacking
        // them.
        mContainerView?.removeAllViews()

        if (contentLayoutGravity == null) { // default case
            mContentView = LayoutInflater.from(mActivity).inflate(
                    mContentLayout, mContainerView, true
            )
        } else {
            // Inflated without attaching so that its own width and height can be reused in
            // FrameLayout params carrying the chosen gravity.
            val inflate = LayoutInflater.from(mActivity).inflate(mContentLayout, mContainerView, false)
            mContainerView!!.addView(inflate, FrameLayout.LayoutParams(inflate.layoutParams.width,
                    inflate.layoutParams.height, contentLayoutGravity))
            mContentView = mContainerView
        }
        ViewCompat.setAccessibilityPaneTitle(mContentView!!, mDefaultContentDescription)
        mContentView!!.contentDescription = mDefaultContentDescription
        mOnInflaterListener?.onViewInflated(mContentView!!)
    }

    fun isShowing() = mContainerView != null

    /**
     * An overlay always gets full-screen params. For example, showAtCenter on an overlay passes
     * false, isFullScreen is still true, and gravity becomes BOTTOM. The token comes from the
     * activity's decor view, because a sub-panel window must be tied to the activity's window.
     */
    fun makeWindowLayoutParams(fullscreen: Boolean): WindowManager.LayoutParams {
        val isFullScreen = fullscreen || mIsOverlay
        val windowParams = WindowManager.LayoutParams()
        mIsFullScreen = isFullScreen
        windowParams.width = mWidth
        windowParams.height = mHeight
        if (isFullScreen) {
            windowParams.gravity = Gravity.BOTTOM
        } else {
            windowParams.gravity = Gravity.CENTER
        }

        windowParams.token = mActivity.window.decorView.windowToken
        windowParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_SUB_PANEL

        windowParams.windowAnimations = mAnimationStyle
        windowParams.format = PixelFormat.TRANSLUCENT
        windowParams.softInputMode = mSoftInputMode

        if (mDimBackground) {
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            windowParams.dimAmount = mDimAmount
        }
        // FLAG_WATCH_OUTSIDE_TOUCH delivers ACTION_OUTSIDE events to the container for
        // outside-touch dismissal.
        windowParams.flags = windowParams.flags or (WindowManager.LayoutParams.FLAG_LAYOUT_ATTACHED_IN_DECOR
                or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
        if (!mTouchModal) {
            windowParams.flags = windowParams.flags or (WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    or WindowManager.LayoutParams.FLAG_SPLIT_TOUCH)
        }

        // Full-screen popups extend into display cutouts and may lay out beyond the screen insets.
        if (isFullScreen) {
            windowParams.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            windowParams.flags = windowParams.flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        }
        windowParams.setTitle(mDefaultContentDescription)

        return windowParams
    }

    /**
     * Returns early if already showing, so a second call keeps the first window and ignores the
     * new params.
     */
    fun show(windowParams: WindowManager.LayoutParams) {
        val context = mActivity
        // Results are intentionally unused
        context.isFinishing
        Looper.getMainLooper()
        Looper.myLooper()
        if (isShowing()) {
            return
        }
        mRootLayoutDimensions.addObserver(mScreenHeightChangeObserver)

        val containerView = createContainerView(context)
        // Must be set before inflate, which reads mContainerView.
        mContainerView = containerView

        if (mResizeAfterImeAnimation && Build.VERSION.SDK_INT >= 30) {
            // On API 30 and above the window no longer lays out within the decor and fits only
            // system-bar insets. PopupWindowInsetAnimation then handles resizing around the IME
            // animation.
            windowParams.flags = windowParams.flags and WindowManager.LayoutParams.FLAG_LAYOUT_ATTACHED_IN_DECOR.inv()
            windowParams.setFitInsetsTypes(WindowInsets.Type.systemBars())
            val insetAnimationCallback = PopupWindowInsetAnimation(containerView)
            ViewCompat.setWindowInsetsAnimationCallback(containerView, insetAnimationCallback)
        }

        // Add listener and fire onFirstFrame when the window is attached and there is a frame drawn
        val contentView = mContainerView as View
        // The first-frame machinery is installed only if listeners are registered when show runs.
        // The invoker loops over the list when it fires, so listeners added after show but before
        // that point are still called.
        if (!mFirstFrameListeners.isEmpty) {
            val drawListenerHelper = OnDrawListenerHelper()
            contentView.addOnAttachStateChangeListener(drawListenerHelper)
            // The attach listener sees only future attachments, so an already attached view is
            // handed to it directly.
            if (contentView.isAttachedToWindow) {
                drawListenerHelper.onViewAttachedToWindow(contentView)
            }
            val oneShotRunnableInvoker = OneShotInvoker(Runnable { for (listener in mFirstFrameListeners) listener.onRun() }, 0)
            drawListenerHelper.addListener(PopupWindowDrawListener(drawListenerHelper, oneShotRunnableInvoker))
        }

        if (mBackgroundDrawable != null) {
            mContainerView?.background = mBackgroundDrawable
        }

        mContainerView?.clipChildren = mClipToChildren
        mContainerView?.elevation = if (mElevationRes != null) context.resources.getDimension(mElevationRes!!) else 0.0f
        mContainerView?.clipToOutline = false

        // Runs after background, clipping and elevation are set on the container and before the
        // container is attached to a window.
        inflate()

        val containerView1 = mContainerView
        val tmp = mWindowManager
        if (containerView1 != null) {
            val isAsDialog = tmp.asDialog

            val adjustedContext = tmp.activity
            // In the dialog path the window params go onto the container itself, and the
            // SafeAlertDialog is kept in the host so dismiss can close it. Otherwise the container
            // is added to the activity's WindowManager, which is kept for removal and updates.
            if (isAsDialog) {
                val builder = AlertDialog.Builder(adjustedContext,
                        R.style.FullscreenTranslucentPopupTheme)
                containerView1.layoutParams = windowParams
                containerView1.filterTouchesWhenObscured = true
                builder.setView(containerView1)
                val dialog = builder.create()
                val window = SafeAlertDialog(dialog, 25)
                window.show()
                tmp.mDialogProvider = window
            } else {
                val wm = adjustedContext.windowManager
                wm.addView(containerView1, windowParams)
                tmp.windowManager = wm
            }
        }

        // The tracker is told only after the window has been attached; onFullyShown is deferred
        // only when a show listener is set.
        mTracker.onShow(this)
        mOnShowListener?.let {
            it.onShow()
            mMainLooperHandler.postDelayed(mFullyShownRunnable, 0)
        }
    }

    fun showAtCenter() {
        val params = makeWindowLayoutParams(false)
        show(params)
    }

    /**
     * x and y are offsets from the edges named by gravity; an overlay still gets the full-screen
     * flags from makeWindowLayoutParams.
     */
    fun showAtLocation(gravity: Int, x: Int, y: Int) {
        val params = makeWindowLayoutParams(false)
        params.gravity = gravity
        params.x = x
        params.y = y
        show(params)
    }

    /**
     * Does nothing when the popup isn't showing, has no content, or is an overlay. Only width and
     * height are saved back into fields. Position and gravity changes live only in the current
     * window params.
     */
    fun update(gravity: Int, x: Int, y: Int, width: Int, height: Int) {
        if (!isShowing() || mContentView == null || mIsOverlay) {
            return
        }
        val containerView = mContainerView!!
        val p = containerView.layoutParams as WindowManager.LayoutParams
        if (p.gravity != gravity) {
            p.gravity = gravity
        }
        if (p.x != x) {
            p.x = x
        }
        if (p.y != y) {
            p.y = y
        }
        if (p.width != width) {
            mWidth = width
            p.width = width
        }
        if (p.height != height) {
            mHeight = height
            p.height = height
        }

        // A dialog-hosted container gets its params reapplied and is laid out again; a
        // WindowManager-hosted one is updated through updateViewLayout.
        val dialog = mWindowManager
        if (dialog.mDialogProvider != null) {
            containerView.layoutParams = p
            containerView.requestLayout()
        }
        val wm = dialog.windowManager
        wm?.updateViewLayout(containerView, p)
    }

    /**
     * Changes only the current window's params; mAnimationStyle is left as it was, so the next
     * show uses the old style.
     */
    fun updateAnimationStyle(animationStyle: Int) {
        if (mContainerView == null || mIsOverlay) {
            return
        }
        val p = mContainerView?.layoutParams as WindowManager.LayoutParams
        p.windowAnimations = animationStyle
        val containerView = mContainerView
        val dialog = mWindowManager
        if (dialog.mDialogProvider != null) {
            containerView?.layoutParams = p
            containerView?.requestLayout()
        }
        val wm = dialog.windowManager
        wm?.updateViewLayout(containerView, p)
    }
}
