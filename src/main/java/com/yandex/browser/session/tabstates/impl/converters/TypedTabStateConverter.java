/*
 * Adds a per-state check so a caller can choose, for each tab state, a converter able to handle
 * it.
 */
package com.yandex.browser.session.tabstates.impl.converters;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.tabstates.api.providers.TabStateConverter;

public interface TypedTabStateConverter extends TabStateConverter {
    boolean isAbleToConvert(TabState tabState);
}
