/*
 * Marker tab state; the migration wrapper writes one for state types it cannot rebuild.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.TabState;

public interface RestoreErrorTabState extends TabState {
}
