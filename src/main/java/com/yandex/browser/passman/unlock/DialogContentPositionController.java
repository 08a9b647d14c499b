/*
 * Keeps the unlock dialog's window no taller than the screen area between the current root
 * margins. startListeningViewPortChanges takes the container and attaches layout, attach-state,
 * global layout and root dimension listeners. updateDialogWindow recomputes the window height from
 * mMeasuredHeight. stopListeningViewPortChanges detaches all of these listeners.
 */
package com.yandex.browser.passman.unlock;

import android.app.Application;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;

import androidx.appcompat.view.menu.StandardMenuPopup$1;

import com.yandex.browser.RootLayoutDimensions;
import com.yandex.browser.ui.insets.StatusBarView$1;
import com.yandex.browser.ui.insets.SystemBarView$1;

public final class DialogContentPositionController {
    public final Application mContext;
    public final RootLayoutDimensions mRootLayoutDimensions;

    public final DialogContentPositionListener mOnLayoutChangeListener;

    public final StatusBarView$1 mDimensionsChangeObserver;

    public final SystemBarView$1 mOnAttachStateChangeListener;
    public final StandardMenuPopup$1 mOnGlobalLayoutListener;

    public View mContainer;

    /**
     * Stays -1 unless changed. -1 is below any nonnegative available height, so the window then
     * wraps its content.
     */
    public int mMeasuredHeight = -1;

    /**
     * Limits the dialog window height to the screen area left between the current margins.
     */
    public static void updateDialogWindow(DialogContentPositionController controller) {
        View container = controller.mContainer;
        View parent;
        if (container == null) {
            parent = null;
        } else {
            // The container's parent is treated as the view added to the window manager. Its
            // layout params are cast to WindowManager.LayoutParams, and updateViewLayout needs a
            // view that was added to that window manager.
            parent = (View) container.getParent();
        }
        // "window" is Context.WINDOW_SERVICE.
        ViewManager windowManager = (WindowManager) controller.mContext.getSystemService("window");
        if (controller.mContainer != null && parent != null && windowManager != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) parent.getLayoutParams();
            if (layoutParams != null) {
                RootLayoutDimensions rootLayoutDimensions = controller.mRootLayoutDimensions;
                int screenHeight = rootLayoutDimensions.mScreenHeight;
                Rect currentMargins = rootLayoutDimensions.mCurrentMargins;
                // Example: screen height 2000 with margins top 100 and bottom 150 gives 1750. A
                // measured height of 1800 caps the window at 1750, while 1200 leaves it at -2
                // (WRAP_CONTENT).
                int availableHeight = screenHeight - currentMargins.top - currentMargins.bottom;
                layoutParams.height = controller.mMeasuredHeight <= availableHeight ? -2 : availableHeight;
                windowManager.updateViewLayout(parent, layoutParams);
            }
        }
    }

    public DialogContentPositionController(final Application context,
                                           final RootLayoutDimensions rootLayoutDimensions) {
        // Listener 0 casts its view to ScrollView and scrolls it to the bottom after each layout,
        // so the container passed in must be a ScrollView.
        mOnLayoutChangeListener = new DialogContentPositionListener(0);
        mDimensionsChangeObserver = new StatusBarView$1(this, 2);
        mOnAttachStateChangeListener = new SystemBarView$1(this, 11);
        mOnGlobalLayoutListener = new StandardMenuPopup$1(this, 2);
        mContext = context;
        mRootLayoutDimensions = rootLayoutDimensions;
    }

    /**
     * Call stopListeningViewPortChanges before passing another container. This method overwrites
     * mContainer, after which this class can no longer remove the earlier container's listeners.
     */
    public final void startListeningViewPortChanges(View container) {
        mContainer = container;
        container.addOnLayoutChangeListener(mOnLayoutChangeListener);
        mContainer.addOnAttachStateChangeListener(mOnAttachStateChangeListener);
        mContainer.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
        mRootLayoutDimensions.addObserver(mDimensionsChangeObserver);
    }

    public final void stopListeningViewPortChanges() {
        // The dimensions observer is removed even without a container. mContainer is cleared at
        // the end, so a second call skips the view part.
        mRootLayoutDimensions.removeObserver(mDimensionsChangeObserver);
        View container = mContainer;
        if (container != null) {
            container.removeOnLayoutChangeListener(mOnLayoutChangeListener);
            mContainer.removeOnAttachStateChangeListener(mOnAttachStateChangeListener);
            mContainer.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            mContainer = null;
        }
    }
}
