/*
 * Lays out a tab's host text on one line and, when enabled, an offline indicator after it: an icon
 * plus a status label. One status int drives the indicator: 0 hides it, 1 shows a rotating spinner
 * with the saving text, and 2 shows the loaded icon with the saved text. setShowOfflineStatus
 * creates the indicator views on first use; until then a status is only stored and is applied when
 * they appear. A change to 0 fades out through a cached 500 ms animator whose end listener resets
 * the status, and onMeasure hides the label when it does not fit beside the host.
 */
package com.yandex.browser.tablist.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.tracing.TraceApp;

import com.yandex.browser.base.GlobalEnvironment;
import com.yandex.browser.base.ui.animators.AlphaAnimator;
import com.yandex.yazeka.R;

public class TabStatusView extends ViewGroup {
    /**
     * Shared by all instances: one SRC_IN filter per color int, created on first use by
     * setTextColor and never removed.
     */
    public static final SparseArray sColorFiltersCache = new SparseArray();
    public final AppCompatTextView mHostUrlView;
    /**
     * Created together with mOfflineStatusView by setShowOfflineStatus(true); both stay null until
     * then, and the indicator code is skipped while either is null.
     */
    public ImageView mOfflineProgressView;
    /**
     * 0 means none, 1 saving with the spinner, 2 saved; any other non-zero value shows the
     * indicator without changing its icon or text.
     */
    public int mOfflineStatus;
    /**
     * Built once by getStatusDisappearAnimator and reused for every fade-out.
     */
    public AnimatorSet mOfflineStatusFadeAnimator;
    public AppCompatTextView mOfflineStatusView;
    /**
     * Set while status 1 spins the icon; onAttachedToWindow restarts the spin from here.
     */
    public RotateAnimation mRotationAnimation;
    public boolean mShowOfflineStatus = false;
    /**
     * These dimensions are read in field initializers, which run after super() and before the
     * constructor body, so the constructor can already use mTextSizePx.
     */
    public final int mTextSizePx = getResources().getDimensionPixelSize(R.dimen.tablist_tab_host_font_size);
    public final int mProgressSpinnerSizePx = getResources().getDimensionPixelSize(R.dimen.tablist_tab_offline_progress_size);
    public final int mViewHeight = getResources().getDimensionPixelSize(R.dimen.tablist_tab_host_view_height);

    public static void resetOfflineStatusImmediately(TabStatusView view) {
        view.setOfflineStatusImmediately(0);
    }

