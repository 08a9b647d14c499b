/*
 * Consumer whose accept casts its argument by a fixed kind chosen at construction.
 */
package com.yandex.searchapp.authenticator.impl;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;
import com.yandex.smartcamera.docscanner.impl.DocScannerCameraModelImpl;

public final class MetricaConsumer implements Consumer {
    /**
     * Kind 0 casts to RTErrorDelegate; every other kind casts to Throwable, and a mismatched
     * argument throws ClassCastException.
     */
    public final int kind;

    public MetricaConsumer(int i) {
        this.kind = i;
    }

    public MetricaConsumer(DocScannerCameraModelImpl impl) {
        // The camera model argument is not kept; this constructor only fixes the kind to 2.
        this.kind = 2;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            RTErrorDelegate delegate = (RTErrorDelegate) obj;
        } else if (i == 1) {
            Throwable error = (Throwable) obj;
        } else {
            Throwable error = (Throwable) obj;
        }
    }
}
