/*
 * Builds a two-argument callback that reports MISSCLICK to
 * VideoTranslateBubbleController.invokeCallback with the captured callback. The selector chooses
 * between two branches that do the same thing, so any selector value yields MISSCLICK.
 */
package com.yandex.browser.tabs.videotranslator;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class VideoTranslateBubbleController$$ExternalSyntheticLambda2 implements Function2 {
    public final /* synthetic */ int $r8$classId;

    public final /* synthetic */ VideoTranslateBubbleController f$0;

    public final /* synthetic */ Function1 f$1;

    public /* synthetic */ VideoTranslateBubbleController$$ExternalSyntheticLambda2(VideoTranslateBubbleController videoTranslateBubbleController, Function1 callback, int classId) {
        this.$r8$classId = classId;
        this.f$0 = videoTranslateBubbleController;
        this.f$1 = callback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        VideoTranslateBubbleController videoTranslateBubbleController = this.f$0;
        Function1 callback = this.f$1;
        switch (this.$r8$classId) {
            case 0:
                videoTranslateBubbleController.invokeCallback(callback, ClosePromoBubbleState.MISSCLICK);
                return Unit.INSTANCE;
            default:
                videoTranslateBubbleController.invokeCallback(callback, ClosePromoBubbleState.MISSCLICK);
                return Unit.INSTANCE;
        }
    }
}
