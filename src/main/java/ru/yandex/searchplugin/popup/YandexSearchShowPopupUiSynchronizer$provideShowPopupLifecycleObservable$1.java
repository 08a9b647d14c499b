/*
 * Listens to a DeferredShowPopupManager and forwards popup shown and dismissed events, with the
 * popup's string id, to the PopupStateSynchronizer fetched lazily from the ConfigSaver's provider
 * field. A dismissal or a rejection removes this listener from the manager's listener set, ending
 * its subscription.
 */
package ru.yandex.searchplugin.popup;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.popup.DeferredShowPopupListener;
import com.yandex.browser.popup.DeferredShowPopupManager;

import ru.yandex.searchplugin.onboarding.PopupStateSynchronizer;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class YandexSearchShowPopupUiSynchronizer$provideShowPopupLifecycleObservable$1 implements DeferredShowPopupListener {
    public final ConfigSaver configSaver;
    public final DeferredShowPopupManager showPopupLifecycleObservable;

    public YandexSearchShowPopupUiSynchronizer$provideShowPopupLifecycleObservable$1(DeferredShowPopupManager deferredShowPopupManager, ConfigSaver configSaver) {
        this.showPopupLifecycleObservable = deferredShowPopupManager;
        this.configSaver = configSaver;
    }

    @Override
    public final void onPopupDismissed(String str) {
        // Removal runs before the notification, so the listener is already detached even if
        // notifyPopupHidden throws.
        this.showPopupLifecycleObservable.mListeners.removeObserver(this);
        ((PopupStateSynchronizer) ((Lazy) this.configSaver.mAppPreferencesManagerProvider).get()).notifyPopupHidden(str);
    }

    @Override
    public final void onPopupShown(String str) {
        ((PopupStateSynchronizer) ((Lazy) this.configSaver.mAppPreferencesManagerProvider).get()).notifyPopupShown(str);
    }

    /**
     * Cancellation does nothing and, unlike rejection, leaves the listener registered for later
     * events.
     */
    @Override
    public final void onPopupsCancelled() {
    }

    @Override
    public final void onPopupsRejected() {
        this.showPopupLifecycleObservable.mListeners.removeObserver(this);
    }
}
