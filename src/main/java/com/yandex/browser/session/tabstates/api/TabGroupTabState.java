/*
 * Tab state for a tab group: raw SparseArray hierarchy state, nested split view state, tablet tab
 * group number and view mode.
 */
package com.yandex.browser.session.tabstates.api;

import android.util.SparseArray;

import com.yandex.browser.lib.tab.state.TabState;

public interface TabGroupTabState extends TabState {

    SparseArray getHierarchyState();

    SplitViewState getSplitViewState();

    int getTabletTabGroup();

    int getViewMode();
}
