/*
 * Drawable that paints a filled bar from the left edge of its bounds, its width proportional to
 * currentProgress over maxProgress, in a fixed resource color; nothing is drawn while
 * progressVisible is false.
 */
package com.yandex.browser.download.manager.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.yazeka.R;

public final class DownloadProgressDrawable extends Drawable {
    public final Paint paint;
    public boolean progressVisible;
    public long maxProgress;
    public long currentProgress;

    public DownloadProgressDrawable(final DownloadsActivity activity) {
        this.paint = new Paint();
        this.paint.setColor(ContextCompat.getColor(activity, R.color.download_progress_color));
    }

    @Override // android.graphics.drawable.Drawable
    public void draw(final Canvas canvas) {
        Rect boundsOfProgress;
        if (!this.progressVisible) {
            return;
        }
        boundsOfProgress = new Rect();
        boundsOfProgress.left = getBounds().left;
        boundsOfProgress.top = getBounds().top;
        // Multiplying before dividing keeps precision in long math: left 10, width 200, progress
        // 30 of 120 gives 6000/120=50, so the right edge is 60. maxProgress must be non-zero while
        // visible, or the division throws ArithmeticException.
        boundsOfProgress.right = getBounds().left + ((int) ((this.currentProgress * getBounds().width()) / this.maxProgress));
        boundsOfProgress.bottom = getBounds().bottom;
        canvas.drawRect(boundsOfProgress, this.paint);
    }

    /**
     * Alpha and color filter requests are ignored; the paint color from the constructor stays.
     */
    @Override // android.graphics.drawable.Drawable
    public void setAlpha(final int alpha) {
    }

    @Override // android.graphics.drawable.Drawable
    public void setColorFilter(final ColorFilter filter) {
    }

    /**
     * -2 is PixelFormat.TRANSPARENT.
     */
    @Override // android.graphics.drawable.Drawable
    public int getOpacity() {
        return -2;
    }
}
