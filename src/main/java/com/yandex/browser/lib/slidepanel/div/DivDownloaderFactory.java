/*
 * Holds what div downloading needs: a lazy OkHttp client factory, the slide-panel coroutine scope,
 * and an error reporter resolver.
 */
package com.yandex.browser.lib.slidepanel.div;

import com.yandex.browser.lib.slidepanel.di.SlidePanelCoroutineScope;
import com.yandex.browser.lib.slidepanel.logging.ErrorReporterResolver;
import com.yandex.yatagan.Lazy;

public final class DivDownloaderFactory {

    /**
     * Lazy, so the client factory is created only when it is first requested.
     */
    public final Lazy okHttpClientFactory;

    public final SlidePanelCoroutineScope scope;

    public final ErrorReporterResolver errorReporterResolver;

    public DivDownloaderFactory(Lazy okHttpClientFactory,
            SlidePanelCoroutineScope scope,
            ErrorReporterResolver errorReporterResolver) {
        this.okHttpClientFactory = okHttpClientFactory;
        this.scope = scope;
        this.errorReporterResolver = errorReporterResolver;
    }
}
