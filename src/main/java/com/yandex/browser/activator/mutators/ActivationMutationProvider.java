/*
 * Applies a fixed chain of ActivationMutators to activation parameters, editing the same params
 * object in place and returning it. The chain is built once at construction. The tab-group mutator
 * comes first and is added only when the tab-groups UI is off. The animation mutator is always
 * added and runs last.
 */
package com.yandex.browser.activator.mutators;

import com.yandex.browser.activator.ActivationEntry;
import com.yandex.browser.activator.ActivationMutationController;
import com.yandex.browser.config.Features;

import java.util.ArrayList;
import java.util.Iterator;

import com.yandex.browser.activator.ActivationParams;

public final class ActivationMutationProvider implements ActivationMutationController {
    public final ArrayList mMutators = new ArrayList();

    public ActivationMutationProvider(TabGroupActivationMutator tabGroupActivationMutator, DisableAnimationOnActivityStartMutator disableAnimationOnActivityStartMutator) {
        if (!Features.TAB_GROUPS.isTabGroupsUi()) {
            mMutators.add(tabGroupActivationMutator);
        }
        mMutators.add(disableAnimationOnActivityStartMutator);
    }

    @Override // com.yandex.browser.activator.ActivationMutationController
    public final ActivationParams mutate(ActivationEntry activationEntry, ActivationParams params) {
        // Order matters: each mutator sees the flags already changed by the ones before it.
        Iterator it = mMutators.iterator();
        while (it.hasNext()) {
            ((ActivationMutator) it.next()).mutate(activationEntry, params);
        }
        return params;
    }
}
