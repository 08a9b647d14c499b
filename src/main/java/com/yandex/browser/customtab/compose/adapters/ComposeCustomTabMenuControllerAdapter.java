/*
 * Bundles a ComposeCustomTabMenuControllerImpl with its menuItems and showMenu flows in public
 * final fields. The constructor reads both flow fields once, so these fields keep pointing at
 * whichever flow objects the controller held at that moment.
 */
package com.yandex.browser.customtab.compose.adapters;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.StateFlow;
import com.yandex.browser.customtab.compose.ComposeCustomTabMenuControllerImpl;


public final class ComposeCustomTabMenuControllerAdapter {

    public final ComposeCustomTabMenuControllerImpl menuController;

    public final SharedFlow showMenu;
    public final StateFlow menuItems;

    public ComposeCustomTabMenuControllerAdapter(
        ComposeCustomTabMenuControllerImpl composeCustomTabMenuControllerImpl
    ) {
        menuController = composeCustomTabMenuControllerImpl;

        menuItems = composeCustomTabMenuControllerImpl.menuItems;
        showMenu = composeCustomTabMenuControllerImpl.showMenu;
    }
}
