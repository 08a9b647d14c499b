package com.yandex.browser.tabs;

import java.util.ArrayList;
import java.util.UUID;

/**
 * The tab-chain tracker keeps in mCancelables the ids of the tabs of one chain, the tab it
 * started from first.
 */
public final class TabChainTracker {
    public final ArrayList mCancelables = new ArrayList();

    public void startTracking(BaseTabController tab) {
        mCancelables.clear();
        mCancelables.add(tab.mPersistentTabInfo.id);
    }

    /** A tab opened from a tab of the chain joins it. */
    public void tryPutTabToChain(BaseTabController tab) {
        BaseTabController parent = tab.mParentTab;
        UUID id = tab.mPersistentTabInfo.id;
        if (parent != null && mCancelables.contains(parent.mPersistentTabInfo.id) && !mCancelables.contains(id)) {
            mCancelables.add(id);
        }
    }

    public boolean isChainRoot(BaseTabController p0) {
        return !mCancelables.isEmpty() && mCancelables.get(0).equals(p0.mPersistentTabInfo.id);
    }

    public boolean isTracking() {
        return !mCancelables.isEmpty();
    }
}
