package com.yandex.alicekit.core.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view that shows as many whole lines as its height holds and ends the last one with an
 * ellipsis.
 */
public class FillHeightTextView extends TextView {

    public FillHeightTextView(Context context) {
        this(context, null);
    }

    public FillHeightTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FillHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int textHeight = h - getCompoundPaddingTop() - getCompoundPaddingBottom();
        int lines = Math.max(1, textHeight / Math.max(1, getLineHeight()));
        if (lines != getMaxLines()) {
            post(() -> setMaxLines(lines));
        }
    }
}
