/*
 * A one-shot ready-state listener for a ClidManager. When the manager reports ready, it
 * unregisters itself and calls JsonAppKt.ensureSynced with the manager and the listener taken from
 * the wrapper's fields.
 */
package ru.yandex.searchlib.preferences;

import kotlinx.serialization.json.JsonAppKt;

import org.chromium.ui.KeyboardUtils$1;

import ru.yandex.common.clid.ClidManager;
import ru.yandex.common.clid.MaxVersionApplicationChangedListener;

public final class NotificationPreferencesSyncHelper$1$1 implements ClidManager.OnReadyStateListener {
    public final KeyboardUtils$1 wrapper;

    public NotificationPreferencesSyncHelper$1$1(KeyboardUtils$1 keyboardUtils$1) {
        this.wrapper = keyboardUtils$1;
    }

    @Override // ru.yandex.common.clid.ClidManager.OnReadyStateListener
    public final void onReadyState() {
        KeyboardUtils$1 wrapper = this.wrapper;

        ClidManager clidManager = (ClidManager) wrapper.val$attempt;
        // Removing itself keeps a later ready-state event from running the sync again.
        clidManager.mReadyStateListeners.remove(this);
        JsonAppKt.ensureSynced(clidManager, (MaxVersionApplicationChangedListener) wrapper.val$handler);
    }
}
