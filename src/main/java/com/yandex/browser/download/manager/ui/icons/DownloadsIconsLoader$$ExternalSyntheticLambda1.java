/*
 * Wraps a NetImageCreator in a no-argument function that cancels it when invoked. The stored class
 * id picks a switch branch, but both branches call cancel on the same creator and return Unit, so
 * every id behaves the same way.
 */
package com.yandex.browser.download.manager.ui.icons;

import com.yandex.images.NetImageCreator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class DownloadsIconsLoader$$ExternalSyntheticLambda1 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ NetImageCreator f$0;

    public /* synthetic */ DownloadsIconsLoader$$ExternalSyntheticLambda1(NetImageCreator netImageCreator, int i) {
        this.$r8$classId = i;
        this.f$0 = netImageCreator;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        NetImageCreator netImageCreator = this.f$0;
        switch (i) {
            case 0:
                netImageCreator.cancel();
                return Unit.INSTANCE;
            default:
                netImageCreator.cancel();
                return Unit.INSTANCE;
        }
    }
}
