/*
 * Shrinks a wrapped text view to its widest line. After the normal measure it reads the resulting
 * layout. When the text spans two or more lines, it measures again with an exact width: that line
 * plus the compound paddings.
 */
package com.yandex.alicekit.core.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose wrapped text takes only the width of its widest line, not the whole width it
 * was offered.
 */
public class TightTextView extends TextView {

    public TightTextView(Context context) {
        super(context);
    }

    public TightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        // Text that is not laid out yet, or fits on one line, keeps its first measurement.
        if (layout == null || layout.getLineCount() < 2) {
            return;
        }
        float widestLine = 0;
        for (int i = 0; i < layout.getLineCount(); i++) {
            widestLine = Math.max(widestLine, layout.getLineWidth(i));
        }
        // Rounded up so the widest line still fits and does not wrap again at the narrower width.
        // For example, 212.3 px plus 16 px of padding gives 229.
        int width = (int) Math.ceil(widestLine) + getCompoundPaddingLeft() + getCompoundPaddingRight();
        if (width < getMeasuredWidth()) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }
}
