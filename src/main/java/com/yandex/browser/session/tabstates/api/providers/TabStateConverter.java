/*
 * Two-way conversion between tab states and byte arrays; decoding may throw
 * InvalidTabStateFormatException, which the migration wrapper catches to try a second format.
 */
package com.yandex.browser.session.tabstates.api.providers;

import com.yandex.browser.lib.tab.state.TabState;
import com.yandex.browser.session.tabstates.impl.converters.InvalidTabStateFormatException;

public interface TabStateConverter {
    byte[] fromTabState(TabState tabState);

    TabState toTabState(byte[] data) throws InvalidTabStateFormatException;
}
