/*
 * Wraps the shared listener helper so that StandardPreferenceController.setVisible can reach a
 * BoundPreference's visibility listeners.
 */
package com.yandex.browser.preferences.next;

import com.yandex.iot.qr.ui.QrActivityModule;

public final class VisibilityChangeListenerHolder {
    public final QrActivityModule mListenerHelper;

    public VisibilityChangeListenerHolder(QrActivityModule listenerHelper) {
        mListenerHelper = listenerHelper;
    }
}
