/*
 * Holds a reference to a MenuButtonController and is passed to the menu controller when the button
 * is registered.
 */
package com.yandex.browser.omnibar.bars.address.menu;

public final class MenuButtonController$$ExternalSyntheticLambda1
{

    public final MenuButtonController controller;

    public MenuButtonController$$ExternalSyntheticLambda1(MenuButtonController menubuttoncontroller)
    {
        controller = menubuttoncontroller;
    }
}
