/*
 * Declares a final class with no members, so nothing in it runs.
 */
package com.yandex.browser.theme.dark;

public final class DarkThemeApplicationApplierStub {
}
