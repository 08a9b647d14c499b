/*
 * Keeps a name-to-object map of JavaScript interfaces and, each time a page load starts in the
 * observed tab, registers every entry with the JavascriptInjector. It also records that a load has
 * started.
 */
package com.yandex.browser.tabs.translate;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.chromium.chrome.browser.tab.EmptyTabObserver;
import org.chromium.content_public.browser.JavascriptInjector;

public final class TranslateTabJsInjector extends EmptyTabObserver {
    public boolean loadStarted;
    public final JavascriptInjector javascriptInjector;
    /**
     * Insertion order is kept, so interfaces are registered in the order they were put. An empty
     * map registers nothing.
     */
    public final LinkedHashMap jsInterfaces;

    public TranslateTabJsInjector(JavascriptInjector javascriptInjector) {
        this.javascriptInjector = javascriptInjector;
        this.jsInterfaces = new LinkedHashMap();
    }

    @Override
    public final void onPageLoadStarted() {
        this.loadStarted = true;
        LinkedHashMap linkedHashMap = this.jsInterfaces;
        Iterator it = linkedHashMap.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            String name = (String) entry.getKey();
            Object value = entry.getValue();
            // Registration is repeated on every load start, with each map key used as the
            // interface name for its object.
            this.javascriptInjector.addPossiblyUnsafeInterface(value, name);
        }
    }
}
