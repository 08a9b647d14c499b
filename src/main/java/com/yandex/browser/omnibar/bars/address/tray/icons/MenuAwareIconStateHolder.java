/*
 * Stores, per Tab, an insertion-ordered map from string keys to long values; the first put for a
 * tab creates that map and attaches a tab observer.
 */
package com.yandex.browser.omnibar.bars.address.tray.icons;


import java.util.LinkedHashMap;

import org.chromium.chrome.browser.tab.Tab;

public final class MenuAwareIconStateHolder {
    public final LinkedHashMap state;

    public MenuAwareIconStateHolder() {
        state = new LinkedHashMap();
    }

    public final void put(Tab tab, String keyString, long newState) {
        LinkedHashMap state = this.state;
        Object obj = state.get(tab);
        if (obj == null) {
            tab.addObserver(new MenuAwareIconStateHolder$TabObserver(this));
            obj = new LinkedHashMap();
            state.put(tab, obj);
        }
        ((LinkedHashMap) obj).put(keyString, newState);
    }
}
