/*
 * Drawable that paints an optional icon and, over it, an optional text string centred inside the
 * iconInsets rectangle. Its intrinsic size is the icon's when there is one, otherwise the Drawable
 * default. The text is set by assigning flag directly, and nothing in this class requests a redraw
 * when it changes.
 */
package ru.yandex.mt.translate.realtime.ocr.impl;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class RealtimeOcrPopupLangDrawable extends Drawable {
    public final Paint textPaint;
    public final Rect iconInsets;
    public final Drawable iconDrawable;

    public String flag;

    public RealtimeOcrPopupLangDrawable(int textSize, Rect iconInsets, Drawable icon) {
        this.iconInsets = iconInsets;
        this.iconDrawable = icon;
        final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint = textPaint;
    }

    @Override
    public void draw(Canvas canvas) {
        final Drawable iconDrawable = this.iconDrawable;
        if (iconDrawable != null) {
            // The icon draws at whatever bounds it already has; this class never sets them.
            iconDrawable.draw(canvas);
        }

        final String flag = this.flag;
        if (flag != null) {
            final Paint textPaint = this.textPaint;
            // Baseline shift that centres the glyphs vertically: with ascent -30 and descent 10
            // the offset is (10+30)/2-10 = 10, so the baseline sits 10 px below the rectangle's
            // centre.
            final float textOffsetY = (textPaint.descent() - textPaint.ascent()) / 2 - textPaint.descent();
            final Rect iconInsets = this.iconInsets;
            // x is the horizontal centre because the paint uses Align.CENTER; for example, insets
            // with left 8 and width 40 give x = 28.
            canvas.drawText(flag,
                    iconInsets.left + iconInsets.width() / 2.0f,
                    iconInsets.top + iconInsets.height() / 2.0f + textOffsetY,
                    textPaint
            );
        }
    }

    @Override
    public int getIntrinsicWidth() {
        final Drawable iconDrawable = this.iconDrawable;
        if (iconDrawable != null) {
            return iconDrawable.getIntrinsicWidth();
        }
        return super.getIntrinsicWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        final Drawable iconDrawable = this.iconDrawable;
        if (iconDrawable != null) {
            return iconDrawable.getIntrinsicHeight();
        }
        return super.getIntrinsicHeight();
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }
}
