/*
 * Turns a tap on a view into a call of the stored bind action's invoke. The view passed to onClick
 * is ignored.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel;

import android.view.View;

import com.yandex.passport.sloth.ui.SlothSlabPerformBindAction;

public final class CarouselNewSbpTokenDelegateKt$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final int classId;
    public final SlothSlabPerformBindAction action;

    public CarouselNewSbpTokenDelegateKt$$ExternalSyntheticLambda3(SlothSlabPerformBindAction action, int classId) {
        this.classId = classId;
        this.action = action;
    }

    public final void onClick(View view) {
        int kind = classId;
        SlothSlabPerformBindAction target = action;
        // Both branches make the same call, so any classId, whether 0 or anything else, runs the
        // action exactly once per click.
        switch (kind) {
            case 0: {
                target.invoke();
                return;
            }
            default: {
                target.invoke();
                return;
            }
        }
    }
}
