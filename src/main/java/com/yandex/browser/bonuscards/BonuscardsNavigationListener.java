/*
 * Keeps the bonus-card backstack and, while being built, subscribes one observer to new activity
 * intents and one to tab navigation events. Each observer is handed this listener, and through it
 * the backstack.
 */
package com.yandex.browser.bonuscards;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.navigation.OnNewIntentObservable;
import com.yandex.browser.tabs.navigation.TabNavigationEvents;

public final class BonuscardsNavigationListener implements ActivityCreate {

    public final BonusCardsNavigationImpl bonusCardsBackstack;

    public BonuscardsNavigationListener(
        BonusCardsNavigationImpl bonusCardsBackstack,
        TabNavigationEvents tabNavigationEvents,
        OnNewIntentObservable onNewIntentObservable
    ) {
        this.bonusCardsBackstack = bonusCardsBackstack;

        onNewIntentObservable.observers.addObserver(new BonuscardsNavigationListener$IntentObserve(this));

        tabNavigationEvents.addObserver(new BonuscardsNavigationListener$TabObserver(this), false);
    }

    /**
     * Left empty because both subscriptions are already made in the constructor.
     */
    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }
}
