/*
 * Works out the PDF viewer's status bar color and registers it with the status bar manager as an
 * override under the PDF_VIEWER source. A color given to setStatusBarColor takes priority.
 * Otherwise the primary background color for the current light or dark theme is resolved from
 * resources. The manager is fetched from its provider on each update.
 */
package com.yandex.browser.tabs.pdfviewer;

import android.app.Activity;

import androidx.core.content.ContextCompat;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yazeka.R;

public final class PdfViewerStatusBarColorController {
    public final Activity activity;
    /**
     * Null until setStatusBarColor runs; while null, updateStatusBarColor falls back to the theme
     * background color.
     */
    public Integer colorOverride;
    public final DarkTheme darkTheme;
    public final DarkThemeObserverDispatcher darkThemeObserver = new DarkThemeObserverDispatcher(this, 3);
    public final DoubleCheckProvider statusBarManager;

    public PdfViewerStatusBarColorController(YandexBrowserMainActivity mainActivity, DoubleCheckProvider statusBarManager, DarkTheme darkTheme) {
        this.activity = mainActivity;
        this.statusBarManager = statusBarManager;
        this.darkTheme = darkTheme;
    }

    /**
     * Sets the explicit override and applies it at once.
     */
    public final void setStatusBarColor(int color) {
        this.colorOverride = color;
        updateStatusBarColor();
    }

    public final void updateStatusBarColor() {
        Integer num = this.colorOverride;
        DarkTheme darkTheme = this.darkTheme;
        int color;
        if (num != null) {
            color = num.intValue();
        } else {
            Number numValueOf = Integer.valueOf(R.color.color_background_primary_light);
            Number numValueOf2 = Integer.valueOf(R.color.color_background_primary_dark);
            // Starts from the dark resource and swaps to the light one when dark theme is off.
            if (!darkTheme.isEnabled()) {
                numValueOf2 = numValueOf;
            }
            color = ContextCompat.getColor(activity, numValueOf2.intValue());
        }
        StatusBarManager manager = (StatusBarManager) statusBarManager.get();
        // The boolean after the color is the negation of darkTheme.isEnabled(), so it flips with
        // the theme, and the same color is passed again as the fifth argument.
        manager.putOverride(0, StatusBarColorSource.PDF_VIEWER, new StatusBarColorOverride(color, !darkTheme.isEnabled(), 0.0f, false, color, null, false));
    }
}
