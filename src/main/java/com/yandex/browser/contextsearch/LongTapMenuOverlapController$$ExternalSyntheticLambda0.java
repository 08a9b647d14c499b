/*
 * A Function1 over LongTapMenuOverlapController whose behaviour is chosen by $r8$classId, so one
 * class serves both sheet LiveData observers.
 */
package com.yandex.browser.contextsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LongTapMenuOverlapController$$ExternalSyntheticLambda0 implements Function1 {
    public final int $r8$classId;
    public final LongTapMenuOverlapController f$0;

    public LongTapMenuOverlapController$$ExternalSyntheticLambda0(
            LongTapMenuOverlapController controller, int i)
    {
        this.$r8$classId = i;
        this.f$0 = controller;
    }

    @Override
    public final Object invoke(Object object) {
        Integer value = (Integer) object;
        switch ($r8$classId) {

            case 0: {
                // Variant 0 takes the emitted value as the new sheet state and passes it straight
                // to update; a null value fails on unboxing.
                LongTapMenuOverlapController controller = this.f$0;
                int state = value.intValue();
                controller.update(state);
                return Unit.INSTANCE;
            }
            default: {
                // Any other id ignores the emitted value and reads the current state again,
                // skipping update while no state has been set.
                LongTapMenuOverlapController controller1 = this.f$0;
                Number state = (Integer) controller1.bottomSheetState.state.getValue();
                if (state != null) {
                    controller1.update(state.intValue());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
