package com.yandex.browser.preferences.next;

/**
 * Wraps the helper whose visibility listener list setVisible notifies on each change.
 */
public final class VisibilityChangeListenerHolder {
    public final PreferenceListenerHelper mListenerHelper;

    public VisibilityChangeListenerHolder(PreferenceListenerHelper listenerHelper) {
        mListenerHelper = listenerHelper;
    }
}
