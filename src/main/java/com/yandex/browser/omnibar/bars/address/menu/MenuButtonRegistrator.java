/*
 * Hands out registration events either at once or when its own readiness condition is met.
 */
package com.yandex.browser.omnibar.bars.address.menu;

public interface MenuButtonRegistrator
{

    public abstract void addRegistrationListener(MenuButtonRegistrationListener menubuttonregistrationlistener);
}
