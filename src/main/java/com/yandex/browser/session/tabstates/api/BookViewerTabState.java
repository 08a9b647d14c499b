/*
 * Tab state for a book viewer tab, giving the book's id, path, URI and thumbnail id.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.BaseWebTabState;

import java.util.UUID;

public interface BookViewerTabState extends BaseWebTabState {

    String getBookId();

    String getBookPath();

    String getBookUri();

    UUID getThumbnailId();
}
