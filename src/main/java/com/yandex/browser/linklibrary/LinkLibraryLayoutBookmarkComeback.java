/*
 * Implements the history layout contract by forwarding each getter unchanged to a wrapped
 * LinkLibraryLayoutHistory. Every layout id it returns is exactly the delegate's. The toolbar
 * layout and resources are kept as fields but are not read by any shown getter.
 */
package com.yandex.browser.linklibrary;

import android.content.res.Resources;

import com.yandex.browser.omnibar.bars.tool.ToolbarLayoutWithBottomBarOmnibar;

public final class LinkLibraryLayoutBookmarkComeback
        implements LinkLibraryLayoutHistory {
    /**
     * Source of every layout id this class returns, so changing which layouts appear means
     * changing or replacing this delegate.
     */
    public final LinkLibraryLayoutHistory delegate;
    public final Resources resources;
    public final ToolbarLayoutWithBottomBarOmnibar toolbarLayout;

    /**
     * Stores the three collaborators as given, with no null checks. A null delegate makes each
     * getter throw a NullPointerException when called.
     */
    public LinkLibraryLayoutBookmarkComeback(
            LinkLibraryLayoutHistory linkLibraryLayoutHistory,
            ToolbarLayoutWithBottomBarOmnibar toolbarLayout,
            Resources resources) {
        this.delegate = linkLibraryLayoutHistory;
        this.toolbarLayout = toolbarLayout;
        this.resources = resources;
    }

    @Override
    public final int getEmptyHistoryMessageItemLayout() {
        return this.delegate.getEmptyHistoryMessageItemLayout();
    }

    @Override
    public final int getHistoryDateItemLayout() {
        return this.delegate.getHistoryDateItemLayout();
    }

    @Override
    public final int getHistoryDomainItemLayout() {
        return this.delegate.getHistoryDomainItemLayout();
    }

    @Override
    public final int getHistoryItemLayout() {
        return this.delegate.getHistoryItemLayout();
    }

    @Override
    public final int getHistoryListViewLayout() {
        return this.delegate.getHistoryListViewLayout();
    }

    @Override
    public final int getHistoryOfSearchesItemLayout() {
        return this.delegate.getHistoryOfSearchesItemLayout();
    }

    @Override
    public final int getSearchLinkItemLayout() {
        return this.delegate.getSearchLinkItemLayout();
    }
}
