/*
 * Declares the omnibox microphone button with the suggest_omnibox_mic_button layout. Through an
 * All of two Not conditions, it is shown only when the omnibox mode is neither "voice_recording"
 * nor "chat_streaming". Clicks go to a PopupBubbleClickListener that holds the voice input
 * launcher as a Lazy, so the launcher is not resolved when the feature is built.
 */
package com.yandex.browser.yandex.suggest.voice.input;

import com.yandex.bubbles.PopupBubbleClickListener;
import com.yandex.suggest.features.ButtonShowCondition;
import com.yandex.suggest.features.ButtonShowStrategy;
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration;
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature;
import com.yandex.yatagan.Lazy;
import com.yandex.yazeka.R;

public final class YazekaSuggestMicrophoneButtonCustomFeature extends OmniboxCustomFeature {
    public YazekaSuggestMicrophoneButtonCustomFeature(Lazy yazekaSuggestVoiceInputLauncher) {
        super(2, new OmniboxButtonConfiguration(new ButtonShowCondition.All(new ButtonShowCondition[]{new ButtonShowCondition.Not(new ButtonShowCondition.Applies(new ButtonShowStrategy.WithOmniboxMode("voice_recording"))), new ButtonShowCondition.Not(new ButtonShowCondition.Applies(new ButtonShowStrategy.WithOmniboxMode("chat_streaming")))}), new PopupBubbleClickListener(yazekaSuggestVoiceInputLauncher, 2)), R.layout.suggest_omnibox_mic_button, false);
    }
}
