/*
 * Ties a suggest visibility observer to the activity lifecycle. On activity create, the holder
 * registers itself with the callback dispatcher and observes SuggestVisibilityLiveData with the
 * activity as lifecycle owner. On destroy, it removes that same observer. isNewChat is a public
 * mutable flag that this class never writes.
 */
package com.yandex.browser.yazeka.suggest.newchat;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.contextsearch.HostContextMenuTracker$StateObserver;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;

public final class YazekaNewChatStateHolder implements ActivityCreate, ActivityDestroy {
    
    public final AppCompatActivity activity;
    
    public final SuggestVisibilityLiveData suggestVisibilityLiveData;
    
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    
    /**
     * Starts false, the Java default for a boolean field.
     */
    public boolean isNewChat;
    
    public final HostContextMenuTracker$StateObserver suggestVisibilityObserver;

    public YazekaNewChatStateHolder(
            YandexBrowserMainActivity activity,
            SuggestVisibilityLiveData suggestVisibilityLiveData,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        // Created once in the constructor so the instance passed to observe is the same one later
        // passed to removeObserver.
        this.suggestVisibilityObserver = new HostContextMenuTracker$StateObserver(this, 4);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle bundle) {
        activityCallbackDispatcher.addListener(this);
        // With the activity as owner, LiveData delivers updates to this observer only while the
        // activity is at least started.
        suggestVisibilityLiveData.observe(activity, suggestVisibilityObserver);
    }

    @Override
    public void onActivityDestroy() {
        // LiveData's removeObserver returns quietly if this observer was never added.
        suggestVisibilityLiveData.removeObserver(suggestVisibilityObserver);
    }
}
