/*
 * Holds what billing sends rely on: the cookie preference reader, a new SvgDecoder used as the
 * cookie parser, and a coroutine scope that this instance owns.
 */
package com.yandex.feed.advertisement;

import com.yandex.div.svg.SvgDecoder;

import flex.utils.kotlin.CoroutinesDispatchersKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.internal.ContextScope;

import org.chromium.base.storage.JsonToPreferencesReader;

public final class AdvertisementBillingSenderImpl {

    public final JsonToPreferencesReader cookiePreferences;

    public final SvgDecoder cookieParser;

    public final ContextScope scope;

    public AdvertisementBillingSenderImpl(JsonToPreferencesReader jsonToPreferencesReader) {
        SvgDecoder svgDecoder = new SvgDecoder();
        this.cookiePreferences = jsonToPreferencesReader;
        this.cookieParser = svgDecoder;
        // A supervisor job with no parent means one failing child coroutine does not cancel the
        // scope or its siblings.
        CompletableJob supervisorJob = SupervisorKt.SupervisorJob(null);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // Coroutines launched in this scope run on the dispatcher returned by getIo and live until
        // the supervisor job is cancelled.
        this.scope = (ContextScope) CoroutineScopeKt.CoroutineScope(supervisorJob.plus(CoroutinesDispatchersKt.getIo(dispatchers)));
    }
}
