/*
 * Marker tab state that declares no members beyond TabState.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.TabState;

public interface InitialContentState extends TabState {
}
