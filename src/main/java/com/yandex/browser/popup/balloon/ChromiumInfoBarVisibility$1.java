/*
 * Ties listener registration to a lifecycle: onCreate adds a listener and onDestroy removes the
 * same one, with classId choosing which type the Observable is cast to. For 0, the target is a
 * SlidingMenuModeController: its mIncognitoStateHelper holds a NotificationsController and its
 * mDarkTheme holds an infobar listener. That listener joins or leaves the controller's infobar
 * listeners, and then updateListeners is called with the current container as both arguments. For
 * 1, and for any other value, a power-saving or a voice-assistant preference appearance adds or
 * removes its preference listener on its preference holder.
 */
package com.yandex.browser.popup.balloon;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.menu.chinese.SlidingMenuModeController;
import com.yandex.browser.notifications.NotificationsController;
import com.yandex.browser.preferences.behavior.common.PowerSavingModeAppearance;
import com.yandex.browser.preferences.behavior.search.VoiceAssistantPreferenceAppearance;
import com.yandex.browser.tabs.search2bro.InfobarsViewController$Listener;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.infobar.BaseInfoBarContainer;

public final class ChromiumInfoBarVisibility$1 implements DefaultLifecycleObserver {
    /**
     * 0 is the infobar case, 1 is power saving, and any other value is voice assistant. Because
     * the field is final, onCreate and onDestroy always take the same branch and pair up.
     */
    public final int classId;
    public final Observable target;

    /**
     * The Observable must be of the type its classId branch casts to, or the first lifecycle
     * callback throws ClassCastException.
     */
    public ChromiumInfoBarVisibility$1(Observable observable, int i) {
        this.classId = i;
        this.target = observable;
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onCreate(LifecycleOwner lifecycleOwner) {
        switch (this.classId) {
            case 0:
                SlidingMenuModeController slidingMenuModeController = (SlidingMenuModeController) this.target;
                NotificationsController notificationsController = (NotificationsController) slidingMenuModeController.mIncognitoStateHelper;
                InfobarsViewController$Listener infobarsViewController$Listener = (InfobarsViewController$Listener) slidingMenuModeController.mDarkTheme;
                ObserverList infobarListeners = notificationsController.mInfobarListeners;
                infobarListeners.hasObserver(infobarsViewController$Listener);
                // The listener list is changed before updateListeners is called, here and again in
                // onDestroy.
                infobarListeners.addObserver(infobarsViewController$Listener);
                BaseInfoBarContainer baseInfoBarContainer = notificationsController.mInfoBarContainer;
                notificationsController.updateListeners(baseInfoBarContainer, baseInfoBarContainer);
                return;
            case 1:
                PowerSavingModeAppearance powerSavingModeAppearance = (PowerSavingModeAppearance) this.target;
                powerSavingModeAppearance.mPreferenceHolder.addChangeListener(powerSavingModeAppearance.mPreferenceListener);
                return;
            default:
                VoiceAssistantPreferenceAppearance voiceAssistantPreferenceAppearance = (VoiceAssistantPreferenceAppearance) this.target;
                voiceAssistantPreferenceAppearance.mPreferenceHolder.addChangeListener(voiceAssistantPreferenceAppearance.mPreferenceListener);
                return;
        }
    }

    @Override // androidx.lifecycle.DefaultLifecycleObserver
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        switch (this.classId) {
            case 0:
                // Mirrors onCreate: the same listener is taken from the same fields and removed.
                SlidingMenuModeController slidingMenuModeController = (SlidingMenuModeController) this.target;
                NotificationsController notificationsController = (NotificationsController) slidingMenuModeController.mIncognitoStateHelper;
                InfobarsViewController$Listener infobarsViewController$Listener = (InfobarsViewController$Listener) slidingMenuModeController.mDarkTheme;
                notificationsController.mInfobarListeners.removeObserver(infobarsViewController$Listener);
                BaseInfoBarContainer baseInfoBarContainer = notificationsController.mInfoBarContainer;
                notificationsController.updateListeners(baseInfoBarContainer, baseInfoBarContainer);
                return;
            case 1:
                PowerSavingModeAppearance powerSavingModeAppearance = (PowerSavingModeAppearance) this.target;
                powerSavingModeAppearance.mPreferenceHolder.removeChangeListener(powerSavingModeAppearance.mPreferenceListener);
                return;
            default:
                VoiceAssistantPreferenceAppearance voiceAssistantPreferenceAppearance = (VoiceAssistantPreferenceAppearance) this.target;
                voiceAssistantPreferenceAppearance.mPreferenceHolder.removeChangeListener(voiceAssistantPreferenceAppearance.mPreferenceListener);
                return;
        }
    }
}
