/*
 * Marks a Chromium Tab as native without adding members.
 */
package com.yandex.browser.lib.tab;

import org.chromium.chrome.browser.tab.Tab;

public interface NativeTab extends Tab {
}
