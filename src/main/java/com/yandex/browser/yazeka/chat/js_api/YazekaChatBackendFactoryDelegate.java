/*
 * Holds two lazily resolved dependencies, a UI scope and the JS API bridge registry, in public
 * final fields set once by the constructor.
 */
package com.yandex.browser.yazeka.chat.js_api;

import com.yandex.yatagan.Lazy;

public final class YazekaChatBackendFactoryDelegate {
    public final Lazy uiScope;
    public final Lazy yazekaChatJsApiBridgeRegistry;

    public YazekaChatBackendFactoryDelegate(Lazy uiScope, Lazy yazekaChatJsApiBridgeRegistry) {
        this.uiScope = uiScope;
        this.yazekaChatJsApiBridgeRegistry = yazekaChatJsApiBridgeRegistry;
    }
}
