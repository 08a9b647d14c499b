/*
 * Tracks whether the microphone button should be offered and pushes changes to data-availability
 * controllers when the activity resumes. needShowMic derives the flag from the active voice
 * assistant preference and the RECORD_AUDIO permission. onActivityResume recomputes it and, only
 * on a change, walks the weakly held listeners. It sets each controller's provider assistant to
 * either the preferred assistant or 0. Each provider whose value actually changes asks every
 * launcher listening to it to update its notification.
 */
package com.yandex.browser.speech;

import com.yandex.browser.helpers.PermissionResolver;
import com.yandex.browser.notifications.search.DataAvailabilityController;
import com.yandex.browser.notifications.search.DataAvailabilityController$MicAvailabilityListener;
import com.yandex.browser.notifications.search.DataAvailabilityProvider;
import com.yandex.browser.notifications.search.SearchNotificationLauncher$HelperListener;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.speech.api.SpeechApi;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Iterator;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class MicAvailabilityMonitor implements ActivityPauseResume {
    /**
     * Last value from needShowMic; it is compared on each resume so listeners hear only real
     * changes.
     */
    public boolean mIsMicAvailable;
    public final PreferencesManager mPreferencesManager;
    /**
     * Holds WeakReferences to MicAvailabilityListener instances; entries whose referent was
     * collected are pruned during notification.
     */
    public final ObserverList mListeners = new ObserverList();
    public final SpeechApi mSpeechApi;

    public MicAvailabilityMonitor(SpeechApi speechApi, ActivityCallbackDispatcher activityCallbackDispatcher, PreferencesManager preferencesManager) {
        this.mSpeechApi = speechApi;
        this.mPreferencesManager = preferencesManager;
        // Computed before registering, so the first resume notifies only if the state differs from
        // construction time.
        this.mIsMicAvailable = needShowMic();
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Nothing happens on pause; availability is rechecked only on resume.
     */
    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityPause() {
    }

    @Override // com.yandex.ioc.ActivityPauseResume
    public final void onActivityResume() {
        boolean microphonePermissionNeeded = needShowMic();
        if (this.mIsMicAvailable != microphonePermissionNeeded) {
            this.mIsMicAvailable = microphonePermissionNeeded;
            ObserverList observerList = this.mListeners;
            Iterator it = observerList.iterator();
            while (true) {
                ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) it;
                if (observerListIterator.hasNext()) {
                    Reference ref = (WeakReference) observerListIterator.next();
                    DataAvailabilityController$MicAvailabilityListener dataAvailabilityController$MicAvailabilityListener = (DataAvailabilityController$MicAvailabilityListener) ref.get();
                    if (dataAvailabilityController$MicAvailabilityListener != null) {
                        boolean micAvailable = this.mIsMicAvailable;
                        DataAvailabilityController dataAvailabilityController = dataAvailabilityController$MicAvailabilityListener.controller;
                        DataAvailabilityProvider dataAvailabilityProvider = dataAvailabilityController.mDataAvailabilityProvider;
                        // With the mic available, the provider follows the preferred assistant;
                        // without it, the provider is forced to 0. Example: preference 2 with the
                        // permission neither granted nor requestable gives false, so a provider at
                        // 2 drops to 0 and its launchers update their notifications.
                        if (micAvailable) {
                            int activeVoiceAssistant = dataAvailabilityController.mPreferencesManager.getActiveVoiceAssistant();
                            // Launchers are notified only when the stored value changes, so
                            // repeated resumes in the same state cause no updates.
                            if (dataAvailabilityProvider.mAssistant != activeVoiceAssistant) {
                                dataAvailabilityProvider.mAssistant = activeVoiceAssistant;
                                Iterator it2 = dataAvailabilityProvider.mListeners.iterator();
                                while (true) {
                                    ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) it2;
                                    if (!observerListIterator2.hasNext()) {
                                        break;
                                    }
                                    ((SearchNotificationLauncher$HelperListener) observerListIterator2.next()).launcher.updateNotification();
                                }
                            }
                        } else if (dataAvailabilityProvider.mAssistant != 0) {
                            dataAvailabilityProvider.mAssistant = 0;
                            Iterator it3 = dataAvailabilityProvider.mListeners.iterator();
                            while (true) {
                                ObserverList$ObserverListIterator observerListIterator3 = (ObserverList$ObserverListIterator) it3;
                                if (observerListIterator3.hasNext()) {
                                    ((SearchNotificationLauncher$HelperListener) observerListIterator3.next()).launcher.updateNotification();
                                } else {
                                    break;
                                }
                            }
                        }
                    } else {
                        // The listener was collected, so its stale reference is dropped.
                        observerList.removeObserver(ref);
                    }
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Returns false when the active assistant is 0 and true when it is 1, without any permission
     * check. For any other value it returns true only if RECORD_AUDIO is granted or may still be
     * requested.
     */
    public final boolean needShowMic() {
        SpeechApi speechApi = this.mSpeechApi;
        PreferencesManager preferencesManager = this.mPreferencesManager;
        if (preferencesManager.getActiveVoiceAssistant() != 0) {
            if (preferencesManager.getActiveVoiceAssistant() != 1) {
                PermissionResolver permissionResolver = speechApi.mPermissionResolver;
                if (!permissionResolver.hasPermissions("android.permission.RECORD_AUDIO")
                        && !permissionResolver.mayRequestPermissions(Arrays.asList("android.permission.RECORD_AUDIO"))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}
