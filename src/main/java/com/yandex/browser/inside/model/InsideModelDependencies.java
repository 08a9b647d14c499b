package com.yandex.browser.inside.model;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.inside.net.InsideCache;
import com.yandex.browser.inside.net.InsideResponseParser;
import com.yandex.browser.longtap.WebSearcher;
import com.yandex.browser.net.ChromiumUrlFetcherFactory;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.report.reporter.InsideReporter;
import com.yandex.yatagan.Optional;

/**
 * What every tab's InsideModel is built from: the fetcher, cache, parser and reporter of its
 * request manager, the website stats collector (optional), the histogram proxy and executors.
 */
public final class InsideModelDependencies {
    public final ChromiumUrlFetcherFactory fetcherFactory;
    public final InsideCache cache;
    public final InsideResponseParser responseParser;
    public final InsideReporter reporter;
    public final WebSearcher autoplayDetection;
    public final Optional statsCollector;
    public final RecordHistogramProxyImpl histogramProxy;
    public final ExecutorsProvider executorsProvider;
    public final Lazy pilotServiceProvider;

    public InsideModelDependencies(ChromiumUrlFetcherFactory fetcherFactory, InsideCache cache,
            InsideResponseParser responseParser, InsideReporter reporter, WebSearcher autoplayDetection,
            Optional statsCollector, RecordHistogramProxyImpl histogramProxy,
            ExecutorsProvider executorsProvider,
            Lazy pilotServiceProvider) {
        this.fetcherFactory = fetcherFactory;
        this.cache = cache;
        this.responseParser = responseParser;
        this.reporter = reporter;
        this.autoplayDetection = autoplayDetection;
        this.statsCollector = statsCollector;
        this.histogramProxy = histogramProxy;
        this.executorsProvider = executorsProvider;
        this.pilotServiceProvider = pilotServiceProvider;
    }
}
