package ru.yandex.searchplugin;

import android.content.DialogInterface;

import java.util.ArrayList;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

/**
 * The GDPR dialog's button listener. Moved, body unchanged, out of yads.x90$$ExternalSyntheticLambda0
 * (kind 21).
 */
public final class GdprHandlerRunnable$ButtonListener implements DialogInterface.OnClickListener {
    public final Object f$0;

    public GdprHandlerRunnable$ButtonListener(Object obj) {
        this.f$0 = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The GDPR dialog's only button: the notice counts as shown (the cookies kept for
        // after it are saved), and each listener waiting for it runs once.
        GdprHandler gdprHandler = (GdprHandler) this.f$0;
        ((AppPreferencesManagerImpl) gdprHandler.mAppPreferencesManager.get()).setGdprNotificationShown();
        ArrayList<Runnable> listeners = new ArrayList<>();
        synchronized (gdprHandler.mOnGdprShownListeners) {
            for (Runnable listener : gdprHandler.mOnGdprShownListeners) {
                listeners.add(listener);
            }
            gdprHandler.mOnGdprShownListeners.clear();
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
