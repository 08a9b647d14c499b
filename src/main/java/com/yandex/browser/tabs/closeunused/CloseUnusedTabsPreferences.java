/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.yandex.browser.tabs.closeunused;

public final class CloseUnusedTabsPreferences {}
