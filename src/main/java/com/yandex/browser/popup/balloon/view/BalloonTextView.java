/*
 * Text view that draws itself inside an ArrowBalloonDrawable background. The constructor reads
 * radius, arrow height, arrow offset, shadow size and colour from styled attributes with resource
 * defaults, then builds the drawable. setPosition and setShadowSize write the drawable's fields
 * directly and rerun its layout only when a value changed. They always copy the drawable's padding
 * back into the view, so text sits inside the body and clear of the arrow.
 */
package com.yandex.browser.popup.balloon.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.browser.popup.balloon.Balloon$Position;
import com.yandex.yazeka.R;

public class BalloonTextView extends AppCompatTextView {
    /**
     * Starts as the view's padding from the layout, which the body drawable copies as its base
     * padding; after that, this rect serves only as the output buffer for getPadding.
     */
    public final Rect mPadding;
    public final ArrowBalloonDrawable mBackgroundDrawable;

    public BalloonTextView(Context context) {
        this(context, null);
    }

    public BalloonTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BalloonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, com.yandex.browser.lib.popup.balloon.R$styleable.BalloonTextView, 0, 0);
        int backgroundRadius;
        int arrowHeight;
        int arrowOffset;
        int shadowSize;
        int backgroundColor;

        Resources resources = context.getResources();
        try {
            backgroundRadius = a.getDimensionPixelSize(3, resources.getDimensionPixelSize(R.dimen.bro_balloon_background_radius));
            arrowHeight = a.getDimensionPixelSize(0, resources.getDimensionPixelSize(R.dimen.bro_balloon_arrow_height));
            arrowOffset = a.getDimensionPixelSize(1, resources.getDimensionPixelSize(R.dimen.bro_sentry_promo_balloon_x));
            // Shadow defaults to 0, which makes the body draw as a plain rounded rectangle and
            // sets the arrow margin to the full arrow height.
            shadowSize = a.getDimensionPixelSize(4, 0);
            backgroundColor = a.getColor(2, context.getResources().getColor(R.color.bro_balloon_background_color, null));
        } finally {
            a.recycle();
        }

        mPadding = new Rect(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom());
        mBackgroundDrawable = new ArrowBalloonDrawable(resources, backgroundRadius, arrowHeight, arrowOffset, mPadding, backgroundColor);
        setBackground(mBackgroundDrawable);
        // setShadowSize after the background is set, otherwise NullPointerException happened.
        setShadowSize(shadowSize);
    }

    public void setBalloonColor(int color) {
        ArrowBalloonDrawable backgroundDrawable = mBackgroundDrawable;
        backgroundDrawable.mArrowPaint.setColor(color);
        RoundRectDrawableWithBottomShadow balloonDrawable = backgroundDrawable.mBalloonDrawable;
        balloonDrawable.mPaint.setColor(color);
        // The shadow start colour is the body colour with 0xDD subtracted from its alpha byte;
        // 0xFFFFFFFF gives 0x22FFFFFF.
        balloonDrawable.mShadowColors[0] = color - 0xDD000000;
        balloonDrawable.invalidateSelf();
        backgroundDrawable.invalidateSelf();
        invalidate();
    }

    public void setPosition(Balloon$Position position) {
        int arrowOffset = position.getArrowOffset();
        // Gravity 1 puts the arrow on top of the balloon.
        boolean arrowOnTop = position.getGravity() == 1;
        ArrowBalloonDrawable backgroundDrawable = mBackgroundDrawable;
        // The relayout is skipped when neither value changed; the padding is refreshed either way.
        if (backgroundDrawable.mArrowPosition != arrowOffset || backgroundDrawable.mArrowOnTop != arrowOnTop) {
            backgroundDrawable.mArrowPosition = arrowOffset;
            backgroundDrawable.mArrowOnTop = arrowOnTop;
            backgroundDrawable.updateComponents(backgroundDrawable.getBounds());
            backgroundDrawable.invalidateSelf();
        }
        Rect padding = mPadding;
        backgroundDrawable.getPadding(padding);
        setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }

    public void setShadowSize(int shadowSize) {
        ArrowBalloonDrawable backgroundDrawable = mBackgroundDrawable;
        RoundRectDrawableWithBottomShadow balloonDrawable = backgroundDrawable.mBalloonDrawable;
        if (balloonDrawable.mShadowSize != shadowSize) {
            balloonDrawable.mShadowSize = shadowSize;
            balloonDrawable.mDirty = true;
            balloonDrawable.invalidateSelf();
        }
        // Height 10 with shadow 4 gives a margin of 6; a shadow of 12 gives -2, which lifts the
        // bottom arrow by 2 px instead of reserving space.
        int arrowMargin = backgroundDrawable.mArrowHeightPx - shadowSize;
        if (backgroundDrawable.mArrowMargin != arrowMargin) {
            backgroundDrawable.mArrowMargin = arrowMargin;
            backgroundDrawable.updateComponents(backgroundDrawable.getBounds());
            backgroundDrawable.invalidateSelf();
        }
        Rect padding = mPadding;
        backgroundDrawable.getPadding(padding);
        setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }
}
