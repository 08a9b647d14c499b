/*
 * Switches the image search fragment's system bars into and out of edge-to-edge mode. The
 * constructor builds one transparent status bar override and one navigation bar override and
 * registers an observer with the dark theme. changeEdgeToEdgeMode first updates the optional
 * layout state holder. It then either installs both overrides under the IMAGE_SEARCH_FRAGMENT
 * source or removes them, and finally asks the window to re-apply insets so the bars and layout
 * reflect the new mode.
 */
package ru.yandex.searchplugin.smartcamera;

import android.graphics.Color;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.bar.NavigationBarColorOverride;
import com.yandex.browser.bar.NavigationBarColorSource;
import com.yandex.browser.base.ui.StatusBarColorOverride;
import com.yandex.browser.base.ui.StatusBarColorSource;
import com.yandex.browser.base.ui.StatusBarManager;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.ui.NavigationBarManagerImpl;
import com.yandex.browser.ui.StatusBarManagerImpl;
import com.yandex.browser.ui.rootlayout.phone.PhoneRootLayoutEdge2EdgeStateHolder;
import com.yandex.yatagan.Optional;

public final class SmartCameraSystemBarsControllerExtractFromSentryDisabled implements SmartCameraSystemBarsController {

    public final FragmentActivity activity;
    public final StatusBarManager statusBarManager;
    public final NavigationBarManagerImpl navigationBarManager;
    public final StatusBarColorOverride statusBarConfig;
    public final NavigationBarColorOverride navBarConfig;
    /**
     * May hold no value; when it does, the value is cast to PhoneRootLayoutEdge2EdgeStateHolder,
     * so it must be that type.
     */
    public final Optional stateHolder;

    public SmartCameraSystemBarsControllerExtractFromSentryDisabled(YandexBrowserMainActivity activity,
                                                                    StatusBarManagerImpl statusBarManager,
                                                                    NavigationBarManagerImpl navigationBarManager,
                                                                    DarkTheme theme,
                                                                    Optional stateHolder) {
        this.activity = activity;
        this.statusBarManager = statusBarManager;
        this.navigationBarManager = navigationBarManager;
        this.stateHolder = stateHolder;

        // Both overrides are built once here and the same instances are reused on every
        // activation, so the settings cannot differ between calls.
        statusBarConfig = new StatusBarColorOverride(
                Color.TRANSPARENT,
                false,
                0f,
                true,
                Color.TRANSPARENT,
                false,
                false);
        navBarConfig = new NavigationBarColorOverride(
                Color.TRANSPARENT,
                false,
                Boolean.TRUE,
                false);

        // The observer is created with this controller, so theme changes are delivered while the
        // controller exists.
        final ThemeProviderImpl$$ExternalSyntheticLambda0 function = new ThemeProviderImpl$$ExternalSyntheticLambda0(this, 1);
        theme.addObserver(function);
    }

    @Override
    public final void changeEdgeToEdgeMode(boolean isActive) {
        Object stateHolderValue = stateHolder.value;
        // With an empty Optional only the layout state update is skipped; the bar overrides below
        // are still applied or removed.
        if (stateHolderValue != null) {
            ((PhoneRootLayoutEdge2EdgeStateHolder) stateHolderValue).updateState(isActive);
        }

        NavigationBarColorSource navSource = NavigationBarColorSource.IMAGE_SEARCH_FRAGMENT;
        NavigationBarManagerImpl navigationBarManager2 = navigationBarManager;

        StatusBarColorSource statusSource = StatusBarColorSource.IMAGE_SEARCH_FRAGMENT;
        StatusBarManager statusBarManagerCopy = statusBarManager;

        // Both overrides are keyed by the IMAGE_SEARCH_FRAGMENT source, so the removal branch
        // undoes exactly the entries this branch adds; status uses priority 0, navigation -1.
        if (isActive) {
            statusBarManagerCopy.putOverride(0, statusSource, statusBarConfig);
            navigationBarManager2.putOverride(-1, navSource, navBarConfig);
        } else {
            statusBarManagerCopy.removeOverride(statusSource);
            navigationBarManager2.removeOverride(navSource);
        }

        // Re-dispatches window insets so views recompute their padding for the changed bars;
        // without it the layout can keep the previous insets.
        activity.getWindow().getDecorView().requestApplyInsets();
    }

}
