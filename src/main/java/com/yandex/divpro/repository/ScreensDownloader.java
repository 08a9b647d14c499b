/*
 * Groups the dependencies for downloading screens: a div parser, an OkHttp client, a coroutine
 * scope, a request builder factory, the URL builder, the cache header holder and an RTM reporter.
 * It only stores them, and each field is final and assigned once in the constructor. The
 * constructor parameter order differs from the field order, so callers must follow the signature.
 * Because cacheHeadersHolder wraps the "cache_prefs" preferences, calling its clear affects what
 * this downloader can see.
 */
package com.yandex.divpro.repository;

import com.yandex.divpro.core.RTMReporter;
import com.yandex.divpro.di.RequestBuilderFactory;
import com.yandex.divpro.divkit.DivParser;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.OkHttpClient;

public final class ScreensDownloader {
    
    public final CoroutineScope coroutineScope;
    public final DivParser parser;
    public final RequestBuilderFactory requestBuilderFactory;
    public final DivProRequestUrlBuilder requestUrlBuilder;
    public final RTMReporter rtmReporter;
    public final OkHttpClient httpClient;
    public final CacheHeadersHolderImpl cacheHeadersHolder;

    public ScreensDownloader(DivParser parser, OkHttpClient httpClient, CoroutineScope coroutineScope, 
            RequestBuilderFactory requestBuilderFactory, DivProRequestUrlBuilder requestUrlBuilder, 
            CacheHeadersHolderImpl cacheHeadersHolder, RTMReporter rtmReporter) {
        this.parser = parser;
        this.httpClient = httpClient;
        this.coroutineScope = coroutineScope;
        this.requestBuilderFactory = requestBuilderFactory;
        this.requestUrlBuilder = requestUrlBuilder;
        this.cacheHeadersHolder = cacheHeadersHolder;
        this.rtmReporter = rtmReporter;
    }
}
