/*
 * Cuts the shown text to the line limit a subclass gives and ends it with an ellipsis, while
 * mFullText keeps the whole text. setText records each text set from outside and then calls
 * ellipsize. ellipsize sets the cut text through setText again with mSettingEllipsized raised, so
 * that inner call neither replaces the full text nor recurses. Size changes that the subclass
 * accepts rerun the cut against the new width.
 */
package com.yandex.alicekit.core.views;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that cuts its text to the number of lines a subclass allows and ends it with an
 * ellipsis. The full text is kept, so a later size change can show more of it.
 */
public abstract class EllipsizingMultilineTextView extends TextView {
    private static final String ELLIPSIS = "\u2026";

    private CharSequence mFullText;
    private boolean mSettingEllipsized;

    public EllipsizingMultilineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract int getLimit();

    protected abstract boolean checkLimit();

    protected abstract boolean shouldEllipsizeOnSizeChange(int newWidth, int newHeight, int oldWidth, int oldHeight);

    protected abstract int getMaxLineCount();

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mSettingEllipsized) {
            mFullText = text;
        }
        super.setText(text, type);
        if (!mSettingEllipsized && mFullText != null) {
            ellipsize();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (shouldEllipsizeOnSizeChange(w, h, oldw, oldh)) {
            ellipsize();
        }
    }

    private void ellipsize() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        // Before layout the width is zero or less, so nothing is cut until onSizeChanged runs;
        // checkLimit lets a subclass turn cutting off.
        if (mFullText == null || width <= 0 || !checkLimit()) {
            return;
        }
        // A max line count below one is treated as one.
        int maxLines = Math.max(getMaxLineCount(), 1);
        CharSequence shown = mFullText;
        if (layoutOf(shown, width).getLineCount() > maxLines) {
            // Starts at the end of the last allowed line and drops one character per try until the
            // text plus ellipsis fits or end reaches zero. For example, with 2 lines whose second
            // ends at 40, it tries 40, then 39 characters, and so on.
            int end = layoutOf(mFullText, width).getLineEnd(maxLines - 1);
            do {
                shown = new SpannableStringBuilder(mFullText, 0, end).append(ELLIPSIS);
                end--;
            } while (end > 0 && layoutOf(shown, width).getLineCount() > maxLines);
        }
        // The flag is cleared in finally, so an exception in setText cannot stop later outside
        // texts from being recorded.
        mSettingEllipsized = true;
        try {
            setText(shown);
        } finally {
            mSettingEllipsized = false;
        }
    }

    /**
     * Measures with the view's own paint and line spacing, with font padding included.
     */
    private Layout layoutOf(CharSequence text, int width) {
        return new StaticLayout(text, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), true);
    }
}
