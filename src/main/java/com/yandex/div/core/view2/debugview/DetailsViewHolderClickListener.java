/*
 * Routes a view click to one of two handlers on the target controller, picked by the kind fixed at
 * construction. Both handlers are cast to the same callback type before invocation, so each must
 * be of that type.
 */
package com.yandex.div.core.view2.debugview;

import android.view.View;

import yads.AliceV2ChatListViewController;

public final class DetailsViewHolderClickListener implements View.OnClickListener {
    // 0 runs the primary click handler, any other value the secondary one
    public final int kind;
    public final AliceV2ChatListViewController target;

    public DetailsViewHolderClickListener(AliceV2ChatListViewController target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        final int n = this.kind;
        final AliceV2ChatListViewController target = this.target;
        // Any kind other than 0, negatives included, falls to the secondary handler, and each
        // branch returns right after its call, so exactly one handler runs per click.
        switch (n) {
            case 0: {
                ((DebugView$tryAddCounterView$holder$1) target.primaryClickHandler).invoke();
                return;
            }
            default: {
                ((DebugView$tryAddCounterView$holder$1) target.secondaryClickHandler).invoke();
                return;
            }
        }
    }
}
