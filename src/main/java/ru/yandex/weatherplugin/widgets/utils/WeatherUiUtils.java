/*
 * Resizes a bitmap to a given size and draws it into a new ARGB bitmap clipped to a rounded
 * rectangle, reporting allocation or size failures to AppMetrica instead of throwing them. It also
 * offers a check for whether the current configuration is landscape.
 */
package ru.yandex.weatherplugin.widgets.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import io.appmetrica.analytics.AppMetrica;

public final class WeatherUiUtils {
    // Returns null if either the target or the scaled bitmap could not be created.
    public static Bitmap applyRoundedCornerToBitmap(Bitmap bitmap, int width, int height, int cornerRadius) {
        Bitmap output = null;
        try {
            // A zero or negative width or height makes createBitmap throw
            // IllegalArgumentException, which is reported here with the size.
            output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            AppMetrica.reportError("Failed to create bitmap", e);
        } catch (IllegalArgumentException e) {
            AppMetrica.reportError("Invalid image size: w = " + width + ", h = " + height, e);
        }
        if (output != null) {
            Bitmap scaled = null;
            try {
                // The source is scaled to exactly width by height, so the shader maps it one to
                // one onto the output.
                scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
            } catch (OutOfMemoryError e) {
                AppMetrica.reportError("Failed to create bitmap", e);
            }
            if (scaled != null) {
                BitmapShader bitmapShader = new BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
                Canvas canvas = new Canvas(output);
                Paint paint = new Paint();
                paint.setShader(bitmapShader);
                Rect rect = new Rect(0, 0, width, height);
                RectF bounds = new RectF(rect);
                paint.setAntiAlias(true);
                // Pixels outside the rounded rectangle are never drawn and stay transparent; for
                // example, with a 100×100 target and radius 10, the four corner arcs stay clear.
                canvas.drawRoundRect(bounds, (float) cornerRadius, (float) cornerRadius, paint);
                return output;
            }
        }
        return null;
    }

    public static boolean isLandscape(Context context) {
        // The value 2 is Configuration.ORIENTATION_LANDSCAPE, so portrait and undefined
        // orientations return false.
        return context.getResources().getConfiguration().orientation == 2;
    }
}
