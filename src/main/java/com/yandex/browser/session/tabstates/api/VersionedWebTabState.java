/*
 * Lazily loadable web tab state that adds the ContextAliceState, NeuroState and TabSearchContext
 * parameter objects, a sync id and a raw map of yellow skin parameters. The migration wrapper
 * rebuilds it field by field through TabStatesFactory.createWebState.
 */
package com.yandex.browser.session.tabstates.api;

import com.yandex.browser.lib.tab.state.WebTabStateSupportsLazy;
import com.yandex.browser.session.tabstates.api.params.ContextAliceState;
import com.yandex.browser.session.tabstates.api.params.NeuroState;
import com.yandex.browser.session.tabstates.api.params.TabSearchContext;

import java.util.Map;
import java.util.UUID;

public interface VersionedWebTabState extends WebTabStateSupportsLazy {

    ContextAliceState getContextAliceState();

    NeuroState getNeuroState();

    TabSearchContext getSearchContext();

    UUID getSyncId();

    /**
     * Raw Map type, so key and value types are not checked by the compiler.
     */
    Map getYellowSkinParams();
}
