package com.yandex.browser.autofill.accessorysheet.cards.viewmodel;

/**
 * Receives the events of a menu configuration. A configuration only stores it; its items report
 * through their own item listener.
 */
public interface MenuListener {
}
