/*
 * Deactivates every child activation in list order; MordaTriggerConditionActivator builds it for a
 * CombinedCondition, with one child per nested condition.
 */
package com.yandex.browser.flexntp.triggers;

import java.util.ArrayList;

public final class MordaTriggerConditionActivator$$ExternalSyntheticLambda0
implements ConditionActivation {
    public final ArrayList activations;

    public MordaTriggerConditionActivator$$ExternalSyntheticLambda0(ArrayList activations) {
        this.activations = activations;
    }

    @Override
    public final void deactivate() {
        ArrayList list = this.activations;
        int size = list.size();
        // If one child throws, the children after it are not deactivated.
        for (int i = 0; i < size; i++) {
            ((ConditionActivation) list.get(i)).deactivate();
        }
    }
}
