package androidx.compose.runtime.saveable

import androidx.core.util.Consumer
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.rtm.ErrorLevel

/**
 * Logs one service error through [RedirLogReporter] when invoked. [owner] is the reporter that
 * built it and is not read.
 */
class `RememberSaveableKt$$ExternalSyntheticLambda0`(
    @JvmField val owner: Any?,
    @JvmField val service: String,
    @JvmField val errorId: String,
    @JvmField val message: String,
    @JvmField val errorLevel: ErrorLevel?,
    @JvmField val consumer: Consumer<*>,
) : Function0<Unit> {

    override fun invoke() {
        RedirLogReporter.logServiceError(service, errorId, message, errorLevel, consumer)
    }
}
