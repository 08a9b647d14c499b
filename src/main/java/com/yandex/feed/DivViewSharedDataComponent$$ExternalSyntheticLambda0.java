/*
 * Kotlin Function0 that builds one of two objects from a QrActivityModule, chosen by classId. A
 * classId of 0 yields a new ClidIntentReporter. Any other value yields a DivSharedDataSliceDecoder
 * whose error handler is the module's insetsWrapper. Each call to invoke builds a fresh instance
 * and does not cache it.
 */
package com.yandex.feed;

import com.yandex.browser.dropoldcache.FileUtilsLambda;
import com.yandex.browser.flexntp.fab.RightFabApplicationModule$provideRightFabComponent$1;
import com.yandex.clid.ClidIntentReporter;
import com.yandex.iot.qr.ui.QrActivityModule;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

public final class DivViewSharedDataComponent$$ExternalSyntheticLambda0 implements Function0 {

    /**
     * Only 0 selects the reporter branch. Every other value, negative values included, falls
     * through to the decoder branch.
     */
    public final int classId;
    public final QrActivityModule module;

    public DivViewSharedDataComponent$$ExternalSyntheticLambda0(QrActivityModule qrActivityModule, int classId) {
        this.classId = classId;
        this.module = qrActivityModule;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        QrActivityModule qrActivityModule = this.module;
        switch (i) {
            case 0:
                Object qrActivity = qrActivityModule.qrActivity;
                ClidIntentReporter reporter = new ClidIntentReporter();
                new ArrayList<>();
                return reporter;
            default:
                int i2 = RightFabApplicationModule$provideRightFabComponent$1.$r8$clinit;
                // insetsWrapper must hold a FileUtilsLambda when invoke runs, or this cast throws
                // ClassCastException.
                return new DivSharedDataSliceDecoder((FileUtilsLambda) qrActivityModule.insetsWrapper);
        }
    }
}
