/*
 * Wraps a speech synthesizer to speak text for numbered clients and passes listener and teardown
 * calls on to it. startSpeaking stops playback that is running and drops a request equal to the
 * last started one while speech was running. Otherwise it records the request and counts starts
 * per client to pick the pitch. destroy clears that state first.
 */
package ru.yandex.mt.translate.common.providers

import android.util.SparseIntArray
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.core.ListenerHost
import ru.yandex.mt.speech_synthesizer.SpeechData
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizer
import ru.yandex.mt.speech_synthesizer.SpeechSynthesizerListener
import ru.yandex.mt.speech_synthesizer.YandexSpeechSynthesizer
import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl

class TranslateSpeechProviderImpl(
    val speechSynthesizer: SpeechSynthesizer,
    prefs: TranslateSettingsProviderImpl,
) : Destroyable, ListenerHost<SpeechSynthesizerListener> {

    /**
     * Start count per client id. A missing key reads as 0, so a client's first request gets count
     * 1.
     */
    val startCounters = SparseIntArray()
    private var lastStartData: StartData? = null

    override fun destroy() {
        lastStartData = null
        startCounters.clear()
        speechSynthesizer.destroy()
    }

    override fun addListener(listener: SpeechSynthesizerListener) {
        speechSynthesizer.addListener(listener)
    }

    override fun removeListener(listener: SpeechSynthesizerListener) {
        speechSynthesizer.removeListener(listener)
    }

    /**
     * Returns 3 for the language codes tt and cv without asking the synthesizer; other languages
     * get its support check at normal pitch.
     */
    fun getStatus(text: String, lang: String) = when (lang) {
        "tt", "cv" -> 3
        else -> speechSynthesizer.isSupportedSpeechData(
            SpeechData(
                text,
                lang,
                1.0f,
                false
            )
        )
    }

    fun startSpeaking(clientId: Int, text: String, lang: String) {
        val startData = StartData(
            text,
            lang,
            clientId
        )

        speechSynthesizer.let {
            // If nothing is playing, the duplicate check is skipped and the request starts even
            // when it matches the last one.
            if (it.isSpeaking()) {
                // actually stops playback
                val synthesizer = it as YandexSpeechSynthesizer
                synthesizer.nativePlayer.cancel(0)
                synthesizer.onlinePlayer.handleVocalizerStop(null)
                // A repeat of the last started request therefore only stops playback, and
                // lastStartData and the counter stay unchanged.
                if (startData == lastStartData) {
                    // don't start twice the same speak request
                    return
                }
            }
        }

        lastStartData = startData

        startCounters.let {
            // For example, a client's third start gives counter 3 and pitch 1.0, and the fourth
            // gives 4 and 0.5.
            val counter = it[clientId] + 1
            it.put(clientId, counter)
            // every second request for the same client is spoken with a lower pitch
            val pitch = if (counter % 2 == 0) {
                0.5f
            } else {
                1.0f
            }

            speechSynthesizer.startSpeaking(
                SpeechData(
                    text,
                    lang,
                    pitch,
                    false
                ), clientId
            )
        }
    }

    /**
     * Requests match only when text, language and client id all match.
     */
    private data class StartData(val text: String, val lang: String, val clientId: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartData) return false

            if (text != other.text) return false
            if (lang != other.lang) return false
            if (clientId != other.clientId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + lang.hashCode()
            result = 31 * result + clientId
            return result
        }
    }
}
