/*
 * Keeps DataAvailabilityProvider in step with the microphone, the active voice assistant
 * preference and whether Yandex search is selected. The constructor registers observers on the
 * search manager, the mic monitor and the voice dispatcher, then seeds the provider. It notifies
 * the provider's listeners only for values that actually change. Each such change reaches
 * SearchNotificationLauncher through its helper listener, which rebuilds the notification.
 * Activity destruction detaches the search-engine observer.
 */
package com.yandex.browser.notifications.search;

import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.VoiceAbilitiesDispatcher;
import com.yandex.browser.search.SearchEnginesManagerWrapper;
import com.yandex.browser.searchengine.SearchEngineFacade$SearchEnginesObserver;
import com.yandex.browser.speech.MicAvailabilityMonitor;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class DataAvailabilityController implements ActivityDestroy {
    public final DataAvailabilityProvider mDataAvailabilityProvider;
    public final PreferencesManager mPreferencesManager;
    public final SearchEnginesManagerWrapper mSearchManager;

    /**
     * Registered with the search manager in the constructor and removed in onActivityDestroy, so
     * the same instance must be used for both calls.
     */
    public final SearchEngineFacade$SearchEnginesObserver mSearchManagerListener = new SearchEngineFacade$SearchEnginesObserver(this, 1);

    /**
     * Kept in a field because the mic monitor holds it only through a WeakReference; without this
     * strong reference it could be collected while the controller is still alive.
     */
    public final DataAvailabilityController$MicAvailabilityListener mMicAvailabilityListener = new DataAvailabilityController$MicAvailabilityListener(this);

    public DataAvailabilityController(
            SearchEnginesManagerWrapper searchManager,
            MicAvailabilityMonitor micAvailabilityMonitor,
            DataAvailabilityProvider dataAvailabilityProvider,
            VoiceAbilitiesDispatcher voiceAbilitiesDispatcher,
            PreferencesManager preferencesManager,
            ActivityCallbackDispatcher activityCallbackDispatcher) {

        mSearchManager = searchManager;
        mDataAvailabilityProvider = dataAvailabilityProvider;
        mPreferencesManager = preferencesManager;
        searchManager.addSingletonObserver(mSearchManagerListener);

        micAvailabilityMonitor.mListeners.addObserver(new WeakReference<>(mMicAvailabilityListener));
        // With the mic available, the provider gets the assistant from preferences; otherwise it
        // gets 0.
        if (micAvailabilityMonitor.mIsMicAvailable) {
            int assistant = mPreferencesManager.getActiveVoiceAssistant();
            if (mDataAvailabilityProvider.mAssistant != assistant) {
                mDataAvailabilityProvider.mAssistant = assistant;
                Iterator it = mDataAvailabilityProvider.mListeners.iterator();
                while (it.hasNext()) {
                    SearchNotificationLauncher$HelperListener helperListener = (SearchNotificationLauncher$HelperListener) it.next();
                    helperListener.launcher.updateNotification();
                }
            }
        } else {
            if (mDataAvailabilityProvider.mAssistant != 0) {
                mDataAvailabilityProvider.mAssistant = 0;
                Iterator it = mDataAvailabilityProvider.mListeners.iterator();
                while (it.hasNext()) {
                    SearchNotificationLauncher$HelperListener helperListener = (SearchNotificationLauncher$HelperListener) it.next();
                    helperListener.launcher.updateNotification();
                }
            }
        }
        // The search-selected flag is compared before it is written, so listeners are notified
        // only when it flips, for example from the default true to false.
        boolean selected = mSearchManager.isYandexSearchSelected();
        boolean ourChange = mDataAvailabilityProvider.mYandexSearchSelected != selected;
        ObserverList<SearchNotificationLauncher$HelperListener> observerList = mDataAvailabilityProvider.mListeners;
        if (ourChange) {
            mDataAvailabilityProvider.mYandexSearchSelected = selected;
            Iterator it = observerList.iterator();
            while (it.hasNext()) {
                SearchNotificationLauncher$HelperListener helperListener = (SearchNotificationLauncher$HelperListener) it.next();
                helperListener.launcher.updateNotification();
            }
        }
        // The assistant is read from preferences again and compared with whatever the mic branch
        // stored, and listeners are notified only when the two differ.
        int activeVoiceAssistant2 = mPreferencesManager.getActiveVoiceAssistant();
        if (mDataAvailabilityProvider.mAssistant != activeVoiceAssistant2) {
            mDataAvailabilityProvider.mAssistant = activeVoiceAssistant2;
            Iterator it = observerList.iterator();
            while (it.hasNext()) {
                SearchNotificationLauncher$HelperListener helperListener = (SearchNotificationLauncher$HelperListener) it.next();
                helperListener.launcher.updateNotification();
            }
        }
        // Class id 0 makes this dispatcher listener update this controller's provider on later
        // assistant changes.
        voiceAbilitiesDispatcher.addObserver(new DataAvailabilityController$1(this, 0));
        // Registering here is what lets onActivityDestroy run when the activity is destroyed.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        mSearchManager.removeSingletonObserver(mSearchManagerListener);
    }
}
