/*
 * Resolves a handler by the uri's scheme from a map that is filled lazily, on the first resolve,
 * from the injected handler list. Schemes are lowercased with Locale.ROOT both when stored and
 * when looked up, so matching ignores case. A second handler for a scheme that is already stored
 * is rejected.
 */
package com.yandex.browser.uri.handler.v2;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.pdf.util.ZoomUtilsApp;

import com.yandex.browser.uri.handler.v2.legacy.LegacyUriHandlerAdapter;

import java.util.LinkedHashMap;
import java.util.Locale;

import javax.inject.Provider;

public final class SchemeHandlerResolutionStrategy implements HandlerResolutionStrategy {

    public final LinkedHashMap<String, LegacyUriHandlerAdapter> schemes;
    public final Provider<Iterable<LegacyUriHandlerAdapter>> handlersProvider;
    /**
     * Set only after every handler has been stored, so handlersProvider is not asked again on
     * later resolves.
     */
    public boolean schemesInitialized;

    public SchemeHandlerResolutionStrategy(Provider<Iterable<LegacyUriHandlerAdapter>> handlersProvider) {
        this.handlersProvider = handlersProvider;
        schemes = new LinkedHashMap<>();
    }

    public void registerSchemes() {
        if (schemesInitialized) {
            return;
        }

        Iterable<LegacyUriHandlerAdapter> handlers = handlersProvider.get();
        for (LegacyUriHandlerAdapter entry : handlers) {
            String scheme = entry.scheme.toLowerCase(Locale.ROOT);
            LegacyUriHandlerAdapter prev = schemes.put(scheme, entry);
            // throwVerifyError receives the earlier handler, the scheme as written and the new
            // handler; the throw null after it ends the method if that call returns.
            if (prev != null) {
                // Two handlers registered for the same scheme
                ZoomUtilsApp.throwVerifyError(prev, entry.scheme, entry);
                throw null;
            }
        }
        schemesInitialized = true;
    }

    @Nullable
    @Override
    public LegacyUriHandlerAdapter resolve(
            Uri uri,
            int from,
            Bundle extras
    ) {
        registerSchemes();

        LegacyUriHandlerAdapter handler = null;
        String scheme = uri.getScheme();
        if (scheme != null) {
            scheme = scheme.toLowerCase(Locale.ROOT);
            handler = schemes.get(scheme);
        }

        return handler;
    }
}
