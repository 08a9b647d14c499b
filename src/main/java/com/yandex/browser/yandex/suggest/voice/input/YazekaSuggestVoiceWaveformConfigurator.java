/*
 * Holds the three providers that the voice waveform views use: the voice input controller, the
 * dark theme and the incognito state helper. Each is resolved with get() only when the view is
 * configured or its content composes.
 */
package com.yandex.browser.yandex.suggest.voice.input;

import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

public final class YazekaSuggestVoiceWaveformConfigurator {
    public final DoubleCheckProvider darkTheme;
    public final Lazy incognitoStateHelper;
    public final Lazy yazekaSuggestVoiceInputController;

    public YazekaSuggestVoiceWaveformConfigurator(Lazy yazekaSuggestVoiceInputController, DoubleCheckProvider darkTheme, Lazy incognitoStateHelper) {
        this.yazekaSuggestVoiceInputController = yazekaSuggestVoiceInputController;
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
    }
}
