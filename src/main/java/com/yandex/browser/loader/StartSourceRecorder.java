/*
 * A Runnable that records one start source, the int given at construction, into two exact linear
 * histograms with 47 as the bound: the shared ABRO.BrowserProcessStartSource and its .Async or
 * .Sync variant.
 */
package com.yandex.browser.loader;

import ru.yandex.mt.collections.Lists;

public final class StartSourceRecorder implements Runnable {

    public final boolean async;
    public final int source;

    public StartSourceRecorder(boolean async, int source) {
        this.async = async;
        this.source = source;
    }

    @Override
    public final void run() {
        String histogramName =
                "ABRO.BrowserProcessStartSource".concat(this.async ? ".Async" : ".Sync");
        int source = this.source;
        Lists.recordExactLinearHistogram(source, 47, "ABRO.BrowserProcessStartSource");
        Lists.recordExactLinearHistogram(source, 47, histogramName);
    }
}
