/*
 * Builds a wrap-content popup for a SimpleTooltip and places it centred above its target.
 * updateLocation computes x and y and checks both against mBalloonMargin. If either falls outside,
 * it calls onBalloonShowFailed. That method tears down the owning behavior and visibility
 * controller and then calls hide(). hide() dismisses the window and detaches both target
 * observers, so it can be called whether or not the balloon was ever shown.
 */
package com.yandex.browser.popup.balloon.tooltip;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.SpannableString;
import android.view.View;

import com.yandex.browser.popup.PopupWindow;
import com.yandex.browser.popup.PopupWindow$$ExternalSyntheticLambda0;
import com.yandex.browser.popup.PopupWindowFactory;
import com.yandex.browser.popup.balloon.Balloon$Position;
import com.yandex.browser.popup.balloon.BalloonBehaviorController$1;
import com.yandex.browser.popup.balloon.BalloonTargetObservable;
import com.yandex.browser.popup.balloon.DefaultBalloonVisibilityController;
import com.yandex.browser.popup.balloon.TooltipPositionListener;
import com.yandex.browser.popup.balloon.TooltipViewListener;
import com.yandex.browser.utils.Barrier;
import com.yandex.browser.utils.DisplayInfo;
import com.yandex.browser.utils.TabMovingDelegate;
import com.yandex.yazeka.R;

import ru.rustore.sdk.appupdate.NotificationBarController;

import yads.bl0$$ExternalSyntheticLambda0;
import yads.mx$$ExternalSyntheticLambda0;
import yads.nt1;
import yads.yf1;

public final class TooltipViewController {

    public final DisplayInfo mDisplayInfo;
    public final BalloonTargetObservable mTargetObservable;
    public final PopupWindow mPopupWindow;
    public final SpannableString mBalloonText;
    public final int mBalloonMargin;
    public final SimpleTooltipPosition mPosition;
    public final int mBalloonXOffset;
    public final nt1 mStyle;
    public final int mAnimationStyle;
    public final PopupWindow$$ExternalSyntheticLambda0 mClickListener;
    /**
     * Cleared by hide(). While it is true, onBalloonShowFailed skips the owner teardown and only
     * hides.
     */
    public boolean mIsShowing;
    public final SimpleTooltip tooltip;
    public final TooltipPositionListener mTargetLocationListener;
    public final TooltipPositionListener mTargetReadyListener;
    /**
     * Set to mPosition in the constructor; getPosition and getMaxWidth read it first.
     */
    public Balloon$Position mEffectivePosition;
    /**
     * Its outer field is the behavior (whose third field is the visibility controller) and its
     * reader field is the SimpleTooltip. A null callback makes a failed show just hide.
     */
    public TabMovingDelegate mCallback;
    public Barrier mDismissListener;

    public TooltipViewController(Resources res, PopupWindowFactory popupWindowFactory, DisplayInfo displayInfo, SimpleTooltip tooltip, BalloonTargetObservable targetObservable) {
        int contentLayout;
        // A classId of 0 selects the smooth layout; any other value selects the plain one.
        switch (tooltip.resourceProvider.classId) {
            case 0:
                contentLayout = R.layout.bro_tooltip_smooth;
                break;
            default:
                contentLayout = R.layout.bro_tooltip;
                break;
        }
        mEffectivePosition = null;
        mTargetLocationListener = new TooltipPositionListener(this, 0);
        mTargetReadyListener = new TooltipPositionListener(this, 1);
        mDisplayInfo = displayInfo;
        mTargetObservable = targetObservable;
        mBalloonText = SpannableString.valueOf(tooltip.text);
        mPosition = tooltip.position;
        mEffectivePosition = mPosition;
        mStyle = new nt1(tooltip.anchor.getResources(), 10);
        mClickListener = new PopupWindow$$ExternalSyntheticLambda0(tooltip, 11);
        PopupWindow window1 = popupWindowFactory.create();
        window1.mContentLayout = contentLayout;
        // Matches Android's WRAP_CONTENT constant, so the popup sizes itself to its content.
        final int wrapContent = -2;
        window1.mWidth = wrapContent;
        window1.mHeight = wrapContent;
        // Outside touches go to the window's own dismiss listener. Because the window is not
        // touch-modal, those touches still reach views underneath.
        window1.mOnTouchOutsideListener = window1.mDismissListener;
        window1.mTouchModal = false;
        // Inflation and dismissal each get their own TooltipViewListener instance.
        window1.mOnInflaterListener = new TooltipViewListener(this);
        window1.mOnDismissListener = new TooltipViewListener(this);
        mPopupWindow = window1;
        mBalloonXOffset = 0;
        mBalloonMargin = res.getDimensionPixelSize(R.dimen.bro_balloon_margin);
        mAnimationStyle = R.style.AnimationBalloonAbove;
        this.tooltip = tooltip;
    }

    public SmoothTooltipResourceProvider getResourceProvider() {
        return tooltip.resourceProvider;
    }

    /**
     * The teardown runs only for a balloon that is not showing. It first stops the visibility
     * controller, then clears behavior.seventh, the field notifyStopListener reads. It then marks
     * the tooltip inactive, fires onDismiss, and hooks a listener onto the anchor's layout
     * changes. hide() runs in every case.
     */
    public void onBalloonShowFailed() {
        if (!mIsShowing) {
            if (mCallback != null) {
                TabMovingDelegate cb = mCallback;
                NotificationBarController behavior = (NotificationBarController) cb.outer;
                ((DefaultBalloonVisibilityController) behavior.third).stop();
                behavior.seventh = null;
                SimpleTooltip balloon = (SimpleTooltip) cb.reader;
                balloon.isActive = false;
                balloon.onDismiss.invoke();
                View anchor = balloon.anchor;
                anchor.addOnLayoutChangeListener(new BalloonBehaviorController$1(0, anchor, behavior));
            }
        }
        hide();
    }

