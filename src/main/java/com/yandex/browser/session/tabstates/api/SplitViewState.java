/*
 * Web tab state for a split view that adds a visibility flag.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.BaseWebTabState;

public interface SplitViewState extends BaseWebTabState {

    boolean getVisibility();
}
