/*
 * Tracks whether the native side of the smart camera processor has been initialised and reports
 * that state to a histogram. If the browser process is already ready, the constructor runs the
 * native call right away and sets the flag; otherwise it registers a loading listener that is
 * handed this instance. enabled() records the current flag as one boolean sample per call and
 * returns it.
 */
package ru.yandex.searchplugin.smartcamera;

import J.N;

import com.yandex.browser.histogram.RecordHistogramProxyImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.xplat.common.YSDate;

public final class SmartCameraImageProcessor {

    public final BrowserLoadingController browserLoadingController;
    /**
     * Its value field receives the result of the native call, which is passed this same object.
     */
    public final YSDate yuvConverter = new YSDate();
    public final RecordHistogramProxyImpl recordHistogramProxy;
    /**
     * Stays false until initialisation happens; within this class only the ready branch of the
     * constructor sets it to true.
     */
    public boolean nativeLoaded;

    public SmartCameraImageProcessor(BrowserLoadingController browserLoadingController, RecordHistogramProxyImpl recordHistogramProxyImpl) {
        this.browserLoadingController = browserLoadingController;
        this.recordHistogramProxy = recordHistogramProxyImpl;

        if (browserLoadingController.isBrowserProcessReady()) {
            yuvConverter.value = N.MEcBKVMg(yuvConverter);
            nativeLoaded = true;
        } else {
            // Native part is initialized once the browser process has loaded
            browserLoadingController.addLoadingListener(new SmartCameraImageProcessor$BrowserLoadingListener(this));
        }
    }

    public final boolean enabled() {
        boolean nativeLoaded = this.nativeLoaded;
        // A sample is recorded on every query, so the histogram counts calls to enabled() rather
        // than distinct loads.
        recordHistogramProxy.recordBooleanHistogram("SmartCamera.NativeLoaded", nativeLoaded);
        return this.nativeLoaded;
    }

}
