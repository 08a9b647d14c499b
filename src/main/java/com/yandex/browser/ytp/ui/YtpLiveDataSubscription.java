package com.yandex.browser.ytp.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * One LiveData the tracker popup observes while it is shown: the owner it observes under and the
 * observer registered on it, kept so that a later inflation or the dismissal can remove it.
 */
public final class YtpLiveDataSubscription {
    public final LifecycleOwner owner;
    public final LiveData<?> liveData;
    public Object observer;

    public YtpLiveDataSubscription(LifecycleOwner owner, LiveData<?> liveData) {
        this.owner = owner;
        this.liveData = liveData;
    }
}
