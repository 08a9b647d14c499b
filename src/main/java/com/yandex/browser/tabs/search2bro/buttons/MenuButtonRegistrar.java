/*
 * Registers one menu button view with the default menu controller whenever a registration event
 * arrives. The constructor used decides which view that is. The first stores an omnibox button
 * controller and sets classId 0. The second stores a turbo-app header controller and sets classId
 * 1. target holds either controller and is cast back according to classId.
 */
package com.yandex.browser.tabs.search2bro.buttons;

import android.view.View;
import android.widget.ImageButton;

import com.yandex.browser.menu.DefaultMenuController;
import com.yandex.browser.omnibar.bars.address.menu.MenuButtonRegistrationListener;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.tabs.turboapps.header.TurboAppHeaderMenuButtonController;
import com.yandex.yazeka.R;

/**
 * Регистрирует кнопку меню: classId 0 — кнопка омнибокса, иначе — кнопка заголовка турбо-приложения.
 */
public final class MenuButtonRegistrar implements MenuButtonRegistrationListener {
    public final DefaultMenuController menuController;
    public final Lazy provider;
    public final Object target;
    public final int classId;

    public MenuButtonRegistrar(
        MenuButtonController buttonController,
        DefaultMenuController menuController,
        Lazy provider
    ) {
        classId = 0;
        target = buttonController;
        this.menuController = menuController;
        this.provider = provider;
    }

    public MenuButtonRegistrar(
        DefaultMenuController menuController,
        TurboAppHeaderMenuButtonController controller,
        Lazy provider
    ) {
        classId = 1;
        this.menuController = menuController;
        target = controller;
        this.provider = provider;
    }

    @Override
    public void onRegistrationEvent() {
        // Any classId other than 0 falls to the header branch, and only the second constructor
        // produces such a value.
        switch (classId) {
            case 0:
                View mButton = ((MenuButtonController) target).mButton;
                menuController.registerMenuButton(mButton, provider, null, null);
                return;
            default:
                // The header button is looked up by id from the header view provider on every
                // event rather than kept.
                ImageButton menuButtonView = (ImageButton) ((TurboAppHeaderMenuButtonController) target)
                    .turboAppHeaderViewProvider.findViewById(R.id.bro_turbo_app_tab_header_menu_button);
                menuController.registerMenuButton(
                    menuButtonView, provider, null, null);
        }
    }
}
