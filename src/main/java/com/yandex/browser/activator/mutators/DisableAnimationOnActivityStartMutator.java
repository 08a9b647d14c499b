/*
 * One-shot mutator: the first mutate after mIsActivityJustCreated is set clears that flag. If
 * action 67108864 is enabled, it also drops bit 128 from the flags.
 */
package com.yandex.browser.activator.mutators;

import com.yandex.browser.activator.ActivationEntry;

import com.yandex.browser.activator.ActivationParams;

public final class DisableAnimationOnActivityStartMutator implements ActivationMutator {
    public boolean mIsActivityJustCreated;

    @Override // com.yandex.browser.activator.mutators.ActivationMutator
    public final void mutate(ActivationEntry activationEntry, ActivationParams params) {
        if (this.mIsActivityJustCreated) {
            this.mIsActivityJustCreated = false;
            if (params.isActionEnabled(67108864L)) {
                // -129 is the complement of 128, so flags 192 become 64 and all other bits stay.
                params.flags &= -129;
            }
        }
    }
}
