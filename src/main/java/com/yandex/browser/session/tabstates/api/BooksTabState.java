/*
 * Web tab state for a books tab that adds only a thumbnail id.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.BaseWebTabState;

import java.util.UUID;

public interface BooksTabState extends BaseWebTabState {

    UUID getThumbnailId();
}
