/*
 * Static helpers that convert dp to pixels, read the default display's size, and compare the
 * display mode's physical resolution with the real display metrics.
 */
package com.yandex.android.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import java.util.Locale;

public abstract class UiUtils {
    static {
        String manufacturer = Build.MANUFACTURER;
        manufacturer.toLowerCase(Locale.US).matches(".*(xiaomi|htc|lenovo|bq).*");
        manufacturer.toLowerCase(Locale.US).matches(".*(meizu).*");
        Color.argb(51, 0, 0, 0);
    }


    /**
     * applyDimension multiplies dp by the metrics density and the cast truncates; at density
     * 2.625, 10 dp gives 26.25 and returns 26.
     */
    public static int dpToPx(int dp, DisplayMetrics displayMetrics) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public static Point getScreenSize(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point result = new Point();
        wm.getDefaultDisplay().getSize(result);
        return result;
    }

    /**
     * Returns the shorter physical side of the current display mode divided by the shorter side of
     * the real metrics. It returns 1 when the two match or when getSystemService throws
     * IllegalStateException.
     */
    public static float calculateChangedResolutionFactor(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        final WindowManager wm;
        try {
            wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (IllegalStateException e) {
            return 1;
        }
        wm.getDefaultDisplay().getRealMetrics(metrics);

        final Display.Mode mode = wm.getDefaultDisplay().getMode();

        final int physicalMinResolution = Math.min(mode.getPhysicalWidth(), mode.getPhysicalHeight());
        final int screenWidthHeight = Math.min(metrics.widthPixels, metrics.heightPixels);

        if (physicalMinResolution == screenWidthHeight) {
            return 1;
        } else {
            // Example: physical 1440x3200 against real 1080x2400 gives 1440/1080, about 1.333; the
            // 1.0f keeps the division in float.
            return 1.0f * physicalMinResolution / screenWidthHeight;
        }
    }
}
