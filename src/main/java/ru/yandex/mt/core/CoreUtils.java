/*
 * Static Android helpers for reading the usable screen size and for running work on a Handler's
 * thread, with a factory for a Handler bound to the main looper.
 */
package ru.yandex.mt.core;

import android.content.Context;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import kotlin.collections.CollectionsKt;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class CoreUtils {
    static {
        CollectionsKt.listOf(new String[]{"text/html", "text/plain"});
    }

    /**
     * Returns screen size without the navigation bar and display cutout
     */
    public static final Point getScreenSize(Context context) {
        WindowManager systemService = (WindowManager) context.getSystemService(WindowManager.class);
        if (systemService != null) {
            WindowManager windowManager = systemService;
            // Before API 30 there is no WindowMetrics, so the older Display.getSize is used
            // instead.
            if (Build.VERSION.SDK_INT < 30) {
                Point point = new Point();
                windowManager.getDefaultDisplay().getSize(point);
                return point;
            }
            WindowMetrics currentWindowMetrics = windowManager.getCurrentWindowMetrics();
            Rect bounds = currentWindowMetrics.getBounds();
            // The cutout and navigation bar masks are ORed so both insets are read at once, and
            // they are counted even while hidden.
            Insets insetsIgnoringVisibility = currentWindowMetrics.getWindowInsets().getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout() | WindowInsets.Type.navigationBars());
            // Example: bounds of 1080x2400 with an 80 px top cutout and a 126 px bottom navigation
            // bar give 1080x2194.
            return new Point(bounds.width() - insetsIgnoringVisibility.left - insetsIgnoringVisibility.right, bounds.height() - insetsIgnoringVisibility.top - insetsIgnoringVisibility.bottom);
        }
        bl0$$ExternalSyntheticLambda0.m$1("Required value was null.");
        return null;
    }

    /**
     * Runs the runnable at once when called on the handler's thread; otherwise posts it there.
     */
    public static final void runOnUiThread(Handler handler, Runnable runnable) {
        if (handler.getLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    public static final Handler newUiHandler() {
        // Bound to the main looper, so posted work runs on the UI thread whatever thread creates
        // the handler.
        return new Handler(Looper.getMainLooper());
    }
}
