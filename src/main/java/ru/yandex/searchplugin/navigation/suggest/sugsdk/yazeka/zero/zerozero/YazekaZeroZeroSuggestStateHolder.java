/*
 * Ties the zero-zero visibility observer to the main activity. On activity creation it registers
 * itself with the callback dispatcher and starts observing suggest visibility. On destroy it
 * detaches the observer, so the one-time preference is written only while the activity is alive.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.yazeka.zero.zerozero;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import ru.yandex.searchplugin.lib.ntp.suggest.SuggestVisibilityLiveData;

public final class YazekaZeroZeroSuggestStateHolder implements ActivityCreate, ActivityDestroy {

    public final YazekaZeroZeroSuggestStateHolder$suggestVisibilityObserver$1 suggestVisibilityObserver;
    public final AppCompatActivity activity;
    public final SuggestVisibilityLiveData suggestVisibilityLiveData;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;

    public YazekaZeroZeroSuggestStateHolder(final YandexBrowserMainActivity activity,
                                            final CommonPreferencesWrapperImpl commonPreferences,
                                            final SuggestVisibilityLiveData suggestVisibilityLiveData,
                                            final ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        this.suggestVisibilityLiveData = suggestVisibilityLiveData;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.suggestVisibilityObserver = new YazekaZeroZeroSuggestStateHolder$suggestVisibilityObserver$1();
    }

    @Override
    public void onActivityCreate(final Intent intent, final Bundle bundle) {
        // The holder adds itself to the dispatcher during create rather than in the constructor,
        // so registration depends on onActivityCreate being delivered first.
        this.activityCallbackDispatcher.addListener(this);
        // With the activity as LifecycleOwner, updates arrive only while the activity is at least
        // started, and LiveData also drops the observer when the activity is destroyed.
        this.suggestVisibilityLiveData.observe(this.activity, this.suggestVisibilityObserver);
    }

    @Override
    public void onActivityDestroy() {
        // Removes the observer explicitly, so it stops receiving values as soon as this callback
        // runs. LiveData ignores removal of an observer that is not registered.
        this.suggestVisibilityLiveData.removeObserver(this.suggestVisibilityObserver);
    }
}
