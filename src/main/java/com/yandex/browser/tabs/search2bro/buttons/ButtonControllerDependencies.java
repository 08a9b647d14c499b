/*
 * Bundles the activity, address bar view provider, theme switch controller and yellow-skin
 * controller that each omnibox button controller receives. ImageViewOmniboxButtonBase looks up its
 * view through viewProvider, listens to themeController and passes activity to theme filters.
 */
package com.yandex.browser.tabs.search2bro.buttons;

import android.app.Activity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.omnibar.bars.address.AddressBarViewProvider;
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController;
import com.yandex.browser.tabs.search2bro.Search2BroYellowskinController;

/**
 * Объект для передачи зависимостей контроллерам кнопок.
 */
public final class ButtonControllerDependencies {
    /**
     * Declared as a plain Activity, although the constructor only accepts
     * YandexBrowserMainActivity.
     */
    public final Activity activity;

    public final AddressBarViewProvider viewProvider;
    public final SwitchThemeController themeController;
    public final Search2BroYellowskinController yellowskinController;

    public ButtonControllerDependencies(
        YandexBrowserMainActivity activity,
        SwitchThemeController themeController,
        AddressBarViewProvider viewProvider,
        Search2BroYellowskinController yellowskinController
    ) {
        this.activity = activity;
        this.themeController = themeController;
        this.viewProvider = viewProvider;
        this.yellowskinController = yellowskinController;
    }
}
