/*
 * One-pixel-high view that fills itself with a single fixed color and serves as a menu separator
 * line.
 */
package com.yandex.browser.menu.items;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

public final class SeparatorMenuItem$SeparatorView extends View {
    @Override
    public final void onDraw(Canvas canvas) {
        canvas.drawColor(-16777216);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int mode = View.MeasureSpec.getMode(widthMeasureSpec);
        // Full width only for an exact spec; always one pixel high
        if (mode == 1073741824) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
        } else {
            width = 0;
        }
        // An AT_MOST or UNSPECIFIED width spec gives width 0, so the line shows only when the
        // parent measures it exactly.
        setMeasuredDimension(width, 1);
    }

    public SeparatorMenuItem$SeparatorView(Context context) {
        super(context);
    }
}
