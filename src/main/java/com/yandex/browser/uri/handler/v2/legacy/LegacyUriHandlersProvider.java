/*
 * Expands the lazily supplied handler list into one LegacyUriHandlerAdapter per handler and
 * scheme, and all adapters share the same activity provider.
 */
package com.yandex.browser.uri.handler.v2.legacy;

import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.yatagan.Lazy;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import ru.yandex.common.util.NullableProvider;

public final class LegacyUriHandlersProvider implements Provider {

    public final NullableProvider activityProvider;
    public final Lazy handlersProvider;


    public LegacyUriHandlersProvider(Lazy handlersProvider, NullableProvider activityProvider) {
        this.handlersProvider = handlersProvider;
        this.activityProvider = activityProvider;
    }

    @Override
    public final Object get() {
        List<UriHandler> handlers = (List<UriHandler>) this.handlersProvider.get();
        ArrayList arrayList = new ArrayList();
        for (UriHandler handler : handlers) {
            for (String scheme : handler.getSchemes()) {
                arrayList.add(new LegacyUriHandlerAdapter(scheme, handler, this.activityProvider));
            }
        }
        return arrayList;
    }
}
