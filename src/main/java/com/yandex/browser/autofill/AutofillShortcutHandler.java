/*
 * Declares a method-less interface; AutofillShortcutHandlerImpl implements it.
 */
package com.yandex.browser.autofill;

public interface AutofillShortcutHandler {
}
