/*
 * Fills its whole bounds with one rounded rectangle in the download icon background color. The
 * corner radius is read once from resources, in pixels. Requests to change alpha or the color
 * filter are ignored, so the fill looks the same whatever those settings are.
 */
package com.yandex.browser.download.manager.ui.icons;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.yazeka.R;

public final class DownloadIconBackgroundDrawable extends Drawable {
    @NonNull
    public final Paint paint;
    public final float cornerRadius;

    public DownloadIconBackgroundDrawable(@NonNull final DownloadsActivity activity) {
        this.cornerRadius = activity.getResources().getDimensionPixelSize(R.dimen.download_icon_corner_radius);

        this.paint = new Paint();
        paint.setColor(ContextCompat.getColor(activity, R.color.download_icon_background_color));
    }

    @Override
    public void setAlpha(final int i) {
        // no op
    }

    @Override
    public void setColorFilter(@Nullable final ColorFilter colorFilter) {
        // no op
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public void draw(@NonNull final Canvas canvas) {
        final Rect bounds = getBounds();

        // drawRoundRect takes float coordinates, so a new RectF is built from the integer bounds
        // on every draw. When the bounds are empty, nothing visible is painted.
        final RectF rect = new RectF(bounds);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
    }
}
