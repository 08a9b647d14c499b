package com.yandex.pay.core.navigation;

/**
 * Holds the navigator that runs a router's commands while a screen is attached.
 */
public interface NavigatorHolder {

    void setNavigator(Navigator navigator);

    void removeNavigator();
}
