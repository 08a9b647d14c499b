/*
 * Visitor over lazy web tab states: one callback for turbo app tabs and one for versioned web
 * tabs, each returning a result.
 */
package com.yandex.browser.lib.tab.state;

import com.yandex.browser.session.tabstates.api.TurboAppTabState;
import com.yandex.browser.session.tabstates.api.VersionedWebTabState;

public interface WebTabStateSupportsLazy$Visitor {
    Object visitTurboApp(TurboAppTabState turboAppTabState);

    Object visitWeb(VersionedWebTabState versionedWebTabState);
}
