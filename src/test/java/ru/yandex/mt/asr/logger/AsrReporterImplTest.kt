package ru.yandex.mt.asr.logger

import androidx.collection.ArrayMap
import com.yandex.xplat.xflags.Version
import io.appmetrica.analytics.impl.Ok
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.voice_recognizer.VoiceRecognizer
import ru.yandex.mt.voice_recognizer.VoiceRecognizerListener
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport

class AsrReporterImplTest {

    private val sent = mutableListOf<Pair<String?, Map<String, Any?>>>()
    private val metrica = object : Ok("key") {
        override fun reportEvent(eventName: String?, attributes: MutableMap<String, Any>?) {
            sent += eventName to HashMap<String, Any?>(attributes)
        }
    }
    private lateinit var listener: VoiceRecognizerListener
    private val recognizer = object : VoiceRecognizer {
        override fun addListener(l: VoiceRecognizerListener) { listener = l }
        override fun removeListener(l: VoiceRecognizerListener) {}
        override fun destroy() {}
    }
    private val reporter = AsrReporterImpl(
        UnifiedLogger(UnifiedLoggerTransport(metrica, "mt."), Version("s1", 0, false), ArrayMap()), recognizer)

    @Test
    fun aMicPressWhileIdleStartsASessionThatAnotherPressStops() {
        reporter.default_.onMicPressed()
        reporter.default_.onMicPressed()
        assertEquals(listOf("mt.asr_start" to mapOf("sid" to "s1", "src" to "dialog"),
            "mt.asr_stop" to mapOf("sid" to "s1", "reason" to "manual")), sent)
    }

    @Test
    fun theRecognizerEndsOnlyARecordingSessionAndNamesWhy() {
        listener.onRecognitionError(1, 7)
        listener.onRecognitionStop(1)
        assertEquals(emptyList<Any>(), sent)

        reporter.default_.onMicPressed()
        listener.onRecognitionError(1, 7)
        reporter.default_.onMicPressed()
        listener.onRecognitionStop(2)
        assertEquals(listOf("start", "error", "start", "timeout"),
            sent.map { it.second["reason"] ?: it.first!!.removePrefix("mt.asr_") })
    }
}
