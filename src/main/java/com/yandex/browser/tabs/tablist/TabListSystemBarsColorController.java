/*
 * Links tab-list visibility to system bar colouring for one activity. The constructor stores lazy
 * handles to the status bar, navigation bar and tab-list colour managers and builds one colour
 * listener that reaches the bar managers through this controller. It also subscribes an observer
 * to the tab-list-shown live data, tied to the activity's lifecycle. Activity creation itself does
 * no work.
 */
package com.yandex.browser.tabs.tablist;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.yatagan.Lazy;

public final class TabListSystemBarsColorController implements ActivityCreate {

    public final Lazy statusBarManager;
    public final Lazy navigationBarManager;
    public final Lazy tabListBarsColorManager;

    public final TabListSystemBarsColorController$TabListBarsColorChangedListenerImpl barsColorListener;

    public TabListSystemBarsColorController(YandexBrowserMainActivity activity,
                                     TabListVisibilityMonitor tabListVisibilityMonitor,
                                     Lazy statusBarManager,
                                     Lazy navigationBarManager,
                                     Lazy tabListBarsColorManager) {
        this.statusBarManager = statusBarManager;
        this.navigationBarManager = navigationBarManager;
        this.tabListBarsColorManager = tabListBarsColorManager;
        // Built once here so the same listener instance exists for the whole life of the
        // controller.
        this.barsColorListener = new TabListSystemBarsColorController$TabListBarsColorChangedListenerImpl(this);

        // Reacts to the tab list being shown or hidden.
        LiveData tabListShownLiveData = tabListVisibilityMonitor.mTabListShownLiveData;
        // Observing with the activity as lifecycle owner means updates arrive only while it is at
        // least started, and the observer is removed when the activity is destroyed.
        tabListShownLiveData.observe(activity, new TabListSystemBarsColorController$TabListShownObserver(this));
    }

    @Override
    public final void onActivityCreate(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
        //nothing to do
    }
}
