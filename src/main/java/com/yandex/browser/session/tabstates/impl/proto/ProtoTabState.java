/*
 * A marker subtype of TabState implemented by the proto state classes; it adds no members.
 */
package com.yandex.browser.session.tabstates.impl.proto;

import com.yandex.browser.lib.tab.state.TabState;

public interface ProtoTabState extends TabState {
}
