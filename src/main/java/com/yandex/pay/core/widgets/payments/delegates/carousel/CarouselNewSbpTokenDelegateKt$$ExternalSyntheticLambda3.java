/*
 * Click listener that runs a stored action with no arguments whenever its view is clicked.
 */
package com.yandex.pay.core.widgets.payments.delegates.carousel;

import android.view.View;

import com.yandex.passport.sloth.ui.SlothSlab$performBind$2$4;

public final class CarouselNewSbpTokenDelegateKt$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final int classId;
    public final SlothSlab$performBind$2$4 action;

    public CarouselNewSbpTokenDelegateKt$$ExternalSyntheticLambda3(SlothSlab$performBind$2$4 action, int classId) {
        this.classId = classId;
        this.action = action;
    }

    public final void onClick(View view) {
        int kind = classId;
        SlothSlab$performBind$2$4 target = action;
        // Both branches call the same invoke, so the id given to the constructor has no effect on
        // what a click does; the clicked view is ignored.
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
