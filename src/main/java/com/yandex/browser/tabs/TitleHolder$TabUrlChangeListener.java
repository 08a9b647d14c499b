/*
 * Called by TitleHolder when a change sets bit 1, with the active title.
 */
package com.yandex.browser.tabs;

public interface TitleHolder$TabUrlChangeListener {
    void onActiveTabUrlChanged(ITitle title);
}
