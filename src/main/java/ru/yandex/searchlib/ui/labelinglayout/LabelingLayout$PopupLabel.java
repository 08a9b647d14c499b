/*
 * A floating label: a PopupWindow whose single-line TextView is styled from the same attribute set
 * as its LabelingLayout and can follow a LabelInfoProviderSeekBar anchor. While an anchor is set,
 * the scroll listener moves the window to the anchor's screen position plus the stored offsets.
 * dismiss detaches that listener and clears the anchor. hide either fades the text out, with
 * mHider registered as the fade's listener, or cancels any fade and dismisses at once.
 */
package ru.yandex.searchlib.ui.labelinglayout;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.splash.HandSplashAnimationHolder$1;
import ru.yandex.searchlib.widget.ext.R$styleable;

public final class LabelingLayout$PopupLabel extends PopupWindow {

    @NonNull
    public final TextView mLabelTextView;

    /**
     * Widest label text; the flag below is cleared by LabelingLayout.setLabelTextAppearance so a
     * new text appearance forces it to be measured again.
     */
    @Nullable
    public String mMaxLengthLabel;
    public boolean mMaxLengthLabelWasMeasured;

    @Nullable
    public LabelInfoProviderSeekBar mAnchor;
    public int mAnchorXOffset;
    public int mAnchorYOffset;

    @NonNull
    public final ViewTreeObserver.OnScrollChangedListener mOnScrollChangedListener =
        new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Repositions the popup so it keeps the same offset from the anchor after a
                // scroll; e.g. offsets (10, -40) with the anchor at screen (100, 500) move the
                // window to (110, 460), and the -1 size arguments keep its current width and
                // height.
                final int offsetX = mAnchorXOffset;
                final int offsetY = mAnchorYOffset;
                final int[] location = mAnchorLocation;
                final View anchor = mAnchor;
                // After dismiss clears mAnchor, a late scroll callback does nothing here.
                if (anchor != null) {
                    mAnchorXOffset = offsetX;
                    mAnchorYOffset = offsetY;
                    anchor.getLocationOnScreen(location);
                    update(offsetX + location[0], offsetY + location[1], -1, -1);
                }
            }
        };

    /**
     * Reused buffer for getLocationOnScreen, so scroll callbacks do not allocate.
     */
    @NonNull
    public final int[] mAnchorLocation = new int[2];

    @NonNull
    public final HandSplashAnimationHolder$1 mHider =
        new HandSplashAnimationHolder$1(this, 7);

    @Nullable
    public ObjectAnimator mHideAnimator;

    public LabelingLayout$PopupLabel(@NonNull final LabelingLayout rootLayout, final AttributeSet attrs,
                      final int defaultStyle)
    {
        final Context context = rootLayout.getContext();

        mLabelTextView = (TextView) LayoutInflater
            .from(context)
            .inflate(R.layout.searchlib_widget_text_view, rootLayout, false);

        // Attribute index 0 is read as the background drawable, 1 as the text colour and 2 as the
        // text size in pixels.
        final TypedArray a = context.obtainStyledAttributes(attrs, R$styleable.SearchlibLabelingElementLayout, defaultStyle, 0);
        try {
            if (a.hasValue(0)) {
                mLabelTextView.setBackground(a.getDrawable(0));
            }
            // Without a size attribute the default is 14sp converted to pixels, at least 1; at a
            // display scale of 2.0 that is 28px.
            mLabelTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                                       a.getDimensionPixelSize(2, Math.max(1, (int)
                                           TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                                                                     14, context.getResources().getDisplayMetrics()))));
            // Without a colour attribute the text is opaque black.
            mLabelTextView.setTextColor(a.getColor(1,
                                                   0xFF000000));
        } finally {
            a.recycle();
        }

        mLabelTextView.setGravity(Gravity.CENTER);
        mLabelTextView.setSingleLine(true);
        mLabelTextView.setMaxLines(1);
        mLabelTextView.setTypeface(Typeface.SANS_SERIF);

        // The label starts hidden and wraps its text in both directions.
        mLabelTextView.setVisibility(View.GONE);
        mLabelTextView.setLayoutParams(
            new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        );

        // With clipping off, the window may extend past the screen edges instead of being pushed
        // back inside.
        setClippingEnabled(false);
        setAnimationStyle(android.R.style.Animation);
        setContentView(mLabelTextView);
    }

    @Override
    public final void dismiss() {
        // The window is dismissed first; detaching the listener and clearing mAnchor afterwards
        // stops later scrolls from moving a closed window.
        super.dismiss();
        final View anchor = mAnchor;
        if (anchor != null) {
            final ViewTreeObserver vto = anchor.getViewTreeObserver();
            if (vto != null) {
                vto.removeOnScrollChangedListener(mOnScrollChangedListener);
            }
            mAnchor = null;
        }
    }

    public final void hide(final boolean animate) {
        if (animate) {
            // A new fade starts only when none exists or the previous one has finished, so
            // repeated calls during a fade do not restart it; the alpha goes from 1 to 0 after a
            // 500 ms delay over 500 ms, about one second in all.
            final ObjectAnimator animator = mHideAnimator;
            if (animator == null || !animator.isRunning()) {
                mHideAnimator = ObjectAnimator.ofFloat(mLabelTextView, View.ALPHA, 1.0f, 0.0f);
                mHideAnimator.addListener(mHider);
                mHideAnimator.setStartDelay(500);
                mHideAnimator.setDuration(500);
                mHideAnimator.start();
            }
        } else {
            // An immediate hide cancels any pending or running fade before making the text
            // invisible and closing the window.
            if (mHideAnimator != null) {
                mHideAnimator.cancel();
                mHideAnimator = null;
            }
            mLabelTextView.setVisibility(View.INVISIBLE);
            dismiss();
        }
    }
}
