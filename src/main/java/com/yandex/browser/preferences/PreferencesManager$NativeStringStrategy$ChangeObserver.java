package com.yandex.browser.preferences;

/**
 * The change registrars' observer: a registrar reads its strategy back from f$0 to notify the
 * strategy's change listeners. Moved out of PopupWindow$$ExternalSyntheticLambda0 (kinds 15 and 18).
 */
public final class PreferencesManager$NativeStringStrategy$ChangeObserver {
    public final Object f$0;

    public PreferencesManager$NativeStringStrategy$ChangeObserver(Object obj) {
        this.f$0 = obj;
    }
}
