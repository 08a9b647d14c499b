/*
 * A grid entry with a type code, the tabs it holds and a membership test.
 */
package com.yandex.browser.tablist.view.grid;

import com.yandex.browser.tabs.tablist.TabHelper;

import java.util.List;

public interface TabGridItem {
    int getType();
    List getTabs();
    boolean contains(TabHelper tabHelper);
}
