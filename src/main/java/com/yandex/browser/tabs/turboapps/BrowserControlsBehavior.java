/*
 * Empty marker type that can be attached to a ChromiumTab as tab user data.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.tabs.ChromiumTab;

public final class BrowserControlsBehavior implements ChromiumTab.TabUserData {
}
