package com.yandex.browser.customtab.compose.adapters;

import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl;

import kotlinx.coroutines.flow.ReadonlySharedFlow;
import kotlinx.coroutines.flow.ReadonlyStateFlow;

public final class ComposeCustomTabMenuControllerAdapter {

    public final ComposeCustomTabMenuControllerImpl menuController;

    public final ReadonlySharedFlow showMenu;
    public final ReadonlyStateFlow menuItems;

    public ComposeCustomTabMenuControllerAdapter(
        ComposeCustomTabMenuControllerImpl composeCustomTabMenuControllerImpl
    ) {
        // The flows are copied once, here. If the controller later replaces its flow fields, this
        // adapter keeps the earlier ones.
        menuController = composeCustomTabMenuControllerImpl;

        menuItems = composeCustomTabMenuControllerImpl.menuItems;
        showMenu = composeCustomTabMenuControllerImpl.showMenu;
    }
}
