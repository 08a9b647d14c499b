package ru.yandex.mt.asr.logger

import androidx.collection.ArrayMap
import com.yandex.xplat.xflags.Version
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import java.util.Locale

/**
 * The idle state of [AsrReporterImpl]: a mic press sends asr_start and moves to the recording
 * state; errors and stops are ignored.
 */
class AsrReporterIdleState(@JvmField val b: AsrReporterImpl) : `AsrReporterImpl$State` {
    override fun onError() {}

    override fun onMicPressed() {
        val dispatchers = b
        val logger = dispatchers.main as UnifiedLogger
        val source = "DIALOG".lowercase(Locale.ROOT)
        val params = ArrayMap<String, String>(0)
        val env: Version = logger.env
        params["sid"] = env.value
        params["src"] = source
        (logger.transport as UnifiedLoggerTransport).send("asr_start", params)
        dispatchers.default_ = AsrReporterRecordingState(dispatchers)
    }

    override fun onSessionEnded() {}
}
