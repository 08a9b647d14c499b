/*
 * Device and tab tallies that fillDataFromProvider zeroes and rebuilds; getGroupView reads the
 * device counts for title suffixes.
 */
package com.yandex.browser.tabgroups.foreignsessions;

public final class ForeignSessionsDataController$SessionsCounter {
    public int mDesktopTabs;
    public int mDesktops;
    public int mOtherTabs;
    public int mPhoneTabs;
    public int mPhones;
    public int mTabletTabs;
    public int mTablets;
    public int mTotalTabs;
}
