/*
 * Gets called when a menu button may be registered with the menu.
 */
package com.yandex.browser.omnibar.bars.address.menu;

public interface MenuButtonRegistrationListener
{

    public abstract void onRegistrationEvent();
}
