/*
 * Keeps two windows over other apps: an overlay view placed from provider-supplied bounds, and a
 * swipe bar strip whose band is computed against the real display height. The constructor
 * registers component callbacks, converts the configured screen size to pixels, builds the overlay
 * window params through invalidateBounds, adds the overlay, then computes the swipe rectangle and
 * adds the swipe view hidden. updateDimensions reads mWindowParams, so invalidateBounds must have
 * run first. showSwipeBar and fadeOutSwipeBar animate the swipe view's alpha over 300 ms through
 * its shared ViewPropertyAnimator.
 */
package com.yandex.overlayview;

import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.view.ViewGroupKtApp;

import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel$$ExternalSyntheticLambda2;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.div.DivErrorsReporterImpl;
import com.yandex.browser.ui.insets.SystemBarView$1;
import com.yandex.div.zoom.ZoomTouchListener;
import com.yandex.iot.web.di.WebModule;

import org.chromium.ui.gfx.ViewConfigurationHelper$1;

import yads.yf1;

public final class OverlaySwipeViewController {
    public final Context mApplicationContext;
    public final WindowManager mWindowManager;
    public final View mOverlayView;
    public final View mSwipeView;
    public final WebModule mSwipeBounds;
    public final DivErrorsReporterImpl mBoundsProvider;
    public final int mExtraWindowFlags;
    public final HttpFormData mOnActionListener;
    public final CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 mOnSwipeListener;
    public final SystemBarView$1 mViewAttachListener;
    public final DataUsageStorage mDelayedExecutor;

    /**
     * Created at field initialisation, so it already exists when the constructor registers it with
     * the application context.
     */
    public final ViewConfigurationHelper$1 mComponentCallbacks = new ViewConfigurationHelper$1(this, 3);

    /**
     * Replaced wholesale by invalidateBounds; ensureFitToScreen then edits its x and y in place,
     * and neither pushes the change to the window manager.
     */
    public WindowManager.LayoutParams mWindowParams;
    /**
     * May be null; when set, each side lets the overlay extend that many pixels past the matching
     * screen edge.
     */
    public Rect mWindowMargin;

    /**
     * Holds the params passed to updateLayoutParams while the view is not yet attached; the most
     * recent call wins.
     */
    public ViewGroup.LayoutParams mPendingLayoutParamsToUpdate;

    /**
     * Pixel sizes derived from the configuration's dp values, as opposed to mRealScreenHeight,
     * which comes from the display's real metrics.
     */
    public int mScreenWidth;
    public int mScreenHeight;

    public int mRealScreenHeight;
    /**
     * Band along the bottom of the real screen, between the overlay-width gaps on each side;
     * rebuilt by updateDimensions.
     */
    public Rect mSwipeRect;

    public float mInitialTouchX;
    public float mInitialTouchY;

    public int mInitialX;
    public int mInitialY;

    public float mPressedX;
    public float mPressedY;

    public long mPressStartTime;
    public boolean mStayedWithinClickDistance;
    public boolean mStayedWithinClickDuration;

    public OverlaySwipeViewController(Application application, View overlayView, View swipeView,
                                      DivErrorsReporterImpl boundsProvider,
                                      WebModule swipeBoundsProvider,
                                      HttpFormData onActionListener,
                                      CardsAccessorySheetViewModel$$ExternalSyntheticLambda2 onSwipeListener,
                                      int extraWindowFlags) {

        // Uses the application context for the callbacks, the window service and resources.
        this.mApplicationContext = application.getApplicationContext();
        this.mApplicationContext.registerComponentCallbacks(this.mComponentCallbacks);
        this.mWindowManager = (WindowManager) this.mApplicationContext.getSystemService(Context.WINDOW_SERVICE);

        Configuration configuration = this.mApplicationContext.getResources().getConfiguration();
        this.mScreenHeight = (int) ViewGroupKtApp.convertDpToPixels(this.mApplicationContext, configuration.screenHeightDp);
        this.mScreenWidth = (int) ViewGroupKtApp.convertDpToPixels(this.mApplicationContext, configuration.screenWidthDp);
        this.mOverlayView = overlayView;
        this.mBoundsProvider = boundsProvider;
        this.mExtraWindowFlags = extraWindowFlags;
        this.mOnActionListener = onActionListener;
        overlayView.setOnTouchListener(new ZoomTouchListener(this, 5));

        this.mViewAttachListener = new SystemBarView$1(this, 19);

        overlayView.addOnAttachStateChangeListener(this.mViewAttachListener);
        // Must run before addView, because it creates mWindowParams; before this call the field is
        // still null.
        invalidateBounds();
        this.mWindowManager.addView(overlayView, this.mWindowParams);


        this.mDelayedExecutor = new DataUsageStorage(0);

        this.mSwipeBounds = swipeBoundsProvider;
        // Needs both mSwipeBounds and mWindowParams, so it must follow their assignment on the
        // lines above.
        updateDimensions();

        this.mSwipeView = swipeView;
        this.mOnSwipeListener = onSwipeListener;
        yf1 swipeBounds = this.mSwipeBounds.getSwipeBounds(this.mRealScreenHeight, this.mScreenWidth);

        // The bounds hold x, y, height and bottom in a, b, c and d. The swipe window spans the
        // full width, is swipeBounds.c tall and sits swipeBounds.b pixels from the top, anchored
        // top-left.
        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams(-1, swipeBounds.c, 2038, 808, -3);
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.x = 0;
        layoutParams.y = swipeBounds.b;
        // Added as GONE and fully transparent so that showSwipeBar's fade-in starts from alpha 0.
        swipeView.setVisibility(View.GONE);
        swipeView.setAlpha(0.0f);
        this.mWindowManager.addView(swipeView, layoutParams);
    }

