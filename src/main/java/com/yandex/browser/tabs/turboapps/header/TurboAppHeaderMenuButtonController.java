/*
 * Wires the menu button in the turbo app header. It registers a menu button registrar, built from
 * the default menu controller, this controller and the lazy menu registrator, with the browser
 * menu button registrator. It then sets the button icon from the current dark theme state and
 * subscribes a dispatcher holding this controller to dark theme changes.
 */
package com.yandex.browser.tabs.turboapps.header;

import android.widget.ImageButton;

import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.omnibar.bars.address.menu.BrowserMenuButtonRegistrator;
import com.yandex.browser.tabs.search2bro.buttons.MenuButtonRegistrar;
import com.yandex.browser.theme.dark.DarkTheme;
import com.yandex.browser.theme.dark.DarkThemeObserverDispatcher;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class TurboAppHeaderMenuButtonController {
    public final DarkTheme darkTheme;
    public final BrowserTurboAppHeaderViewProvider turboAppHeaderViewProvider;

    public TurboAppHeaderMenuButtonController(BrowserTurboAppHeaderViewProvider turboAppHeaderViewProvider, DefaultMenuController defaultMenuController, Lazy abroAppMenuRegistrator, BrowserMenuButtonRegistrator browserMenuButtonRegistrator, DarkTheme darkTheme) {
        this.turboAppHeaderViewProvider = turboAppHeaderViewProvider;
        this.darkTheme = darkTheme;
        browserMenuButtonRegistrator.addRegistrationListener(new MenuButtonRegistrar(defaultMenuController, this, abroAppMenuRegistrator));
        ((ImageButton) turboAppHeaderViewProvider.findViewById(R.id.bro_turbo_app_tab_header_menu_button)).setImageResource(darkTheme.isEnabled() ? R.drawable.n21_menu_dark : R.drawable.n21_menu);
        darkTheme.addObserver(new DarkThemeObserverDispatcher(this, 5));
    }
}
