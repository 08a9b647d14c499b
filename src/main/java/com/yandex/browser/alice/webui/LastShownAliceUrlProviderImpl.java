/*
 * Keeps the tab component given at construction in a final field, with no further logic.
 */
package com.yandex.browser.alice.webui;

import com.yandex.browser.lib.tab.TabComponent;

public final class LastShownAliceUrlProviderImpl {
    public final TabComponent tabComponent;

    public LastShownAliceUrlProviderImpl(TabComponent tabComponent) {
        this.tabComponent = tabComponent;
    }
}
