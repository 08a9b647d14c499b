/*
 * Returns, when invoked, one of two raw string resources read through a QrActivityModule, picked
 * by the kind given at construction.
 */
package com.yandex.browser.slidepanel.protect;

import com.yandex.iot.qr.ui.QrActivityModule;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class SearchAppProtectResourcesProvider$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ QrActivityModule module;

    public /* synthetic */ SearchAppProtectResourcesProvider$$ExternalSyntheticLambda0(QrActivityModule qrActivityModule, int kind) {
        this.kind = kind;
        this.module = qrActivityModule;
    }

    @Override
    public final /* synthetic */ Object invoke() {
        int kind = this.kind;
        QrActivityModule qrActivityModule = this.module;
        // Kind 0 reads the resource with ru in its name; every other kind falls through to the one
        // with en in its name.
        switch (kind) {
            case 0:
                return qrActivityModule.getRawString(com.yandex.yazeka.R.raw.protect_icon_ru_base64);
            default:
                return qrActivityModule.getRawString(com.yandex.yazeka.R.raw.protect_icon_en_base64);
        }
    }
}
