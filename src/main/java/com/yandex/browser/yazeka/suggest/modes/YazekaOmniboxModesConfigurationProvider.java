/*
 * Supplies the omnibox with two modes the user cannot select, voice recording and chat streaming.
 * Each mode is built from an id, a boolean flag and two callbacks, and getModes hands back both.
 */
package com.yandex.browser.yazeka.suggest.modes;

import com.yandex.browser.utils.TelephonyUtils$$ExternalSyntheticLambda1;
import com.yandex.suggest.omnibox.modes.OmniboxModeConfiguration;
import com.yandex.suggest.omnibox.modes.OmniboxModesConfigurationProvider;

import java.util.List;

public final class YazekaOmniboxModesConfigurationProvider implements OmniboxModesConfigurationProvider {
    /**
     * The flag is true here and false for chat streaming. Both modes get the same second callback
     * argument, 20, and are built once per provider instance.
     */
    public final OmniboxModeConfiguration.NonSelectableByUser voiceRecordingMode = new OmniboxModeConfiguration.NonSelectableByUser(
            "voice_recording", true, new TelephonyUtils$$ExternalSyntheticLambda1(19),
            new TelephonyUtils$$ExternalSyntheticLambda1(20));
    
    public final OmniboxModeConfiguration.NonSelectableByUser chatStreamingMode = new OmniboxModeConfiguration.NonSelectableByUser(
            "chat_streaming", false, new TelephonyUtils$$ExternalSyntheticLambda1(21),
            new TelephonyUtils$$ExternalSyntheticLambda1(20));

    @Override
    public List<OmniboxModeConfiguration.NonSelectableByUser> getModes() {
        // List.of returns an immutable list with voice recording first, so callers cannot add or
        // remove modes.
        return List.of(voiceRecordingMode, chatStreamingMode);
    }
}
