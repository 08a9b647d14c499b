/*
 * Buffers analytics events, stamping each with the current UTC time, and sends them in batches.
 * reportEvent adds events to a shared buffer. It flushes at once when 256 events are waiting;
 * otherwise it queues one delayed flush 3000 ms later on the handler, tracked by hasPendingBatch.
 * sendEvents cancels that queued flush and copies the buffer. It asks the provider held in sender
 * for a JSON request and hands the copy to SendBatch once the request future completes. It then
 * clears the buffer and the flag.
 */
package com.yandex.browser.flexntp.analytics.vizorrt;

import android.net.Uri;
import android.os.Handler;

import com.yandex.android.websearch.net.portal.PortalRequestProvider;
import com.yandex.browser.base.utils.SystemTimeProvider;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda1;
import com.yandex.feedsdk.analytics.AnalyticsTransport;
import com.yandex.xplat.xflags.FlagsLogger;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

public final class VizorRTAnalyticsTransport implements AnalyticsTransport {
    public final ArrayList buffer;
    public final DateTimeFormatter dateFormatter;
    public boolean hasPendingBatch;
    public final kotlin.Lazy handlerDelegate;
    public final FlagsLogger sender;
    public final VizorRTAnalyticsTransport$SendEventsRunnable sendEventsAction;
    public final SystemTimeProvider systemTime;

    public VizorRTAnalyticsTransport(SystemTimeProvider systemTimeProvider, FlagsLogger flagsLogger) {
        this.systemTime = systemTimeProvider;
        this.sender = flagsLogger;
        this.handlerDelegate = LazyKt.lazy(new GdprPopupFactoryLambda1(4));
        this.dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
        this.buffer = new ArrayList();
        this.sendEventsAction = new VizorRTAnalyticsTransport$SendEventsRunnable(this);
    }

    @Override // com.yandex.feedsdk.analytics.AnalyticsTransport
    public final void reportEvent(String str, JsonObject jsonObject) {
        // The timestamp is read from System.currentTimeMillis directly, not through systemTime.
        this.systemTime.getClass();
        Pair[] pairArr = new Pair[1];
        Instant ofEpochMilli = Instant.ofEpochMilli(System.currentTimeMillis());
        // The pattern gives millisecond precision in UTC with a literal trailing Z.
        pairArr[0] = new Pair("time", JsonElementKt.JsonPrimitive(this.dateFormatter.format(ofEpochMilli)));
        Map mutableMapOf = MapsKt.mutableMapOf(pairArr);
        // Copied after the stamp, so a "time" key in the incoming event overrides it.
        mutableMapOf.putAll(jsonObject);
        JsonObject jsonObject2 = new JsonObject(mutableMapOf);
        this.buffer.add(jsonObject2);
        // Flush right away once the batch is full, otherwise schedule a delayed flush.
        if (this.buffer.size() >= 256) {
            sendEvents();
        } else if (!this.hasPendingBatch) {
            ((Handler) this.handlerDelegate.getValue()).postDelayed(this.sendEventsAction, 3000L);
            // Only one delayed flush is queued at a time; events arriving within the 3000 ms
            // window join that batch.
            this.hasPendingBatch = true;
        }
    }

    public final void sendEvents() {
        // Removing the queued callback stops it from firing later on an empty or unrelated buffer
        // after an early flush.
        if (this.hasPendingBatch) {
            ((Handler) this.handlerDelegate.getValue()).removeCallbacks(this.sendEventsAction);
        }
        ArrayList arrayList = this.buffer;
        // A copy is needed because the buffer is cleared below, before the future completes and
        // the batch is sent.
        List list = CollectionsKt.toList(arrayList);
        FlagsLogger flagsLogger = this.sender;
        PortalRequestProvider portalRequestProvider = (PortalRequestProvider) flagsLogger.registeredFlags;
        Uri uri = Uri.EMPTY;
        CompletableFuture request = portalRequestProvider.getRequest(RequestBuilder.BodyType.Json);
        VizorRTAnalyticsTransport$SendBatch sendBatch = new VizorRTAnalyticsTransport$SendBatch(list, flagsLogger);
        // thenAccept runs only on normal completion; if the future fails, this batch is dropped
        // and not re-buffered.
        request.thenAccept(sendBatch::invoke);
        arrayList.clear();
        this.hasPendingBatch = false;
    }
}
