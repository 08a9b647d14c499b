/*
 * Stores a tab's view-hierarchy state, its view mode and its tablet tab group, and writes them to
 * a versioned Parcel. The Parcel constructor and writeToParcel must keep the same field order: a
 * version number, then the sparse array, then the tablet group, then the view mode. A split-view
 * state is kept inside the same sparse array under key -1. getSplitViewState reads it from that
 * key, or else falls back to the first SplitViewState value it finds.
 */
package com.yandex.browser.tabgroups;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.yandex.browser.session.tabstates.api.SplitViewState;
import com.yandex.browser.startup.StartupInfoCreator;

import ru.yandex.mt.file_repository.FileRepositoryImpl$$ExternalSyntheticLambda0;

public class TabGroupTabState implements com.yandex.browser.session.tabstates.api.TabGroupTabState, Parcelable {

    /**
     * Parcels are turned back into objects through this creator; StartupInfoCreator is built with
     * 17.
     */
    public static final Parcelable.Creator<TabGroupTabState> CREATOR =
            (Parcelable.Creator) new StartupInfoCreator(17);
    public final SparseArray mViewState;
    public final int mViewMode;
    public final int mTabletTabGroup;

    public TabGroupTabState(Parcel parcel) {
        int version = parcel.readInt();
        // Reads all fields only for version 4. Versions above 4 do not complete construction, and
        // versions below 4 get defaults.
        if (version >= 4) {
            if (version == 4) {
                mViewState = parcel.readSparseArray(TabGroupTabState.class.getClassLoader());
                mTabletTabGroup = parcel.readInt();
                mViewMode = parcel.readInt();
            } else {
                FileRepositoryImpl$$ExternalSyntheticLambda0.m$1("Invalid state version");
                throw null;
            }
        } else {
            // Older parcels supply no fields, so the state falls back to view mode 2, tablet group
            // 0 and an empty hierarchy.
            mViewMode = 2;
            mTabletTabGroup = 0;
            mViewState = new SparseArray();
        }
    }

    /**
     * Copies the mode and hierarchy from another state and takes the tablet group from the caller.
     */
    public TabGroupTabState(int tabletTabGroup, com.yandex.browser.session.tabstates.api.TabGroupTabState tabState) {
        mTabletTabGroup = tabletTabGroup;
        mViewMode = tabState.getViewMode();
        mViewState = tabState.getHierarchyState();
        if (tabState.getSplitViewState() != null) {
            SplitViewState splitViewState = tabState.getSplitViewState();
            com.yandex.browser.tabs.SplitViewState tabsSplitViewState;
            // Any other SplitViewState implementation is rebuilt as the tabs class from its native
            // state, URL, user-agent override and visibility, so the value stored under key -1 is
            // always that class.
            if (splitViewState instanceof com.yandex.browser.tabs.SplitViewState) {
                tabsSplitViewState = (com.yandex.browser.tabs.SplitViewState) splitViewState;
            } else {
                tabsSplitViewState = new com.yandex.browser.tabs.SplitViewState(splitViewState.getNativeState(),
                        splitViewState.getUrl(), splitViewState.getUserAgentOverride(),
                        splitViewState.getVisibility());
            }
            // This put writes into the array that tabState.getHierarchyState() returned, since
            // mViewState holds that same reference.
            mViewState.put(-1, tabsSplitViewState);
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final SparseArray getHierarchyState() {
        return mViewState;
    }

    @Override
    public final SplitViewState getSplitViewState() {
        // Key -1 is checked first; if it is empty, the first tabs SplitViewState value by index is
        // used, and null is returned when there is none.
        Parcelable parcelable = (Parcelable) mViewState.get(-1);
        if (parcelable == null) {
            int i = 0;
            while (true) {
                if (i >= mViewState.size()) {
                    parcelable = null;
                    break;
                }
                Object valueAt = mViewState.valueAt(i);
                if (valueAt instanceof com.yandex.browser.tabs.SplitViewState) {
                    parcelable = (com.yandex.browser.tabs.SplitViewState) valueAt;
                    break;
                }
                i++;
            }
        }
        return (com.yandex.browser.tabs.SplitViewState) parcelable;
    }

    @Override
    public final int getTabletTabGroup() {
        return mTabletTabGroup;
    }

    @Override
    public final String getTitle() {
        return null;
    }

    @Override
    public final String getUrl() {
        return "";
    }

    @Override
    public final int getViewMode() {
        return mViewMode;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Always writes version 4, followed by the fields in the order the Parcel constructor
        // reads them.
        parcel.writeInt(4);
        parcel.writeSparseArray(mViewState);
        parcel.writeInt(mTabletTabGroup);
        parcel.writeInt(mViewMode);
    }
}
