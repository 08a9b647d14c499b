/*
 * Supplies a dialog title as a string.
 */
package com.yandex.browser.passman.unlock;

public interface DialogTitleProvider {
    String getTitle();
}
