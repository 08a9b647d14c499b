/*
 * Final subclass of ExtensionMenuHelper that adds nothing and passes the context and tab straight
 * to the parent constructor.
 */
package com.yandex.browser.lib.tab.impl;

import android.content.Context;

import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.chrome.browser.yandex.extensions.ExtensionMenuHelper;

public final class ExtensionMenuHelperWrapper extends ExtensionMenuHelper {
    public ExtensionMenuHelperWrapper(Context context, ChromiumTab chromiumTab) {
        super(context, chromiumTab);
    }
}
