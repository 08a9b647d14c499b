/*
 * One ComponentCallbacks class serves two roles chosen by mKind, and each call casts mDependency
 * and mOwner back to the types that role needs. Kind 0 is built by DarkThemeReporter and compares
 * the application's night mode with the reporter's cached flag on each configuration change. Only
 * when they differ does it store the new flag and report the current preference state with source
 * "system". Kind 1 registers itself on the activity and recolors the navigation bar of the popup's
 * dialog window on every configuration change. Low-memory events are ignored.
 */
package com.yandex.browser.theme.dark;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.res.Configuration;
import android.view.Window;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.popup.PopupWindow;
import com.yandex.divpro.FailReason;
import com.yandex.yazeka.R;

import org.chromium.base.SafeAlertDialog;

import ru.yandex.mt.collections.Lists;

public final class DarkThemeReporterCallbacks implements ComponentCallbacks {

    // 0: reports system theme changes, otherwise: recolors the popup's navigation bar.
    public final int mKind;

    /**
     * Kind 0 holds the DarkThemePreferences here, kind 1 the PopupWindow.
     */
    public final Object mDependency;

    /**
     * Kind 0 holds the DarkThemeReporter here, kind 1 the ComponentActivity used to resolve
     * colors.
     */
    public final Object mOwner;

    public DarkThemeReporterCallbacks(
            DarkThemeReporter reporter,
            DarkThemePreferences preferences
    ) {
        mKind = 0;
        mDependency = preferences;
        mOwner = reporter;
    }

    public DarkThemeReporterCallbacks(
            PopupWindow window,
            ComponentActivity activity
    ) {
        mKind = 1;
        mDependency = window;
        mOwner = activity;
        // Only this constructor registers itself. The kind-0 instance is registered on the
        // application by DarkThemeReporter.
        activity.registerComponentCallbacks(this);
    }

    public void invalidateNavigationBar() {
        SafeAlertDialog provider = ((PopupWindow) mDependency).mWindowManager.mDialogProvider;
        Window window;
        // Without a dialog provider or its window there is nothing to recolor, so the method
        // returns without touching any bars.
        if (provider != null) {
            window = provider.alertDialog.getWindow();
        } else {
            window = null;
        }
        if (window == null) {
            return;
        }
        int color = ContextCompat.getColor((ComponentActivity) mOwner, R.color.navigation_bar_background);
        // 134217728 is FLAG_TRANSLUCENT_NAVIGATION.
        window.clearFlags(134217728);
        window.setNavigationBarColor(color);
        // Light bar icons are requested only when the background color is not dark. Navigation and
        // status bars get the same setting.
        boolean lightBars = !CommonKt.isDarkColor(color);
        FailReason.getWindowInsetsControllerCompat(window).setAppearanceLightNavigationBars(lightBars);
        FailReason.getWindowInsetsControllerCompat(window).setAppearanceLightStatusBars(lightBars);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        switch (mKind) {
            case 0:
                DarkThemeReporter reporter = (DarkThemeReporter) mOwner;
                Application context = reporter.mApplication;
                boolean onNewSystemDarkThemeEnabled = Lists.inNightMode(context);
                boolean onCurrentSystemDarkThemeEnabled = reporter.mSystemDarkThemeEnabled;
                // Equal values, such as a rotation that leaves night mode unchanged, send no event
                // and leave the cached flag as it is.
                if (onNewSystemDarkThemeEnabled != onCurrentSystemDarkThemeEnabled) {
                    reporter.mSystemDarkThemeEnabled = onNewSystemDarkThemeEnabled;
                    // Reports the app's stored preference state, not the new system flag. The
                    // system value reaches the event through the "system" parameter, read from the
                    // field just updated.
                    int newState = (Integer) ((DarkThemePreferences) mDependency).mPreferencesManager.mDarkThemeState
                            .retrieve();
                    reporter.reportThemeStateChanged(newState, "system");
                }
                return;
            default:
                invalidateNavigationBar();
                return;
        }
    }

    @Override
    public void onLowMemory() {
    }
}
