/*
 * Builds voice-input objects from the VOICE_SEARCH_2024 feature parameters read through
 * ConfigCore. createVoiceSearchConfig combines a recognizer configuration with haptic settings
 * into a SpeechkitVoiceInputController.Config. provideNeonVoiceSearchController takes an existing
 * SpeechkitVoiceInputController and wraps it in a NeonVoiceSearchViewController, whose button
 * drawables and colors are picked by feature flags. The two functions share no state. Each call
 * reads the config again, so a changed parameter takes effect on the next call.
 */
package com.yandex.browser.speech.api.di

import com.yandex.alice.AliceAccessibilityController
import com.yandex.alice.voice.RecognizerConfig
import com.yandex.alice.voice.SpeechkitVoiceInputController
import com.yandex.alice.voice.neon.NeonVoiceSearchConfig
import com.yandex.alice.voice.neon.NeonVoiceSearchViewController
import com.yandex.alice.voice.ui.VoiceInputButtonConfig
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.yazeka.R
import javax.inject.Provider
import ru.yandex.speechkit.OnlineModel

class LibSpeechActivityModule {
    /**
     * Both factories live in the companion, so callers use them without creating a module
     * instance.
     */
    companion object {
        /**
         * The provider is not resolved here; the lambda calls get() each time the recognizer
         * config invokes it, which defers that work until it is needed.
         */
        fun createVoiceSearchConfig(
            tabGridViewHolderFactory: Provider<*>
        ): SpeechkitVoiceInputController.Config {
            // Arguments are positional. The model name and the three text-formatting flags come
            // from config, and the flags default to false when unset. The trailing literals are
            // fixed for every caller.
            val recognizerConfig = RecognizerConfig(
                { tabGridViewHolderFactory.get() },
                OnlineModel(ConfigCore.getParam(Features.VOICE_SEARCH_2024, "model", "")),
                ConfigCore.getParam(Features.VOICE_SEARCH_2024, "capitalization", false),
                ConfigCore.getParam(Features.VOICE_SEARCH_2024, "punctuation", false),
                ConfigCore.getParam(Features.VOICE_SEARCH_2024, "manual_punctuation", false),
                true,
                true,
                false,
                null,
                null,
                null,
                null,
                null,
            )
            val hapticOnStart = ConfigCore.getParam(Features.VOICE_SEARCH_2024, "haptic_on_start", false)
            val hapticOnStop = ConfigCore.getParam(Features.VOICE_SEARCH_2024, "haptic_on_stop", false)
            // Unlike the boolean flags above, this value is read without an explicit default.
            val hapticDelayMillis = ConfigCore.getLongParam(Features.VOICE_SEARCH_2024, "haptic_delay_ms")
            // Order matters because the arguments are positional: the delay comes before the start
            // and stop flags, even though it is read after them.
            return SpeechkitVoiceInputController.Config(
                recognizerConfig,
                hapticDelayMillis,
                hapticOnStart,
                hapticOnStop
            )
        }

        /**
         * Only the neon config is built here. Every other collaborator is passed straight through,
         * in the order it was received.
         */
        fun provideNeonVoiceSearchController(
            voiceInputController: SpeechkitVoiceInputController,
            activity: YandexBrowserMainActivity,
            progressbarColorProvider: ProviderImpl,
            materialIconsViewTint: ProviderImpl,
            popupManager: FabPopupLayout,
            accessibilityController: AliceAccessibilityController,
        ): NeonVoiceSearchViewController {
            // The red-microphone flag is read four times and switches four fields. When it is
            // true, the button uses the neutral background, drops the full-level drawable (null),
            // and uses the accent color for both progress colors. When it is false, the button
            // uses the neon background and full drawable, the neon progress color, and no
            // additional color. The background gradient is off unless configured, and
            // buttonBackgroundColorResId is always null.
            val neonVoiceSearchConfig = NeonVoiceSearchConfig(
                showBackgroundGradient = ConfigCore.getParam(Features.VOICE_SEARCH_2024, "neon_voice_search_show_background_gradient", false),
                voiceInputButtonConfig = VoiceInputButtonConfig(
                    stateDrawableResId = R.drawable.voice_input_micro_neon,
                    activeButtonContentBackgroundDrawable = if (ConfigCore.getParam(Features.VOICE_SEARCH_2024, "neon_voice_search_red_microphone_enabled", false)) R.drawable.voice_input_micro_voice_level_background_neon_neutral else R.drawable.voice_input_micro_voice_level_background_neon,
                    activeButtonVoiceLevelDrawableId = R.drawable.voice_input_micro_voice_level_thumb_neon,
                    activeButtonVoiceLevelFullDrawable = if (ConfigCore.getParam(Features.VOICE_SEARCH_2024, "neon_voice_search_red_microphone_enabled", false)) null else R.drawable.voice_input_micro_voice_level_full_background_neon,
                    progressBarColorResId =
                        if (ConfigCore.getParam(Features.VOICE_SEARCH_2024, "neon_voice_search_red_microphone_enabled", false)) R.color.alicekit_palette_voice_input_accent else R.color.alicekit_palette_neon_voice_seach_background,
                    additionalProgressBarColorResId =
                        if (ConfigCore.getParam(Features.VOICE_SEARCH_2024, "neon_voice_search_red_microphone_enabled", false)) R.color.alicekit_palette_voice_input_accent else null,
                    buttonBackgroundColorResId = null,
                )
            )
            return NeonVoiceSearchViewController(
                voiceInputController,
                activity,
                progressbarColorProvider,
                materialIconsViewTint,
                popupManager,
                accessibilityController,
                neonVoiceSearchConfig,
            )
        }
    }
}
