/*
 * Runs SDK commands against a capability taken from a provider, with the constructor's type value
 * choosing which capability is expected. A vocalize command installs a listener, applies voice and
 * quality settings, and then starts synthesis, so the end-of-playback and error callbacks reach
 * the command's own config. A cancel command stops the vocalizer and then detaches that listener.
 */
package com.yandex.alice.io.sdk

import com.yandex.io.LocalizationCapability
import com.yandex.io.VocalizerCapability
import com.yandex.io.`VocalizerCapability$TextSynthesizingMode`
import com.yandex.io.VocalizerListener
import ru.yandex.speechkit.Error
import ru.yandex.speechkit.Quality
import com.yandex.io.speechkit.SoundBuffer
import com.yandex.io.speechkit.VocalizerSettings
import ru.yandex.speechkit.Voice
import javax.inject.Provider

/**
 * The provider is asked for its object on every perform call, and that object is cast to the
 * capability the type expects; a provider yielding another type fails with ClassCastException.
 */
class VocalizerCommandProcessor(
    private val vocalizerCapability: Provider<*>,
    val type: Int
) : CommandProcessor {
    override suspend fun perform(command: IOSdkCommand) {
        when (type) {
            // Type 0 drives the vocalizer, any other type drives the localization capability.
            0 -> {
                val vocalizerCommand = command as VocalizerCommand
                (vocalizerCapability.get() as VocalizerCapability).apply {
                    // This when is a statement, so a VocalizerCommand that is neither Vocalize nor
                    // Cancel is silently ignored.
                    when (vocalizerCommand) {
                        is `VocalizerCommand$Vocalize` -> {
                            // The listener is set before synthesize is called, so it is already
                            // attached for this synthesis; partial buffers, synthesis completion
                            // and playback start are ignored.
                            setListener(object : VocalizerListener {
                                override fun onPartialSynthesis(soundBuffer: SoundBuffer) {}
                                override fun onSynthesisDone() {}
                                override fun onPlayingBegin() {}
                                override fun onPlayingDone() = vocalizerCommand.config.onDone()
                                override fun onVocalizerError(error: Error) = vocalizerCommand.config.onError()
                            })
                            setVocalizerSettings(
                                VocalizerSettings(
                                    Voice(vocalizerCommand.config.voice),
                                    Quality(vocalizerCommand.config.quality)
                                )
                            )
                            // modeIndex selects by declaration order of TextSynthesizingMode; an
                            // index outside 0 until values().size throws
                            // ArrayIndexOutOfBoundsException.
                            synthesize(
                                vocalizerCommand.config.text,
                                `VocalizerCapability$TextSynthesizingMode`.values()[vocalizerCommand.config.modeIndex],
                                vocalizerCommand.config.language
                            )
                        }
                        // Cancel is a singleton object, matched here by equality against INSTANCE.
                        `VocalizerCommand$Cancel`.INSTANCE -> {
                            cancel()
                            // Removing the listener after cancelling leaves no config callbacks
                            // attached once this vocalization is stopped.
                            removeListener()
                        }
                    }
                }
            }
            else -> {
                // Set localization is the only localization command. Any other command, or a
                // provider not yielding LocalizationCapability, fails these casts.
                val localizationCommand = command as `LocalizationCommand$SetLocalization`
                val capability = vocalizerCapability.get() as LocalizationCapability
                capability.setLocalization(localizationCommand.model)
            }
        }
    }
}
