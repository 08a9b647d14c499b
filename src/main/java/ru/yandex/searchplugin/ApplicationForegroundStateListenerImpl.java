/*
 * Tracks two foreground flags for an observed lifecycle in LiveData, both starting false. Start
 * and stop set whether the app is in the foreground, while resume and pause set whether it has
 * resumed activities. The values are written with setValue, so the callbacks must arrive on the
 * main thread, as lifecycle callbacks do.
 */
package ru.yandex.searchplugin;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public final class ApplicationForegroundStateListenerImpl implements DefaultLifecycleObserver {
    public final MutableLiveData hasResumedActivitiesLiveData;
    public final MutableLiveData appIsInForegroundLiveData;

    public ApplicationForegroundStateListenerImpl() {
        Boolean bool = Boolean.FALSE;
        this.appIsInForegroundLiveData = new MutableLiveData(bool);
        this.hasResumedActivitiesLiveData = new MutableLiveData(bool);
    }

    @Override
    public final void onPause(LifecycleOwner lifecycleOwner) {
        this.hasResumedActivitiesLiveData.setValue(Boolean.FALSE);
    }

    @Override
    public final void onResume(LifecycleOwner lifecycleOwner) {
        this.hasResumedActivitiesLiveData.setValue(Boolean.TRUE);
    }

    @Override
    public final void onStart(LifecycleOwner lifecycleOwner) {
        this.appIsInForegroundLiveData.setValue(Boolean.TRUE);
    }

    @Override
    public final void onStop(LifecycleOwner lifecycleOwner) {
        this.appIsInForegroundLiveData.setValue(Boolean.FALSE);
    }
}
