/*
 * Declares an empty abstract class with no fields, constructors or methods of its own.
 */
package com.yandex.browser.passman.password.detail.settings;

public abstract class PasswordDetailActionButtonsCallback {
}
