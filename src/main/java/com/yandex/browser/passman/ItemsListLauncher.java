/*
 * Single-method callback. Each implementer decides what launch does.
 */
package com.yandex.browser.passman;

public interface ItemsListLauncher {

    void launch();
}
