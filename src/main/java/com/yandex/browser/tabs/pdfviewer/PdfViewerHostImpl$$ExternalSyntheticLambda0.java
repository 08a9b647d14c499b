/*
 * Consumer that fills a realtime error report with the captured throwable, the page URL and a
 * has_password flag.
 */
package com.yandex.browser.tabs.pdfviewer;

import androidx.core.util.Consumer;

import com.yandex.browser.report.realtime.RTErrorDelegate;

public final class PdfViewerHostImpl$$ExternalSyntheticLambda0 implements Consumer {
    public final Throwable f$0;
    public final String f$1;
    public final boolean f$2;

    @Override
    public final void accept(Object obj) {
        // An argument that is not an RTErrorDelegate throws ClassCastException.
        RTErrorDelegate rTErrorDelegate = (RTErrorDelegate) obj;
        rTErrorDelegate.setStacktrace(this.f$0);
        rTErrorDelegate.url = this.f$1;
        rTErrorDelegate.additional.put("has_password", this.f$2);
    }

    /**
     * The argument order differs from the field order: the string goes to f$1 and the throwable to
     * f$0.
     */
    public PdfViewerHostImpl$$ExternalSyntheticLambda0(String str, Throwable th, boolean z) {
        this.f$0 = th;
        this.f$1 = str;
        this.f$2 = z;
    }
}
