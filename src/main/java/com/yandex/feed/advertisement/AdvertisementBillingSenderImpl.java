/*
 * Holds a preferences reader, a parser instance and a coroutine scope for background I/O work, all
 * stored or created in the constructor.
 */
package com.yandex.feed.advertisement;

import com.yandex.div.svg.SvgDecoder;

import flex.utils.kotlin.CoroutinesExtensionsKt;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.SupervisorJobImpl;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

import org.chromium.base.storage.JsonToPreferencesReader;

public final class AdvertisementBillingSenderImpl {

    public final JsonToPreferencesReader cookiePreferences;

    public final SvgDecoder cookieParser;

    public final ContextScope scope;

    public AdvertisementBillingSenderImpl(JsonToPreferencesReader jsonToPreferencesReader) {
        // Each sender creates its own decoder instead of receiving one.
        SvgDecoder svgDecoder = new SvgDecoder();
        this.cookiePreferences = jsonToPreferencesReader;
        this.cookieParser = svgDecoder;
        SupervisorJobImpl supervisorJob = JobKt.SupervisorJob$default();
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        CoroutinesExtensionsKt.io();
        // The scope pairs a SupervisorJob with the IO dispatcher, so a failing child coroutine
        // does not cancel its siblings or the scope, and the work runs off the main thread.
        this.scope = JobKt.CoroutineScope(supervisorJob.plus(DefaultIoScheduler.INSTANCE));
    }
}
