/*
 * Called by TitleHolder when a change sets bit 8, with the active title.
 */
package com.yandex.browser.tabs;

public interface TitleHolder$TabTitleChangeListener {
    void onActiveTabTitleChanged(ITitle title);
}
