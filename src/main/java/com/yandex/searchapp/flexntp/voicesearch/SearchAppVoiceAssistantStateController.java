/*
 * Picks the voice assistant once, when the object is built, and wraps it in live data: ALICE only
 * if dialog is enabled in preferences and recognition is available, NONE otherwise.
 */
package com.yandex.searchapp.flexntp.voicesearch;

import androidx.lifecycle.SafeImmutableLiveData;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.speech.VoiceAssistantStateController$VoiceAssistant;

import ru.yandex.searchplugin.alicekit.RecognitionAvailabilityProvider;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class SearchAppVoiceAssistantStateController {
    public final SafeImmutableLiveData state;

    public SearchAppVoiceAssistantStateController(AppPreferencesManagerImpl appPreferencesManagerImpl, Lazy serviceProvider) {
        VoiceAssistantStateController$VoiceAssistant voiceAssistant;
        // Because && short-circuits, the recognition provider is taken from the Lazy only when
        // dialog is enabled.
        if (appPreferencesManagerImpl.isDialogEnabled() && ((RecognitionAvailabilityProvider) serviceProvider.get()).isRecognitionAvailable()) {
            voiceAssistant = VoiceAssistantStateController$VoiceAssistant.ALICE;
        } else {
            voiceAssistant = VoiceAssistantStateController$VoiceAssistant.NONE;
        }
        // Set only here; nothing in this class changes it later.
        this.state = new SafeImmutableLiveData(voiceAssistant);
    }
}
