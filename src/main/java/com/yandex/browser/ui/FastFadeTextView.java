/*
 * Text view that fades the end of overflowing text with a colour-gradient shader instead of
 * ellipsizing. Changes to colour, size, base direction, compound drawables or drawable state
 * rebuild the gradient across the width left after the left drawable. The shader is applied only
 * when a layout exists and the first line is wider than that width. Before the first layout,
 * onLayout applies it later. When ImagesLogger reports a right-to-left layout, the view uses end
 * ellipsis instead of the gradient.
 */
package com.yandex.browser.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.yandex.browser.lib.omnibar.R;
import com.yandex.images.ImagesLogger;

import java.text.Bidi;

public class FastFadeTextView extends AppCompatTextView {
    /**
     * Fade length in pixels from the first attribute of the styleable. A value of 0 turns the
     * shader off.
     */
    public final int mGradientLength;
    // Base level of the text: 0 is left-to-right.
    public int mTextDirection = 0;
    /**
     * Set when the gradient was built before any layout existed. onLayout clears it and applies
     * the shader.
     */
    public boolean mSetGradientAfterLayout;
    /**
     * Rebuilt whole on every update. setGradientIfNeeded puts it on the paint or removes it.
     */
    public LinearGradient mLinearGradient;

    public FastFadeTextView(Context context) {
        this(context, null);
    }

    public FastFadeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastFadeTextView(Context context,
                            AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Obtain array entry which was declared for this customized widget with all set parameters
        // from xml document.
        final Resources.Theme theme = context.getTheme();
        final TypedArray a = theme.obtainStyledAttributes(attrs, com.yandex.yazeka.R.styleable.FastFadeTextView, 0, 0);
        try {
            // Extract custom properties from our array.
            mGradientLength = a.getDimensionPixelSize(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void setTextColor(ColorStateList colors) {
        super.setTextColor(colors);
        // The current text colour is the base of all three gradient stops, so a colour change
        // needs a new gradient.
        updateAndSetGradient();
    }

    @Override
    public void setTextColor(int color) {
        super.setTextColor(color);
        updateAndSetGradient();
    }

    private int getLeftDrawableSize() {
        // Index 0 of getCompoundDrawables is the left drawable. Its width plus the drawable
        // padding is taken off the fade width.
        Drawable drawable = getCompoundDrawables()[0];
        if (drawable == null) {
            return 0;
        }
        return drawable.getIntrinsicWidth() + getCompoundDrawablePadding();
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        // A state change such as pressed can switch the current colour of a ColorStateList, so the
        // gradient follows it.
        updateAndSetGradient();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mSetGradientAfterLayout) {
            mSetGradientAfterLayout = false;
            setGradientIfNeeded();
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // The gradient is rebuilt only when the base direction flips, because the direction
        // decides which end fades.
        final int direction = getCurrentTextDirection();
        if (mTextDirection != direction) {
            mTextDirection = direction;
            updateAndSetGradient();
        }
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        updateAndSetGradient();
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right,
                                                        Drawable bottom) {
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
        updateAndSetGradient();
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        super.setEllipsize(where);
    }

    public void updateAndSetGradient() {
        // For right-to-left layouts the platform ellipsizes the text instead of the gradient.
        if (ImagesLogger.isRightToLeftLayout()) {
            super.setEllipsize(TextUtils.TruncateAt.END);
            return;
        } else {
            super.setEllipsize(null);
        }

        int[] textColors = new int[3];
        float[] gradientPositions = new float[3];

        int w1 = getWidth() - getLeftDrawableSize();

        //  0 - main text color. 
        //  1 - border (final gradient point) text color 
        //  2 - tranparent text color which used for fading effect 
        textColors[0] = getCurrentTextColor();
        textColors[1] = textColors[0];
        // Clearing the alpha byte keeps the same RGB but makes it fully transparent. For example,
        // 0xFF336699 becomes 0x00336699.
        textColors[2] = textColors[0] & 0x00ffffff;

        // No gradient without a positive text width.
        if (w1 <= 0) {
            return;
        }

        // Example: w1 = 300 and mGradientLength = 60 give (300 - 60) / 300 = 0.8. The text is
        // solid up to 80% of the width and fades to transparent at 100%.
        float gradientStartPercent = (float) (w1 - mGradientLength) / w1;
        gradientPositions[0] = 0;                   // gradient start point
        gradientPositions[1] = gradientStartPercent; // fading start point
        gradientPositions[2] = 1.0f;                // border 

        int x1 = 0;
        int y1 = 0;
        int x2 = w1;
        int y2 = 0;

        // A nonzero base level from Bidi means right-to-left text. The gradient then runs from w1
        // to 0, so the fade lands on the left end.
        if (mTextDirection != 0) {
            x1 = w1;
            x2 = 0;
        }

        // CLAMP extends the end colours past the gradient's ends, so anything beyond the fade
        // stays transparent.
        mLinearGradient = new LinearGradient(x1, y1, x2, y2, textColors, gradientPositions, Shader.TileMode.CLAMP);

        // getLayout is null before the first layout pass, so applying the shader is deferred to
        // onLayout.
        if (getLayout() != null) {
            setGradientIfNeeded();
        } else {
            mSetGradientAfterLayout = true;
        }
    }

    private int getCurrentTextDirection() {
        // The default-left-to-right mode takes the direction from the first strong character and
        // uses left-to-right when there is none. Base level 0 is LTR and 1 is RTL.
        final Bidi bidi = new Bidi(getText().toString(), Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT);
        return bidi.getBaseLevel();
    }

    public void setGradientIfNeeded() {
        final Layout layout = getLayout();
        final int width = getWidth() - getLeftDrawableSize();

        if (mGradientLength == 0
                || layout == null
                || layout.getLineWidth(0) <= width) {
            getPaint().setShader(null);
        } else {
            getPaint().setShader(mLinearGradient);
        }
    }
}