    /**
     * Dismissal, the location-listener removal and the dismiss callback happen only when the
     * window is showing. The ready-listener removal runs unconditionally, so a balloon still
     * waiting for its target also stops observing.
     */
    public void hide() {
        PopupWindow window = mPopupWindow;
        if (window.isShowing()) {
            window.dismiss(false);
            mIsShowing = false;
            mTargetObservable.removeObserver(mTargetLocationListener);
            if (mDismissListener != null) {
                mDismissListener.onDismiss();
            }
        }
        mTargetObservable.removeObserver(mTargetReadyListener);
    }

    /**
     * An empty target rectangle, an unmeasured content view (width or height 0) or any edge
     * overflow leaves x or y at -1. Each of these ends in onBalloonShowFailed and returns false.
     */
    public boolean updateLocation() {
        SimpleTooltipPosition holder1 = mPosition;
        if (holder1.getTarget().isEmpty()) {
            onBalloonShowFailed();
            return false;
        }
        PopupWindow window = mPopupWindow;
        boolean isAdditionOfMarginSuccess = true;
        int x = -1;
        if (window.mContentView != null && window.mContentView.getWidth() != 0) {
            Balloon$Position pos = getPosition();
            // Only arrow offset 1 (centred) is handled. Any other value reports an error and
            // returns false without calling onBalloonShowFailed.
            switch (pos.getArrowOffset()) {
                case 1:
                    if (window.mContentView == null) {
                        x = -1;
                    } else {
                        int width = window.mContentView.getWidth();
                        // For example, a target centred at 500 with a 200 px wide balloon gives x
                        // = 400.
                        x = holder1.getTarget().centerX() - (width / 2);
                    }
                    if (x < mBalloonMargin) {
                        x = -1;
                        break;
                    }
                    // The balloon must also fit before the right edge of the window
                    PopupWindow window1 = mPopupWindow;
                    boolean isSuccess = false;
                    if (window1.mContentView != null) {
                        View view = window1.mContentView;
                        int measuredTotalWidth = x + view.getWidth();
                        Rect rect1 = new Rect();
                        window1.mActivity.getWindow().getDecorView().getGlobalVisibleRect(rect1);
                        // Continuing the example with a 16 px margin and a decor right edge of
                        // 1080: 400 + 200 = 600, which is at most 1064, so x = 400 is kept.
                        if (measuredTotalWidth <= rect1.right - mBalloonMargin) {
                            isSuccess = true;
                        }
                    }
                    if (!isSuccess) {
                        x = -1;
                    }
                    break;
                default:
                    Object cb = holder1.tooltip;
                    bl0$$ExternalSyntheticLambda0.m$1("Unknown arrow offset: 1");
                    return false;
            }
        }
        int y = -1;
        if (window.mContentView != null) {
            int height = window.mContentView.getHeight();
            if (height != 0) {
                Object cb1 = holder1.tooltip;
                // Places the balloon's bottom on the target's top edge. For example, a target top
                // of 300 and a height of 120 give y = 180. A result under the margin, or a bottom
                // edge past the real display height minus the margin, is rejected.
                y = holder1.getTarget().top - height;
                isAdditionOfMarginSuccess = y < mBalloonMargin ? false : true;
                if (height + y > mDisplayInfo.getRealHeight() - mBalloonMargin) {
                    isAdditionOfMarginSuccess = false;
                }
                if (!isAdditionOfMarginSuccess) {
                    y = -1;
                }
            }
        }
        yf1 location = null;
        // A location is built only when both coordinates passed their checks. Its c field carries
        // the gravity given to update().
        if (x != -1 && y != -1) {
            location = new yf1(0);
            location.a = x;
            location.b = y;
            location.c = 8388659;
        }
        if (location == null) {
            onBalloonShowFailed();
            return false;
        }
        // Passes the window's own width and height back, so the popup keeps its wrap-content size
        // while moving.
        window.update(location.c, location.a, location.b, window.mWidth, window.mHeight);
        return true;
    }

    /**
     * Allows a centred balloon to reach the nearer screen edge minus the margin on both sides. For
     * example, with a display width of 1080, a target centre of 300 and a margin of 16: min(300,
     * 780) = 300, and (300 - 16) * 2 = 568. The min with Integer.MAX_VALUE never lowers that
     * value.
     */
    public int getMaxWidth() {
        Balloon$Position pos = mEffectivePosition;
        if (pos == null) {
            pos = mPosition;
        }
        int balloonCenterX = pos.getTarget().centerX();
        switch (pos.getArrowOffset()) {
            case 1:
                int maxExpectedWindowWidth = Integer.MAX_VALUE;
                int spaceToRight = mDisplayInfo.getWidth() - balloonCenterX;
                return Math.min(maxExpectedWindowWidth, (Math.min(balloonCenterX, spaceToRight) - mBalloonMargin) * 2);
            default:
                mx$$ExternalSyntheticLambda0.m(pos.getArrowOffset(), "Unknown arrow offset: ");
                return 0;
        }
    }

    /**
     * The constructor sets mEffectivePosition to mPosition, so the error branch is reached only if
     * that value is null.
     */
    public Balloon$Position getPosition() {
        if (mEffectivePosition != null) {
            return mEffectivePosition;
        }
        mx$$ExternalSyntheticLambda0.m$1("Position is requested before layout set");
        return null;
    }

}
