/*
 * Passes activity pause and resume events, delivered once native code is loaded, to the observers
 * of a shared MainActivityWatcher. The constructor registers this object with the
 * ActivityCallbackDispatcher, so callbacks may arrive from then on. Pause and resume each read the
 * watcher's observer list and return without effect when it is empty. Activity creation is
 * accepted and ignored.
 */
package com.yandex.browser.sync.signin;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.books.tts.PlayerSpeed$EnumUnboxingLocalUtility;
import com.yandex.yatagan.Lazy;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import org.chromium.base.ObserverList$ObserverListIterator;

public final class MainActivityWatcherEventsSource implements ActivityPauseResumeWithNative, ActivityCreate {

    /**
     * Watcher given to the constructor; only its mObservers list is read here.
     */
    public final MainActivityWatcher mMainActivityWatcher;

    /**
     * The activity and both Lazy providers are accepted but never stored or used.
     */
    public MainActivityWatcherEventsSource(YandexBrowserMainActivity activity,
                                    Lazy pilotServiceProvider,
                                    Lazy pilotVersionServiceProvider,
                                    MainActivityWatcher activityWatcher,
                                    ActivityCallbackDispatcher activityCallbackDispatcher){

        mMainActivityWatcher = activityWatcher;
        // Registration happens last, after mMainActivityWatcher is assigned, so a callback that
        // arrives during registration finds the field set.
        activityCallbackDispatcher.addListener(this);
    }

    // ActivityPauseResumeWithNative ------------------------------------------------------------------------------

    @Override
    public void onActivityResumeWithNative() {
        // The cast relies on mObservers handing out Chromium's ObserverList iterator; with no
        // observers hasNext is false and the method just returns.
        ObserverList$ObserverListIterator iterator =
                (ObserverList$ObserverListIterator) mMainActivityWatcher.mObservers.iterator();
        // Any registered observer fails here.
        if (iterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.m(iterator);
        }
    }

    @Override
    public void onActivityPauseWithNative() {
        // Same check as onActivityResumeWithNative; an empty observer list makes pause a no-op.
        ObserverList$ObserverListIterator iterator =
                (ObserverList$ObserverListIterator) mMainActivityWatcher.mObservers.iterator();
        // Any registered observer fails here.
        if (iterator.hasNext()) {
            throw PlayerSpeed$EnumUnboxingLocalUtility.m(iterator);
        }
    }

    // ActivityCreate ---------------------------------------------------------------------------------------------

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }
}
