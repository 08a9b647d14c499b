/*
 * A Function1 that calls update on the held QrActivityModule each time it is invoked and returns
 * Unit. Every id value, 0 or any other, takes the same path, so the id stored at construction does
 * not change the behaviour.
 */
package com.yandex.browser.ui;

import com.yandex.iot.qr.ui.QrActivityModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final /* synthetic */ class SearchAppTabStatusBarColorProvider$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ QrActivityModule f$0;

    public /* synthetic */ SearchAppTabStatusBarColorProvider$$ExternalSyntheticLambda0(QrActivityModule qrActivityModule, int i) {
        this.$r8$classId = i;
        this.f$0 = qrActivityModule;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                this.f$0.update();
                return Unit.INSTANCE;
            default:
                this.f$0.update();
                return Unit.INSTANCE;
        }
    }
}
