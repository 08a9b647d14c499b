/*
 * Supplies integer layout ids for the history list view, its row kinds and its empty-history
 * message.
 */
package com.yandex.browser.linklibrary;

public interface LinkLibraryLayoutHistory {
    int getEmptyHistoryMessageItemLayout();

    int getHistoryDateItemLayout();

    int getHistoryDomainItemLayout();

    int getHistoryItemLayout();

    int getHistoryListViewLayout();

    int getHistoryOfSearchesItemLayout();

    int getSearchLinkItemLayout();
}
