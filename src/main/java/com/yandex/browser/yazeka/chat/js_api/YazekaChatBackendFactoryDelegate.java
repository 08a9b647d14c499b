/*
 * Holds two providers handed to the constructor, stored unchanged in public final fields named
 * uiScope and yazekaChatJsApiBridgeRegistry. The class has no behaviour of its own, so any use of
 * the providers happens outside it.
 */
package com.yandex.browser.yazeka.chat.js_api;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class YazekaChatBackendFactoryDelegate {
    public final Yatagan$PilotServiceComponent$ProviderImpl uiScope;
    public final Yatagan$PilotServiceComponent$ProviderImpl yazekaChatJsApiBridgeRegistry;

    public YazekaChatBackendFactoryDelegate(Yatagan$PilotServiceComponent$ProviderImpl uiScope, Yatagan$PilotServiceComponent$ProviderImpl yazekaChatJsApiBridgeRegistry) {
        this.uiScope = uiScope;
        this.yazekaChatJsApiBridgeRegistry = yazekaChatJsApiBridgeRegistry;
    }
}
