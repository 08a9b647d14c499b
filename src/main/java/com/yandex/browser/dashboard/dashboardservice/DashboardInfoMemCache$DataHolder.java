package com.yandex.browser.dashboard.dashboardservice;

/**
 * A cached dashboard entry: each bit of mFlags tells that the field of that bit holds a value (null
 * included); getAllRelatedFlags names every bit that belongs to the entry's kind.
 */
public abstract class DashboardInfoMemCache$DataHolder {
    public int mFlags;

    public abstract int getAllRelatedFlags();

    public final void setFlag(int flag) {
        mFlags |= flag;
    }

    public final boolean hasFlag(int flag) {
        return (mFlags & flag) != 0;
    }
}
