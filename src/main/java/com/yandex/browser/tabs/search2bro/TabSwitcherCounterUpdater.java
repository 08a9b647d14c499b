/*
 * When the activity is created, adds an observer to the TabCounterUpdateObservable. The tab
 * switcher model is kept behind a Lazy, so it is not created when this updater is constructed.
 */
package com.yandex.browser.tabs.search2bro;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.navigation.toolbar.TabCounterUpdateObservable;

public final class TabSwitcherCounterUpdater implements ActivityCreate {
    public final TabCounterUpdateObservable tabCounterUpdateObservable;
    public final Lazy tabSwitcherModelProvider;

    public TabSwitcherCounterUpdater(Lazy tabSwitcherModelProvider, TabCounterUpdateObservable tabCounterUpdateObservable) {
        this.tabSwitcherModelProvider = tabSwitcherModelProvider;
        this.tabCounterUpdateObservable = tabCounterUpdateObservable;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // The observer is built with id 1 and holds a reference to this updater.
        this.tabCounterUpdateObservable.addObserver(new MordaTabCounterUpdater$$ExternalSyntheticLambda0(this, 1));
    }
}
