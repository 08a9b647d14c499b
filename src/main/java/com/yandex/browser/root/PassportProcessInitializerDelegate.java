/*
 * Holds an application and a lazily built process start component, whose factory is chosen by the
 * constructor's variant.
 */
package com.yandex.browser.root;

import android.app.Application;

import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch;

import kotlin.LazyKt;
import kotlin.Lazy;

public final class PassportProcessInitializerDelegate {
    public final Application application;

    public final Lazy processStartComponent$delegate;

    // The variant selects the factory used for the lazy process start component.
    public PassportProcessInitializerDelegate(Application application, int variant) {
        // Variant 1 uses factory code 28 and every other value uses 29. The factory receives this,
        // so it can read application when getValue first runs.
        switch (variant) {
            case 1:
                this.application = application;
                processStartComponent$delegate = LazyKt
                        .lazy(new PdfViewerFragmentDispatch(this, 28));
                return;
            default:
                this.application = application;
                processStartComponent$delegate = LazyKt
                        .lazy(new PdfViewerFragmentDispatch(this, 29));
                return;
        }
    }
}
