/*
 * Empty final class that can be attached as Chromium UserData; it declares no state.
 */
package com.yandex.browser.lib.tab.webcontents;

import org.chromium.base.UserData;

public final class WebContentsComponentHolder implements UserData {
}
