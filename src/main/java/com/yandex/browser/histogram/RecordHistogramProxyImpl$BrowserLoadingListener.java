package com.yandex.browser.histogram;

import com.yandex.browser.loader.BrowserLoadingListener$Stub;
import java.util.ArrayList;
import org.chromium.base.task.PostTask;

/**
 * RecordHistogramProxyImpl's loading listener, moved out of the shared LocationProvider$1 (its kind 17), body unchanged.
 */
public final class RecordHistogramProxyImpl$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final RecordHistogramProxyImpl mOwner;

    public RecordHistogramProxyImpl$BrowserLoadingListener(RecordHistogramProxyImpl owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        RecordHistogramProxyImpl histogramProxy = (RecordHistogramProxyImpl) mOwner;
        HistogramSink currentSink = histogramProxy.mSink;
        // Once mSink is the native sink, this branch is skipped, so buffered samples are
        // flushed at most once.
        if (currentSink instanceof BufferingHistogramSink) {
            BufferingHistogramSink bufferingSink = (BufferingHistogramSink) currentSink;
            // mSink is switched before the buffers are drained, so this proxy sends no
            // further samples to the buffering sink.
            histogramProxy.mSink = histogramProxy.mNativeHistogramSink;
            NativeHistogramSink nativeSink = histogramProxy.mNativeHistogramSink;
            // The UI-thread list is copied without a lock. The background list is copied
            // under its own monitor. For example, 3 UI samples and 2 background samples
            // give 5 samples, which are replayed into the native sink.
            ArrayList bufferedSamples = new ArrayList<>(bufferingSink.mUiThreadSamples);
            bufferingSink.mUiThreadSamples.clear();
            synchronized (bufferingSink.mBgThreadSamples) {
                bufferedSamples.addAll(bufferingSink.mBgThreadSamples);
                bufferingSink.mBgThreadSamples.clear();
            }
            PostTask.runOrPostTask(() -> {
                for (Object sample : bufferedSamples) {
                    ((BufferingHistogramSink$Sample) sample).writeTo(nativeSink);
                }
            }, 2);
        }
        return;
    }
}
