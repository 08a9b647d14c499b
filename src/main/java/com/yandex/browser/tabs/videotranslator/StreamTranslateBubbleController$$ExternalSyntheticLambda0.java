/*
 * Builds a no-argument callback that reports how a stream-translate promo bubble was closed:
 * selector 0 reports TRY and any other value reports CLOSE. Both branches go through the
 * controller's shared callbackInvoked flag, so the first invocation of either kind is delivered
 * and later ones are dropped.
 */
package com.yandex.browser.tabs.videotranslator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class StreamTranslateBubbleController$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ StreamTranslateBubbleController f$0;

    public final /* synthetic */ Function1 f$1;

    public /* synthetic */ StreamTranslateBubbleController$$ExternalSyntheticLambda0(StreamTranslateBubbleController streamTranslateBubbleController, Function1 callback, int classId) {
        this.$r8$classId = classId;
        this.f$0 = streamTranslateBubbleController;
        this.f$1 = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                StreamTranslateBubbleController controller = this.f$0;
                if (!controller.callbackInvoked) {
                    this.f$1.invoke(ClosePromoBubbleState.TRY);
                }
                // The flag is set even when the callback was skipped, so it stays true after the
                // first invocation and nothing here resets it.
                controller.callbackInvoked = true;
                return Unit.INSTANCE;
            default:
                StreamTranslateBubbleController controller2 = this.f$0;
                if (!controller2.callbackInvoked) {
                    this.f$1.invoke(ClosePromoBubbleState.CLOSE);
                }
                controller2.callbackInvoked = true;
                return Unit.INSTANCE;
        }
    }
}
