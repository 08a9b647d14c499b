/*
 * Holds three providers used by the waveform content: the voice input controller, the dark theme
 * and the incognito state. Each one is resolved with get() when needed, in configureView and
 * during composition, rather than resolved here.
 */
package com.yandex.browser.yandex.suggest.voice.input;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class YazekaSuggestVoiceWaveformConfigurator {
    public final Yatagan$FeedSdkComponent$DoubleCheck darkTheme;
    public final Yatagan$PilotServiceComponent$ProviderImpl incognitoStateHelper;
    public final Yatagan$PilotServiceComponent$ProviderImpl yazekaSuggestVoiceInputController;

    public YazekaSuggestVoiceWaveformConfigurator(Yatagan$PilotServiceComponent$ProviderImpl yazekaSuggestVoiceInputController, Yatagan$FeedSdkComponent$DoubleCheck darkTheme, Yatagan$PilotServiceComponent$ProviderImpl incognitoStateHelper) {
        this.yazekaSuggestVoiceInputController = yazekaSuggestVoiceInputController;
        this.darkTheme = darkTheme;
        this.incognitoStateHelper = incognitoStateHelper;
    }
}
