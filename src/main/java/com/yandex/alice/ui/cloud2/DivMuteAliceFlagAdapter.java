package com.yandex.alice.ui.cloud2;

import com.yandex.alice.DialogSession$$ExternalSyntheticLambda0;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.div.core.Div2Context;

/**
 * Keeps the div variable "mute_alice_sound" in step with the silent-mode preference: observer
 * (kind 1) is registered for "is_silent_mode" and updates the variable on each change.
 */
public final class DivMuteAliceFlagAdapter {
    public final DefaultAlicePreferences preferences;
    public final Div2Context div2Context;
    public final DialogSession$$ExternalSyntheticLambda0 observer = new DialogSession$$ExternalSyntheticLambda0(this, 1);

    public DivMuteAliceFlagAdapter(DefaultAlicePreferences preferences, Div2Context div2Context) {
        this.preferences = preferences;
        this.div2Context = div2Context;
    }
}
