/*
 * Combines several HandlerResolutionStrategy instances into one by asking them in iteration order
 * and returning the first handler any of them resolves.
 */
package com.yandex.browser.uri.handler.v2;

import android.net.Uri;
import android.os.Bundle;

import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;

import javax.inject.Provider;

public final class ChainingStrategy implements HandlerResolutionStrategy {

    public final Iterable<Provider<HandlerResolutionStrategy>> strategyProviders;

    public ChainingStrategy(Iterable<Provider<HandlerResolutionStrategy>> strategyProviders) {
        this.strategyProviders = strategyProviders;
    }

    @Override
    public LegacyUriHandlerAdapter resolve(
            Uri uri,
            int from,
            Bundle extras
    ) {
        // Providers are asked anew on every resolve, and a provider returning null is skipped.
        // Example: for providers yielding null, A and B, where A returns a handler, B is never
        // consulted.
        for (Provider<HandlerResolutionStrategy> provider : strategyProviders) {
            HandlerResolutionStrategy strategy = provider.get();
            if (strategy == null) {
                continue;
            }

            LegacyUriHandlerAdapter handler = strategy.resolve(uri, from, extras);
            if (handler != null) {
                return handler;
            }
        }

        // Also reached when strategyProviders is empty.
        return null;
    }
}
