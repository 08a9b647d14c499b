/*
 * Contract for a menu controller tied to activity creation; it exposes events and boolean
 * operations to show, navigate and hide the menu and to handle a hardware button.
 */
package com.yandex.browser.menu;

import androidx.annotation.NonNull;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.base.menu.MenuControllerEvents;

public interface MenuController extends ActivityCreateWithNative {

    @NonNull
    MenuControllerEvents events();

    boolean showMainMenu();

    boolean onHardwareButtonPress();

    boolean navigateMenu(int itemId);

    boolean hasSubMenu(int itemId);

    boolean hideMenuImmediately();

}
