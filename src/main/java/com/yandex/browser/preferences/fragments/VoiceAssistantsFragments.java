package com.yandex.browser.preferences.fragments;

import androidx.fragment.app.Fragment;

import com.yandex.browser.config.Features;

/**
 * The voice assistants settings screen's fragment class, as the settings router picks it.
 */
public final class VoiceAssistantsFragments {
    private VoiceAssistantsFragments() {
    }

    public static Class<? extends Fragment> obtainVoiceAssistantsFragmentClass() {
        return Features.VOICE_SEARCH_2024.isEnabled() ? VoiceAssistantsFragmentV2.class : VoiceAssistantsFragment.class;
    }
}
