/*
 * Holds a TabUiComponentViewsManager together with an int selector; the manager registers one as a
 * keyboard accessory observer, using selector 0.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.tabui.TabUiComponentViewsManager;

public final class BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0 {
    public final int classId;
    public final TabUiComponentViewsManager manager;

    public BrowserTabUiComponentViewsManager$$ExternalSyntheticLambda0(TabUiComponentViewsManager manager, int classId) {
        this.classId = classId;
        this.manager = manager;
    }
}
