/*
 * Decides, on run, whether bar data collection should start now, and hands the decision to a
 * DataCollectionCallback as a Boolean promise.
 */
package ru.yandex.searchplugin.assistant;

import com.facebook.FacebookSdk$$ExternalSyntheticLambda1;
import com.yandex.pay.base.api.YPay;

import org.chromium.base.Promise;
import org.chromium.base.Promise$$ExternalSyntheticLambda0;

import ru.rustore.sdk.pushclient.credentials.d;

public final class DataCollectionRunnable implements Runnable {
    public final d collector;
    public final long delay;
    public final boolean forceCollect;

    public DataCollectionRunnable(long delay, d collector, boolean forceCollect) {
        this.collector = collector;
        this.delay = delay;
        this.forceCollect = forceCollect;
    }

    @Override
    public final void run() {
        Promise promise;
        d collector = this.collector;
        long delay = this.delay;
        boolean forceCollect = this.forceCollect;
        // Forcing or a negative delay skips the async check entirely. For example, a delay of -1
        // makes the promise already fulfilled with TRUE, so the callback starts collection.
        if (forceCollect || delay < 0) {
            promise = Promise.fulfilled(Boolean.TRUE);
        } else {
            promise = YPay.runAsync(new FacebookSdk$$ExternalSyntheticLambda1(collector, 20), 2);
            promise.then(new Promise$$ExternalSyntheticLambda0(4));
        }
        // The callback is attached in both branches, so it sees either the forced TRUE or the
        // async check's result.
        promise.then(new DataCollectionCallback(delay, collector, forceCollect));
    }
}
