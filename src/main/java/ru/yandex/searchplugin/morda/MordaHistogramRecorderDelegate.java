/*
 * Wraps each size or time histogram sample, together with its name and this delegate, in a task
 * object and passes it to YPay.runOnUiThread; neither method records anything itself, so every
 * sample from this class goes through that runner.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.pay.base.api.YPay;

import yads.SizeHistogramTask$$ExternalSyntheticLambda1;
import yads.TimeHistogramTask$$ExternalSyntheticLambda8;

public final class MordaHistogramRecorderDelegate {

    public final RecordHistogramProxyImpl histogramProxy;

    public MordaHistogramRecorderDelegate(RecordHistogramProxyImpl histogramProxy) {
        this.histogramProxy = histogramProxy;
    }

    public final void recordSizeHistogram(int size, String name) {
        YPay.runOnUiThread(new SizeHistogramTask$$ExternalSyntheticLambda1(this, name, size, 24), 6);
    }

    public final void recordTimeHistogram(long time, String name) {
        YPay.runOnUiThread(new TimeHistogramTask$$ExternalSyntheticLambda8(this, name, time, 8), 6);
    }
}
