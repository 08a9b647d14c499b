package com.yandex.browser.uri.handler.v2;

import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;
import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerManager;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Provider;

/**
 * The extra handlers' side of the scheme strategy: one adapter per scheme of the map, reaching the
 * handling activity through the legacy manager, as the main handlers do.
 */
public final class ExtraUriHandlersProvider implements Provider<Iterable<LegacyUriHandlerAdapter>> {
    public final Map<String, UriHandler> handlers;
    public final LegacyUriHandlerManager manager;

    public ExtraUriHandlersProvider(Map<String, UriHandler> handlers, LegacyUriHandlerManager manager) {
        this.handlers = handlers;
        this.manager = manager;
    }

    @Override
    public Iterable<LegacyUriHandlerAdapter> get() {
        ArrayList<LegacyUriHandlerAdapter> adapters = new ArrayList<>();
        for (Map.Entry<String, UriHandler> entry : handlers.entrySet()) {
            adapters.add(new LegacyUriHandlerAdapter(entry.getKey(), entry.getValue(), manager.handlingActivityProvider));
        }
        return adapters;
    }
}
