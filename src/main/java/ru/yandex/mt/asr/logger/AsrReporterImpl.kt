package ru.yandex.mt.asr.logger

import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.voice_recognizer.VoiceRecognizer

/**
 * Reports speech recognition sessions to the unified logger. [default_] holds the current state:
 * it starts idle (a mic press sends asr_start and moves to the recording state), and the recording
 * state sends asr_stop and moves back to a fresh idle state. Errors and stops of the recognizer
 * reach the state through the listener registered here.
 */
class AsrReporterImpl(logger: UnifiedLogger, recognizer: VoiceRecognizer) : AsrReporter {
    @JvmField
    val main: UnifiedLogger = logger

    @JvmField
    var default_: `AsrReporterImpl$State` = AsrReporterIdleState(this)

    init {
        recognizer.addListener(`AsrReporterImpl$1`(this))
    }
}
