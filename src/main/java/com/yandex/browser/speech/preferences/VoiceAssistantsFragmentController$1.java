/*
 * Change listener that only casts the new value to Integer and otherwise does nothing.
 */
package com.yandex.browser.speech.preferences;

import com.yandex.browser.preferences.PreferenceHolder$ChangeListener;

public final class VoiceAssistantsFragmentController$1 implements PreferenceHolder$ChangeListener {
    @Override
    public final void onChanged(Object obj) {
        Integer value = (Integer) obj;
    }
}
