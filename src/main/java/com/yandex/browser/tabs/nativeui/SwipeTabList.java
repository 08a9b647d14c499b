/*
 * One group's ordered swipe tabs plus the active position, which setTabGroupIds starts at -1.
 */
package com.yandex.browser.tabs.nativeui;

import java.util.ArrayList;

public final class SwipeTabList {
    public int activeTabIndex;
    public ArrayList tabList;
}
