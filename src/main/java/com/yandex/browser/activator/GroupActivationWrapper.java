/*
 * Forwards an activation's tab group to the lazily resolved ActiveTabGroupId, passing 1 as the
 * second argument; Activator also reads this same lazy holder directly.
 */
package com.yandex.browser.activator;

import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId;
import com.yandex.yatagan.Lazy;

public final class GroupActivationWrapper {
    public final Lazy activeTabGroupId;

    public GroupActivationWrapper(Lazy activeTabGroupId) {
        this.activeTabGroupId = activeTabGroupId;
    }

    public final void activate(ActivationInfo activationInfo) {
        ((ActiveTabGroupId) this.activeTabGroupId.get()).activate(activationInfo.mTabGroupId, 1);
    }
}