    /**
     * Clamps mWindowParams.x into [left, rootRight] and y into [top, rootBottom]; the arguments
     * are the largest x and y that keep the window fully on screen, and a margin widens both ends
     * outward. Example: margin 20 on each side, root right 780 gives x in [-20, 800], so x 900
     * becomes 800.
     */
    public final void ensureFitToScreen(int rootRight, int rootBottom) {
        Rect insetMargin = this.mWindowMargin;
        int left = 0;
        int top = 0;

        if (insetMargin != null) {
            left = 0 - insetMargin.left;
            top = 0 - insetMargin.top;
            rootRight += insetMargin.right;
            rootBottom += insetMargin.bottom;
        }

        WindowManager.LayoutParams lp = this.mWindowParams;

        if (lp.x < left) {
            lp.x = left;
        } else if (lp.x > rootRight) {
            lp.x = rootRight;
        }

        if (lp.y < top) {
            lp.y = top;
        } else if (lp.y > rootBottom) {
            lp.y = rootBottom;
        }
    }

    /**
     * Clearing the listener before cancel keeps cancel from firing an earlier listener's end
     * callback. Visibility is left to the new listener, which runs when the fade ends.
     */
    public final void fadeOutSwipeBar(AnimatorListenerAdapter listener) {
        View swipeView = this.mSwipeView;
        swipeView.animate().setListener(null).cancel();
        swipeView.animate()
                .setListener(listener)
                .setDuration(300L)
                .alpha(0.0f);
    }

    /**
     * Asks the bounds provider for the overlay rectangle at the current pixel screen size, builds
     * fresh window params from it, ORs mExtraWindowFlags onto the base flags, and clamps the
     * position.
     */
    public final void invalidateBounds() {
        int screenWidth = this.mScreenWidth;
        int screenHeight = this.mScreenHeight;
        OverlayViewController$Bounds bounds = this.mBoundsProvider.getBounds(screenWidth, screenHeight);

        Rect windowBounds = bounds.windowBounds;
        int width = windowBounds.width();
        int height = windowBounds.height();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, 2038, 808, -3);

        params.flags |= this.mExtraWindowFlags;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.x = windowBounds.left;
        params.y = windowBounds.top;

        params.windowAnimations = android.R.style.Animation_Dialog;
        this.mWindowParams = params;
        this.mWindowMargin = bounds.windowMargin;

        // Largest position that keeps the window inside the screen, e.g. 1080 - 300 = 780 for a
        // 300 px wide window.
        ensureFitToScreen(this.mScreenWidth - params.width, this.mScreenHeight - params.height);
    }

    public final void showSwipeBar() {
        // Drops any pending delayed work before showing the bar.
        this.mDelayedExecutor.cancel();
        View swipeView = this.mSwipeView;
        // A bar that is still fading out is VISIBLE, so in that case this call leaves it alone and
        // does not start the fade-in.
        if (!(swipeView.getVisibility() == View.VISIBLE)) {
            // The listener is cleared first so that cancelling does not trigger a fade-out
            // listener that would hide the view again.
            swipeView.animate()
                    .setListener(null)
                    .cancel();
            swipeView.setVisibility(View.VISIBLE);
            swipeView.animate()
                    .alpha(1.0f)
                    .setDuration(300L);
        }
    }

    /**
     * Re-reads the real display height and rebuilds mSwipeRect. Left is swipeBounds.a plus the
     * overlay width, right is the same distance in from the right edge, and the band runs up
     * swipeBounds.d pixels from the real bottom edge.
     */
    public final void updateDimensions() {
        Display display = this.mWindowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getRealMetrics(displayMetrics);
        this.mRealScreenHeight = displayMetrics.heightPixels;
        yf1 swipeBounds = this.mSwipeBounds.getSwipeBounds(mRealScreenHeight, this.mScreenWidth);

        int left = swipeBounds.a + this.mWindowParams.width;
        int right = (this.mScreenWidth - swipeBounds.a) - this.mWindowParams.width;

        int top = this.mRealScreenHeight - swipeBounds.d;
        int bottom = this.mRealScreenHeight;

        // When the overlay is too wide the band collapses, e.g. width 1080, x 40, overlay 600
        // gives left 640 and right 440; it then falls back to a 2 px band around the centre, 539
        // to 541.
        if ((right - left) < 1) {
            int fallbackCenter = this.mScreenWidth / 2;
            left = fallbackCenter - 1;
            right = fallbackCenter + 1;
        }

        this.mSwipeRect = new Rect(left, top, right, bottom);
    }

    /**
     * Pushes params straight to the window manager only for an attached view; otherwise it stores
     * them in mPendingLayoutParamsToUpdate and returns.
     */
    public final void updateLayoutParams(View view, ViewGroup.LayoutParams layoutParams) {
        // Not attached yet: remember the params to apply them later
        if (!view.isAttachedToWindow()) {
            this.mPendingLayoutParamsToUpdate = layoutParams;
            return;
        }
        this.mWindowManager.updateViewLayout(view, layoutParams);
    }
}
