/*
 * Lets only one popup be tracked at a time. The tag of the shown popup is kept in currentPopupTag.
 * A new popup is allowed only when no tag is held and the app has a resumed activity. Showing a
 * popup sets the tag, and hiding one clears it only when the tags match.
 */
package ru.yandex.searchplugin.onboarding;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import androidx.annotation.NonNull;

import com.yandex.android.common.logger.Log;

import java.util.Iterator;

import org.chromium.base.ObserverList;

import ru.yandex.searchplugin.ApplicationForegroundStateListenerImpl;

public final class PopupStateSynchronizer {

    public final ObserverList popupShownListeners;
    public final ApplicationForegroundStateListenerImpl appForegroundStateListener;
    public String currentPopupTag;

    public PopupStateSynchronizer(@NonNull ApplicationForegroundStateListenerImpl appForegroundStateListener) {
        this.appForegroundStateListener = appForegroundStateListener;
        popupShownListeners = new ObserverList();
    }

    /**
     * Both conditions are required. A popup that is already showing blocks the next one, even
     * while the app is in the foreground.
     */
    public final boolean canShowPopup() {
        if (Log.isEnabled()) {
            ((Boolean) appForegroundStateListener.hasResumedActivitiesLiveData.getValue()).booleanValue();
        }
        return currentPopupTag == null && ((Boolean) appForegroundStateListener.hasResumedActivitiesLiveData.getValue()).booleanValue();
    }

    public final void notifyPopupHidden(String tag) {
        // The tag must not be null. A hide call for a different or stale tag leaves the current
        // popup registered.
        if (tag.equals(currentPopupTag)) {
            currentPopupTag = null;
            Iterator it = popupShownListeners.iterator();
            if (it.hasNext()) {
                throw TLocalIoTSource$$ExternalSyntheticOutline0.m(it);
            }
        }
    }

    public final void notifyPopupShown(String tag) {
        // The tag is replaced without any check, so the most recent shown popup becomes the one
        // that a later matching hide call clears.
        currentPopupTag = tag;
        Iterator it = popupShownListeners.iterator();
        if (it.hasNext()) {
            throw TLocalIoTSource$$ExternalSyntheticOutline0.m(it);
        }
    }
}
