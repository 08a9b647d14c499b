/*
 * Holds the current search mode string; it starts empty and is set to "contextmenu" when a
 * long-tap action item is clicked.
 */
package com.yandex.browser.longtap;

public final class LongTapSearchModeResolver {

    public String mSearchMode = "";

}
