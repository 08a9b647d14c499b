/*
 * Ties URL journaling to the activity lifetime. On create, it registers with the callback
 * dispatcher and adds a classId-0 GeoUrlChangeListener to the tab manager's URL listeners. That
 * listener writes each active non-incognito URL to urlLogJournal. On destroy, the listener is
 * removed, and the tab manager stops calling back into this object.
 */
package com.yandex.browser.preferences.geo;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.android.geo.UrlLogJournal;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.tabs.TabManager;
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

public final class GeoUrlUpdater implements ActivityCreate, ActivityDestroy {

    public final TabManager tabManager;
    public final ActiveTabHolder activeTab;
    public final UrlLogJournal urlLogJournal;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    /**
     * A single instance is kept so that the object removed on destroy is the same one added on
     * create.
     */
    public final GeoUrlChangeListener urlChangeListener = new GeoUrlChangeListener(this, 0);

    public GeoUrlUpdater(TabManager tabManager, ActiveTabHolder activeTab, UrlLogJournal urlLogJournal, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.tabManager = tabManager;
        this.activeTab = activeTab;
        this.urlLogJournal = urlLogJournal;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        this.activityCallbackDispatcher.addListener(this);
        this.tabManager.mUrlChangeListeners.add(this.urlChangeListener);
    }

    @Override
    public final void onActivityDestroy() {
        this.tabManager.mUrlChangeListeners.remove(this.urlChangeListener);
    }
}
