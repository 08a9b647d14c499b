package com.yandex.alice.ui.cloud2;

import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.div.core.Div2Context;

/**
 * Keeps the div variable "mute_alice_sound" in step with the silent-mode preference: observer
 * is registered for "is_silent_mode" and updates the variable on each change.
 */
public final class DivMuteAliceFlagAdapter {
    public final DefaultAlicePreferences preferences;
    public final Div2Context div2Context;
    public final DivMuteAliceFlagObserver observer = new DivMuteAliceFlagObserver(this);

    public DivMuteAliceFlagAdapter(DefaultAlicePreferences preferences, Div2Context div2Context) {
        this.preferences = preferences;
        this.div2Context = div2Context;
    }
}
