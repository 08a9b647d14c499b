package ru.yandex.mt.asr.logger

import ru.yandex.mt.logger.UnifiedLogger

/**
 * The recording state of [AsrReporterImpl]: an error, a second mic press or the end of the
 * session sends asr_stop with its reason and moves back to a fresh idle state.
 */
class AsrReporterRecordingState(@JvmField val target: AsrReporterImpl) : `AsrReporterImpl$State` {
    // Same stop sequence as onMicPressed and onSessionEnded; only the reason passed to asrStop
    // differs.
    override fun onError() {
        val coroutinesDispatchers = this.target
        (coroutinesDispatchers.main as UnifiedLogger).asrStop("error")
        // A fresh idle state replaces default_ after every stop.
        coroutinesDispatchers.default_ = AsrReporterIdleState(coroutinesDispatchers)
    }

    override fun onMicPressed() {
        val coroutinesDispatchers = this.target
        (coroutinesDispatchers.main as UnifiedLogger).asrStop("manual")
        coroutinesDispatchers.default_ = AsrReporterIdleState(coroutinesDispatchers)
    }

    override fun onSessionEnded() {
        val coroutinesDispatchers = this.target
        (coroutinesDispatchers.main as UnifiedLogger).asrStop("timeout")
        coroutinesDispatchers.default_ = AsrReporterIdleState(coroutinesDispatchers)
    }
}
