/*
 * Forwards div histogram durations and sizes unchanged to a recorder delegate. The one exception
 * is "Morda.DivData.Load": its duration is dropped when reported off the UI thread.
 */
package ru.yandex.searchplugin.histogram;

import com.yandex.div.histogram.reporter.HistogramReporterDelegate;

import com.yandex.pay.base.api.YPay;
import ru.rustore.sdk.pushclient.i.a;
import ru.yandex.searchplugin.morda.MordaHistogramRecorderDelegate;

public final class DivHistogramReporter implements HistogramReporterDelegate {
    public final MordaHistogramRecorderDelegate histogramRecorderDelegate;

    public DivHistogramReporter(final MordaHistogramRecorderDelegate histogramRecorderDelegate,
            final a notificationAuthorization) {
        this.histogramRecorderDelegate = histogramRecorderDelegate;
    }

    @Override
    public final void reportDuration(final long n, final String s, final String s2) {
        // Only this name is filtered by thread, and every other name records from any thread. The
        // name must be non-null, or equals throws.
        if (s.equals("Morda.DivData.Load")) {
            if (!com.yandex.images.utils.ThreadUtils.isOnUiThread()) {
                return;
            }
        }
        histogramRecorderDelegate.recordTimeHistogram(n, s);
    }

    @Override
    public final void reportSize(final int n, final String s) {
        // Size reports have no filter and always reach the delegate.
        histogramRecorderDelegate.recordSizeHistogram(n, s);
    }
}
