/*
 * Maps a HomeLayoutElement to its id for the tracer's traceSuccess calls. Each instance carries a
 * tracer and a class id; traceWrappers passes 1 and traceLayouts passes 2. Every switch branch
 * only reads the shared Companion and ends in break, so each class id yields the same result.
 */
package ru.yandex.searchplugin.morda.analytics;

import kotlin.jvm.functions.Function1;

import ru.yandex.json.HomeLayoutElement;

public final class MordaCardsTracer$$ExternalSyntheticLambda0 implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MordaCardsTracer f$0;

    public /* synthetic */ MordaCardsTracer$$ExternalSyntheticLambda0(MordaCardsTracer mordaCardsTracer, int i) {
        this.$r8$classId = i;
        this.f$0 = mordaCardsTracer;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        // The argument must be a HomeLayoutElement; anything else throws ClassCastException before
        // the switch.
        HomeLayoutElement homeLayoutElement = (HomeLayoutElement) obj;
        switch (i) {
            case 0: {
                MordaCardsTracer$Companion companion = MordaCardsTracer.Companion;
                break;
            }
            case 1: {
                MordaCardsTracer$Companion companion = MordaCardsTracer.Companion;
                break;
            }
            case 2: {
                MordaCardsTracer$Companion companion = MordaCardsTracer.Companion;
                break;
            }
            default: {
                MordaCardsTracer$Companion companion = MordaCardsTracer.Companion;
                break;
            }
        }
        return homeLayoutElement.id;
    }
}
