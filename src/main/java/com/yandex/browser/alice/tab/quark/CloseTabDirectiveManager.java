/*
 * Handles the "close_tab" directive for one Chromium tab: handle ignores the JSON payload and
 * passes the tab's valid native pointer, together with the tab itself, to N.MG1$UAMy.
 */
package com.yandex.browser.alice.tab.quark;

import J.N;

import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.browser.tabs.ChromiumTabBridge;

import org.json.JSONObject;

public final class CloseTabDirectiveManager implements WebTabDirectiveManager {

    public final ChromiumTab tab;

    public CloseTabDirectiveManager(ChromiumTab tab) {
        this.tab = tab;
    }

    @Override
    public final String getName() {
        return "close_tab";
    }

    @Override
    public final void handle(JSONObject payload) {
        ChromiumTabBridge tabBridge = tab;
        long nativeTabId = tabBridge.getValidNativePtr();
        N.MG1$UAMy(nativeTabId, tabBridge);
    }
}
