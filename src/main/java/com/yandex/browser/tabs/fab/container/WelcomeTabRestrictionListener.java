/*
 * Keeps the WELCOME_TAB block source in the factory's barrier in step with the welcome tab
 * restriction. Whenever the restriction reports a change, the source is set to whether the
 * restriction is active.
 */
package com.yandex.browser.tabs.fab.container;

import com.yandex.browser.onboarding.restrictions.WelcomeTabRestriction;
import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.utils.Barrier;
import com.yandex.onboarding.ShowRestriction$RestrictionObserver;

public final class WelcomeTabRestrictionListener implements ShowRestriction$RestrictionObserver {
    public final TabGridViewHolderFactory factory;
    public final WelcomeTabRestriction restriction;
    public WelcomeTabRestrictionListener(
            final TabGridViewHolderFactory factory,
            final WelcomeTabRestriction restriction
    ) {
        this.factory = factory;
        this.restriction = restriction;
    }

    /**
     * Reads isActive() fresh on every change. An active restriction sets WELCOME_TAB and blocks
     * the fab; an inactive one clears it.
     */
    @Override
    public final void onChange() {
        ((Barrier) factory.mBarrier).setBarrierSourceState(
                FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource.WELCOME_TAB,
                restriction.isActive());
    }
}
