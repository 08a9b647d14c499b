/*
 * Drives a gray navigation bar override for the start app. The constructor resolves the gray color
 * once, snapshots the dark theme flag and registers a dark theme observer. updateBottomControls
 * puts the override only while isOnTop is true and isDarkTheme is false, and removes it in every
 * other case, so callers must set those two fields before calling it.
 */
package ru.yandex.searchplugin.morda.standalone.start;

import com.galraro.cookies.CommonKt;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.yazeka.R;

public final class StartAppGrayBottomControlsController {
    public final DarkTheme darkTheme;
    public boolean isDarkTheme;
    public boolean isOnTop;
    public final NavigationBarManagerImpl navigationBarManager;
    public final int grayBottomControlsColor;

    public StartAppGrayBottomControlsController(YandexBrowserMainActivity activity, DarkTheme darkTheme, NavigationBarManagerImpl navigationBarManager) {
        this.darkTheme = darkTheme;
        this.navigationBarManager = navigationBarManager;
        // Resolved with a null theme at construction, so the stored color does not follow later
        // theme switches.
        this.grayBottomControlsColor = activity.getResources().getColor(R.color.color_background_gray_light, null);
        this.isDarkTheme = darkTheme.isEnabled();
        darkTheme.addObserver(new DarkThemeObserverDispatcher(this, 26));
    }

    public final void updateBottomControls() {
        // Example: on top in light theme puts the override, while off top or in dark theme removes
        // it.
        if (!this.isOnTop || this.isDarkTheme) {
            this.navigationBarManager.removeOverride(NavigationBarColorSource.START_APP_GRAY_BOTTOM_CONTROLS);
        } else {
            this.navigationBarManager.putOverride(0, NavigationBarColorSource.START_APP_GRAY_BOTTOM_CONTROLS, new NavigationBarColorOverride(this.grayBottomControlsColor, !CommonKt.isDarkColor(this.grayBottomControlsColor), null, false));
        }
    }
}
