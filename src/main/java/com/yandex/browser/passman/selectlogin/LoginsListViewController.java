/*
 * Holds no members; its name prefixes the list click receiver and the height-capped layout
 * manager.
 */
package com.yandex.browser.passman.selectlogin;

public final class LoginsListViewController {
}
