/*
 * Declares the omnibox voice waveform, shown only while the omnibox mode is "voice_recording",
 * with the yazeka_suggest_voice_waveform layout and no click listener. When the view is
 * configured, it passes the omnibox controller to the voice input controller and sets Compose
 * content from the configurator's id 0 body, which applies the theme and renders the voice input.
 * Both the configurator and the omnibox controller are supplied at construction and kept for
 * configureView.
 */
package com.yandex.browser.yandex.suggest.voice.input;

import android.view.View;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.platform.ComposeView;

import com.yandex.suggest.features.ButtonShowCondition;
import com.yandex.suggest.features.ButtonShowStrategy;
import com.yandex.suggest.omnibox.OmniboxButtonConfiguration;
import com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature;
import com.yandex.yazeka.R;

import ru.rustore.sdk.pushclient.handler.PushHandler;

public final class YazekaSuggestVoiceWaveformCustomFeature extends OmniboxCustomFeature {
    public final YazekaSuggestVoiceWaveformConfigurator yazekaSuggestVoiceWaveformConfigurator;
    public final PushHandler yazekaSuggestOmniboxController;

    public YazekaSuggestVoiceWaveformCustomFeature(YazekaSuggestVoiceWaveformConfigurator yazekaSuggestVoiceWaveformConfigurator, PushHandler yazekaSuggestOmniboxController) {
        // The show condition is the opposite of one of the two Not conditions on the microphone
        // button, so in "voice_recording" mode this feature can show while the microphone button
        // is hidden.
        super(11, new OmniboxButtonConfiguration(new ButtonShowCondition.Applies(new ButtonShowStrategy.WithOmniboxMode("voice_recording")), null), R.layout.yazeka_suggest_voice_waveform, false);
        this.yazekaSuggestVoiceWaveformConfigurator = yazekaSuggestVoiceWaveformConfigurator;
        this.yazekaSuggestOmniboxController = yazekaSuggestOmniboxController;
    }

    @Override // com.yandex.suggest.omnibox.customfeature.OmniboxCustomFeature
    public final void configureView(View view) {
        super.configureView(view);
        YazekaSuggestVoiceWaveformConfigurator yazekaSuggestVoiceWaveformConfigurator = this.yazekaSuggestVoiceWaveformConfigurator;
        yazekaSuggestVoiceWaveformConfigurator.getClass();
        ComposeView composeView = null;
        // A view that is not a ComposeView gets only the base configuration: no content is set and
        // no controller is handed over.
        if (view instanceof ComposeView) {
            composeView = (ComposeView) view;
        }
        ComposeView composeView2 = composeView;
        if (composeView2 != null) {
            YazekaSuggestVoiceInputController yazekaSuggestVoiceInputController = (YazekaSuggestVoiceInputController) yazekaSuggestVoiceWaveformConfigurator.yazekaSuggestVoiceInputController.get();
            // This assignment runs on every configureView call, so the voice input controller
            // always holds this feature's omnibox controller, replacing any value set earlier.
            yazekaSuggestVoiceInputController.omniboxController = this.yazekaSuggestOmniboxController;
            // The content is the configurator's id 0 body, which in turn composes the id 1 body,
            // so the theme wraps the voice input view.
            composeView2.setContent(new ComposableLambdaImpl(-1072158854, true, new YazekaSuggestVoiceWaveformConfigurator$$ExternalSyntheticLambda0(yazekaSuggestVoiceWaveformConfigurator, 0)));
        }
    }
}
