/*
 * Computes the usable size of the activity's window in density-independent units and returns it as
 * a RectF anchored at the origin. The height excludes the expanded bottom navigation toolbar. On
 * API 30 and later it starts from the current window metrics' bounds and subtracts the inset sums.
 * On older releases it uses the default display's size. The pixel values are then divided by the
 * display density.
 */
package ru.yandex.searchplugin.morda.newage;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.WindowMetrics;

import com.yandex.android.common.logger.Log;
import com.yandex.android.utils.UiUtils;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yazeka.R;

import yads.fi$$ExternalSyntheticApiModelOutline0;

public final class MordaDimensionsProvider {
    public final Activity activity;

    public MordaDimensionsProvider(YandexBrowserMainActivity activity) {
        this.activity = activity;
    }

    public final RectF calculate() {
        Rect bounds;
        // WindowMetrics and getCurrentWindowMetrics exist only from API 30, so older releases take
        // the Display.getSize branch.
        if (Build.VERSION.SDK_INT >= 30) {
            WindowMetrics currentWindowMetrics = activity.getWindowManager().getCurrentWindowMetrics();
            Insets windowInsets = fi$$ExternalSyntheticApiModelOutline0.m(currentWindowMetrics.getWindowInsets());
            int verticalInsets = windowInsets.top + windowInsets.bottom;
            int horizontalInsets = windowInsets.left + windowInsets.right;
            Rect rect = currentWindowMetrics.getBounds();
            // Left and top stay as given and only the right and bottom edges shrink, so width()
            // and height() drop by exactly the inset sums. For example, 1080x2400 bounds with no
            // horizontal insets and vertical insets of 96 and 48 give 1080x2256.
            bounds = new Rect(rect.left, rect.top, rect.right - horizontalInsets, rect.bottom - verticalInsets);
        } else {
            Point point = new Point();
            activity.getWindowManager().getDefaultDisplay().getSize(point);
            bounds = new Rect(0, 0, point.x, point.y);
        }

        int toolbarHeight = activity.getResources().getDimensionPixelSize(R.dimen.bottom_navigation_toolbar_expanded_height);
        // Nothing clamps this value, so a toolbar taller than the bounds yields a negative feed
        // height.
        int feedHeight = bounds.height() - toolbarHeight;

        // Triggers UiUtils class initialization.
        float dpWidth = (float) bounds.width() / activity.getResources().getDisplayMetrics().density;
        // Each pixel length is divided by the density; for example, 1080 px at density 2.75 gives
        // about 392.7 dp.
        float dpHeight = (float) feedHeight / activity.getResources().getDisplayMetrics().density;
        RectF rect = new RectF(0, 0, dpWidth, dpHeight);

        if (Log.isEnabled()) {
            rect.width();
            rect.height();
        }

        return rect;
    }
}
