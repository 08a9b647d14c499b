/*
 * Callback that takes a new numeric value, combines it with the fixed from and to values through a
 * shared helper, and pushes the result to a target. The class id chosen at construction picks the
 * target. With id 0 the target is a function, and it receives the rounded integer. With any other
 * id the target is a ViewAnimatorBuilder, and the float is set as its view's alpha. A target of
 * the wrong type fails the cast.
 */
package com.evraro.animations;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class DslTargetBuilder$custom$$inlined$onNewValue$1 implements Function1 {
    public final int $r8$classId;
    public final float $from;
    public final float $to;
    public final Object $target$inlined;

    public DslTargetBuilder$custom$$inlined$onNewValue$1(float from, float to, Object target, int classId) {
        this.$r8$classId = classId;
        this.$from = from;
        this.$to = to;
        this.$target$inlined = target;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch ($r8$classId) {
            case 0: {
                float new_value = ((Number) obj).floatValue();
                float value = $from;
                float f = TLocalIoTSource$$ExternalSyntheticOutline0.m($to, value, new_value, value);
                ((Function1) $target$inlined).invoke(MathKt.roundToInt(f));
                return Unit.INSTANCE;
            }
            default: {
                float new_value2 = ((Number) obj).floatValue();
                float value2 = $from;
                float f2 = TLocalIoTSource$$ExternalSyntheticOutline0.m($to, value2, new_value2, value2);
                ((ViewAnimatorBuilder) $target$inlined).view.setAlpha(f2);
                return Unit.INSTANCE;
            }
        }
    }
}
