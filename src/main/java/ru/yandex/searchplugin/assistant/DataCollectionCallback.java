/*
 * Receives the boolean result of a collection check and either starts bar data collection or sets
 * the alarm again with the stored delay.
 */
package ru.yandex.searchplugin.assistant;

import androidx.core.os.CancellationSignal;

import org.chromium.base.Callback;

import ru.rustore.sdk.pushclient.credentials.d;

public final class DataCollectionCallback implements Callback {
    public final d collector;
    public final boolean forceCollect;
    public final long delay;

    public DataCollectionCallback(long delay, d collector, boolean forceCollect) {
        this.collector = collector;
        this.forceCollect = forceCollect;
        this.delay = delay;
    }

    @Override
    public final void onResult(Object o) {
        d collector = this.collector;
        // True starts collection for widget id 0 with the stored force flag; false only re-arms
        // the alarm, passing delay as its third argument.
        if (((Boolean) o).booleanValue()) {
            collector.startYandexBarDataCollection(0, this.forceCollect);
        } else {
            ((CancellationSignal) collector.d).setYandexBarCollectDataAlarm(0, false, this.delay, false);
        }
    }
}
