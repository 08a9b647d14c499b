/*
 * Declares a final class that has no fields or methods.
 */
package com.yandex.browser.lib.tab.impl.group;

public final class TabGroupColdStatePreferencesImpl {
}
