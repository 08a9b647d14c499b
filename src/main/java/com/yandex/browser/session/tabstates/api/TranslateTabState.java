/*
 * Web tab state for a translation tab that adds a thumbnail id.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.BaseWebTabState;

import java.util.UUID;

public interface TranslateTabState extends BaseWebTabState {

    UUID getThumbnailId();
}