    public TabStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppCompatTextView host = new AppCompatTextView(context);
        host.setTextSize(0, this.mTextSizePx);
        host.setEllipsize(TextUtils.TruncateAt.END);
        host.setLines(1);
        host.setMaxLines(1);
        this.mHostUrlView = host;
        addView(this.mHostUrlView);
    }

    /**
     * Places v with its left edge at offX and its vertical center at ofYDelta, then returns its
     * right edge so the next child can follow. Example: height 20, ofYDelta 24, offX 0 and width
     * 100 give bounds 0,14,100,34, and the method returns 100.
     */
    public static int layoutInCenter(View v, int ofYDelta, int offX) {
        int viewHeight = v.getMeasuredHeight();
        int top = ofYDelta - (viewHeight / 2);
        v.layout(offX, top, v.getMeasuredWidth() + offX, viewHeight + top);
        return offX + v.getMeasuredWidth();
    }

    private Animator getStatusDisappearAnimator() {
        if (this.mOfflineStatusFadeAnimator != null) {
            return this.mOfflineStatusFadeAnimator;
        }
        // Returns null while the indicator views do not exist, and the caller then skips the fade.
        if (this.mOfflineStatusView != null && this.mOfflineProgressView != null) {
            AnimatorSet animators = new AnimatorSet();
            AlphaAnimator textAnimator = new AlphaAnimator(this.mOfflineStatusView, false);
            // Both views fade alpha from 1 to 0 over 500 ms with no delay, played together.
            textAnimator.animateFloat(0L, 500L, 1.0f, 0.0f);
            AlphaAnimator progressAnimator = new AlphaAnimator(this.mOfflineProgressView, false);
            progressAnimator.animateFloat(0L, 500L, 1.0f, 0.0f);
            animators.playTogether(textAnimator.mAnimator, progressAnimator.mAnimator);
            // Selector 0 calls resetOfflineStatusImmediately when the fade ends, so the status
            // becomes 0 only after the views are transparent.
            animators.addListener(new MergedAnimatorListener(this, 0));
            this.mOfflineStatusFadeAnimator = animators;
            return animators;
        }
        return null;
    }

    private void setOfflineStatusImmediately(int offlineStatus) {
        // The status is stored even when there are no indicator views, so measuring, layout and a
        // later setShowOfflineStatus all see it.
        this.mOfflineStatus = offlineStatus;
        if (this.mOfflineProgressView == null || this.mOfflineStatusView == null) {
            return;
        }
        boolean statusShown = offlineStatus != 0;
        // Alpha goes back to 1 because a fade may have left both views transparent. Visibility is
        // VISIBLE (0) for any non-zero status and INVISIBLE (4) for 0.
        this.mOfflineProgressView.setAlpha(1.0f);
        this.mOfflineStatusView.setAlpha(1.0f);
        this.mOfflineProgressView.setVisibility(statusShown ? 0 : 4);
        this.mOfflineStatusView.setVisibility(statusShown ? 0 : 4);
        if (offlineStatus == 1) {
            // A spinner that is already running is left alone, so repeated status-1 calls do not
            // restart it.
            if (this.mRotationAnimation == null) {
                // A full turn around the view's own center (RELATIVE_TO_SELF, 0.5), one second per
                // turn, linear and restarting; the repeat count comes from GlobalEnvironment.
                RotateAnimation animator = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                animator.setDuration(1000L);
                animator.setStartOffset(0L);
                animator.setRepeatCount(GlobalEnvironment.sRepeatCount);
                animator.setRepeatMode(1);
                animator.setInterpolator(new LinearInterpolator());
                this.mRotationAnimation = animator;
                Drawable drawable = TraceApp.getDrawable(getContext(), R.drawable.tablist_item_offline_trobber);
                this.mOfflineProgressView.setImageDrawable(drawable);
                this.mOfflineProgressView.startAnimation(this.mRotationAnimation);
                this.mOfflineStatusView.setText(R.string.tablist_offline_status_saving);
            }
        } else {
            Animation rotationAnimation = this.mRotationAnimation;
            // Status 2 stops the spinner and sets the loaded icon and saved text. Status 0 or any
            // other value only stops the spinner.
            if (offlineStatus == 2) {
                if (rotationAnimation != null && this.mOfflineProgressView != null) {
                    rotationAnimation.cancel();
                    this.mRotationAnimation = null;
                    this.mOfflineProgressView.setAnimation(null);
                }
                this.mOfflineProgressView.setImageResource(R.drawable.tablist_item_offline_loaded);
                this.mOfflineStatusView.setText(R.string.tablist_offline_status_saved);
            } else if (rotationAnimation != null && this.mOfflineProgressView != null) {
                rotationAnimation.cancel();
                this.mRotationAnimation = null;
                this.mOfflineProgressView.setAnimation(null);
            }
        }
        // Layout depends on the status, so every change requests a new pass.
        requestLayout();
    }

    public String getHost() {
        return this.mHostUrlView.getText().toString();
    }

    public TextView getHostUrlView() {
        return this.mHostUrlView;
    }

    public ImageView getOfflineProgressView() {
        return this.mOfflineProgressView;
    }

    public TextView getOfflineStatusView() {
        return this.mOfflineStatusView;
    }

    @Override
    public final void onAttachedToWindow() {
        View view;
        super.onAttachedToWindow();
        RotateAnimation rotateAnimation = this.mRotationAnimation;
        if (rotateAnimation != null && (view = this.mOfflineProgressView) != null) {
            view.startAnimation(rotateAnimation);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Animator animator = this.mOfflineStatusFadeAnimator;
        if (animator != null) {
            // end() jumps the fade to its final state, so its listener resets the status to 0
            // rather than leaving the views half faded.
            animator.end();
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // Vertical center in local coordinates; for example, t 0 and b 48 give 24.
        int center = (b - t) / 2;
        // With a status, the children sit left to right: host, then icon, then the label only if
        // onMeasure left it VISIBLE. With no status, only the host is placed.
        if (this.mOfflineStatus != 0) {
            int offsetX2 = layoutInCenter(this.mHostUrlView, center, 0);
            if (this.mOfflineProgressView != null) {
                offsetX2 = layoutInCenter(this.mOfflineProgressView, center, offsetX2);
            }
            if (this.mOfflineStatusView != null && this.mOfflineStatusView.getVisibility() == 0) {
                layoutInCenter(this.mOfflineStatusView, center, offsetX2);
                return;
            }
            return;
        }
        layoutInCenter(this.mHostUrlView, center, 0);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent spec, while height is always mViewHeight whatever the spec
        // says.
        int width = View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (this.mOfflineStatus != 0 && this.mOfflineProgressView != null && this.mOfflineStatusView != null) {
            // The icon is measured EXACTLY at the spinner size, the host at most the width minus
            // the icon, and the label UNSPECIFIED so that its full width is known.
            this.mOfflineProgressView.measure(View.MeasureSpec.makeMeasureSpec(this.mProgressSpinnerSizePx, 1073741824), View.MeasureSpec.makeMeasureSpec(this.mProgressSpinnerSizePx, 1073741824));
            int progressWidth = this.mOfflineProgressView.getMeasuredWidth();
            this.mHostUrlView.measure(View.MeasureSpec.makeMeasureSpec(width - progressWidth, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
            int urlWidth = this.mHostUrlView.getMeasuredWidth();
            this.mOfflineStatusView.measure(View.MeasureSpec.makeMeasureSpec(0, 0), View.MeasureSpec.makeMeasureSpec(0, 0));
            int textWidth = this.mOfflineStatusView.getMeasuredWidth();
            // The label shows only if its full width fits in what is left. Example: width 300,
            // icon 24 and host 200 leave 76, so a 90 px label becomes INVISIBLE.
            int remainTextSpace = (width - urlWidth) - progressWidth;
            if (textWidth > remainTextSpace) {
                this.mOfflineStatusView.setVisibility(4);
            } else {
                this.mOfflineStatusView.setVisibility(0);
            }
        } else {
            // Without an indicator, the host may use the whole width and is ellipsized at its end.
            this.mHostUrlView.measure(View.MeasureSpec.makeMeasureSpec(width, Integer.MIN_VALUE), View.MeasureSpec.makeMeasureSpec(0, 0));
        }
        setMeasuredDimension(width, this.mViewHeight);
    }

    public void setHost(String host) {
        this.mHostUrlView.setText(host);
    }

    public void setOfflineStatus(int status) {
        // A running fade is cancelled before the new status is applied, so the fade's end step
        // cannot override it later.
        if (this.mOfflineStatusFadeAnimator != null) {
            this.mOfflineStatusFadeAnimator.cancel();
        }
        setOfflineStatusImmediately(status);
    }

    public void setOfflineStatusAnimated(int status) {
        boolean fadeOut = true;
        // With no indicator views and display off, only the value is stored;
        // setShowOfflineStatus(true) applies it later.
        if (this.mOfflineStatusView != null || this.mShowOfflineStatus) {
            if (this.mOfflineStatusFadeAnimator != null) {
                this.mOfflineStatusFadeAnimator.cancel();
            }
            // Only a change from non-zero to 0 fades out; every other change, such as 1 to 2, is
            // applied at once.
            if (this.mOfflineStatus == 0 || status != 0) {
                fadeOut = false;
            }
            // During the fade mOfflineStatus keeps its old value, so layout still places the
            // indicator until the end listener sets 0.
            if (fadeOut) {
                Animator animation = getStatusDisappearAnimator();
                if (animation != null) {
                    animation.start();
                    return;
                }
                return;
            }
            setOfflineStatusImmediately(status);
            return;
        }
        this.mOfflineStatus = status;
    }

    public void setShowOfflineStatus(boolean show) {
        if (this.mShowOfflineStatus != show) {
            this.mShowOfflineStatus = show;
            // The indicator views are created once and never removed; hiding them later only sets
            // them GONE (8).
            if (this.mShowOfflineStatus && (this.mOfflineStatusView == null || this.mOfflineProgressView == null)) {
                this.mOfflineProgressView = new ImageView(getContext());
                AppCompatTextView textView = new AppCompatTextView(getContext());
                textView.setTextSize(0, this.mTextSizePx);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setLines(1);
                textView.setMaxLines(1);
                this.mOfflineStatusView = textView;
                addView(this.mOfflineProgressView);
                addView(this.mOfflineStatusView);
            }
            if (this.mShowOfflineStatus) {
                // Showing applies again the stored status, which may have changed while hidden.
                setOfflineStatus(this.mOfflineStatus);
                return;
            }
            if (this.mOfflineStatusView != null) {
                this.mOfflineStatusView.setVisibility(8);
            }
            if (this.mOfflineProgressView != null) {
                this.mOfflineProgressView.setVisibility(8);
            }
        }
    }

    public void setTextColor(int textColor) {
        this.mHostUrlView.setTextColor(textColor);
        // Without the indicator views only the host is colored, and views created afterwards get
        // no color from this call.
        if (this.mOfflineStatusView == null || this.mOfflineProgressView == null) {
            return;
        }
        this.mOfflineStatusView.setTextColor(textColor);
        ColorFilter colorFilter = (ColorFilter) sColorFiltersCache.get(textColor, null);
        if (colorFilter == null) {
            // SRC_IN paints the icon's opaque pixels in the text color.
            colorFilter = new PorterDuffColorFilter(textColor, PorterDuff.Mode.SRC_IN);
            sColorFiltersCache.put(textColor, colorFilter);
        }
        this.mOfflineProgressView.setColorFilter(colorFilter);
    }
}
