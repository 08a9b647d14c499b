/*
 * Connects the main activity to the list video player manager over the activity lifecycle. On
 * create, it registers with the callback dispatcher and hands the activity straight to the manager
 * if the manager already exists. Otherwise it queues its listener with the create helper to defer
 * that step. On destroy, it dequeues the listener and clears the manager's current activity. The
 * listener instance is created once and reused, so the same object is added and removed.
 */
package com.yandex.searchapp.thefeed;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl;
import com.yandex.lib.listvideoplayer.YandexPlayerCreateHelper;

public final class SearchAppYandexPlayerActivitySetter implements ActivityCreate, ActivityDestroy {
    public final AppCompatActivity activity;
    /**
     * Built in the constructor with a back reference to this setter, so it can reach the activity
     * later.
     */
    public final SearchAppYandexPlayerManagerListener listener;
    public final YandexPlayerCreateHelper searchAppYandexPlayerActivityHelper;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;

    public SearchAppYandexPlayerActivitySetter(YandexBrowserMainActivity yandexBrowserMainActivity, YandexPlayerCreateHelper yandexPlayerCreateHelper, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = yandexBrowserMainActivity;
        this.searchAppYandexPlayerActivityHelper = yandexPlayerCreateHelper;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.listener = new SearchAppYandexPlayerManagerListener(this);
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Registration happens on create, not in the constructor, and nothing in this class
        // unregisters it.
        this.activityCallbackDispatcher.addListener(this);
        YandexPlayerCreateHelper yandexPlayerCreateHelper = this.searchAppYandexPlayerActivityHelper;
        SearchAppYandexPlayerManagerListener searchAppYandexPlayerManagerListener = this.listener;
        ListVideoPlayerManagerImpl listVideoPlayerManagerImpl = yandexPlayerCreateHelper.manager;
        if (listVideoPlayerManagerImpl != null) {
            // Reads the activity through the listener's back reference, which is this.activity.
            listVideoPlayerManagerImpl.setCurrentActivity(searchAppYandexPlayerManagerListener.setter.activity);
        } else {
            // The manager does not exist yet, so the listener is queued in the helper's
            // manager-create listeners.
            yandexPlayerCreateHelper.managerCreateListeners.add(searchAppYandexPlayerManagerListener);
        }
    }

    @Override
    public final void onActivityDestroy() {
        SearchAppYandexPlayerManagerListener searchAppYandexPlayerManagerListener = this.listener;
        YandexPlayerCreateHelper yandexPlayerCreateHelper = this.searchAppYandexPlayerActivityHelper;
        // Dequeued before the manager is checked, so a listener still waiting when the activity
        // dies is withdrawn.
        yandexPlayerCreateHelper.managerCreateListeners.remove(searchAppYandexPlayerManagerListener);
        ListVideoPlayerManagerImpl listVideoPlayerManagerImpl = yandexPlayerCreateHelper.manager;
        if (listVideoPlayerManagerImpl != null) {
            // Drops the manager's reference to the activity that is being destroyed.
            listVideoPlayerManagerImpl.setCurrentActivity(null);
        }
    }
}
