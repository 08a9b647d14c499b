/*
 * Maps barrier and welcome-screen events onto the fab container's visibility held in the factory.
 * The container counts as visible only while the factory's barrier has no active block source. A
 * finished welcome screen clears the WELCOME_SCREEN source.
 */
package com.yandex.browser.tabs.fab.container;

import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.rating.TabGridViewHolderFactory;
import com.yandex.browser.utils.Barrier;

import java.util.EnumSet;

public final class TabFabContainerVisibilityListener implements Barrier.OnBarrierStateChangedListener,
        WelcomeScreenFinishedObserver$Listener {
    public final TabGridViewHolderFactory factory;

    public TabFabContainerVisibilityListener(final TabGridViewHolderFactory factory) {
        this.factory = factory;
    }

    /**
     * Writes true to mIsVisible when the barrier set is empty, and false when any source such as
     * FULLSCREEN is still set.
     */
    @Override
    public void onBarrierStateChanged() {
        ((SafeLiveData) factory.mIsVisible).setValue(((EnumSet) ((Barrier) factory.mBarrier).mBarriers).isEmpty());
    }

    /**
     * Clears only WELCOME_SCREEN. Other sources keep blocking until they are cleared too.
     */
    @Override
    public void onWelcomeScreenFinished() {
        ((Barrier) factory.mBarrier).setBarrierSourceState(
                FabRightContainerOnTabViewController$TabFabContainerVisibilityState$FabBlockSource.WELCOME_SCREEN,
                false);
    }

}
