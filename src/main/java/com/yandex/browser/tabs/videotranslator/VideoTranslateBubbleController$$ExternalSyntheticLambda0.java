/*
 * Builds a no-argument callback that passes a fixed close state and the captured callback to
 * VideoTranslateBubbleController.invokeCallback. The integer selector given at construction
 * decides the state: 0 and 2 send TRY, while 1 and any other value send CLOSE. No flag is checked
 * here, so whether repeated calls are filtered depends on invokeCallback.
 */
package com.yandex.browser.tabs.videotranslator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class VideoTranslateBubbleController$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ VideoTranslateBubbleController f$0;

    public final /* synthetic */ Function1 f$1;

    public /* synthetic */ VideoTranslateBubbleController$$ExternalSyntheticLambda0(VideoTranslateBubbleController videoTranslateBubbleController, Function1 callback, int classId) {
        this.$r8$classId = classId;
        this.f$0 = videoTranslateBubbleController;
        this.f$1 = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        VideoTranslateBubbleController videoTranslateBubbleController = this.f$0;
        Function1 callback = this.f$1;
        // For example, a selector of 3 falls to the default branch and reports CLOSE, the same as
        // 1.
        switch (this.$r8$classId) {
            case 0:
                videoTranslateBubbleController.invokeCallback(callback, ClosePromoBubbleState.TRY);
                return Unit.INSTANCE;
            case 1:
                videoTranslateBubbleController.invokeCallback(callback, ClosePromoBubbleState.CLOSE);
                return Unit.INSTANCE;
            case 2:
                videoTranslateBubbleController.invokeCallback(callback, ClosePromoBubbleState.TRY);
                return Unit.INSTANCE;
            default:
                videoTranslateBubbleController.invokeCallback(callback, ClosePromoBubbleState.CLOSE);
                return Unit.INSTANCE;
        }
    }
}
