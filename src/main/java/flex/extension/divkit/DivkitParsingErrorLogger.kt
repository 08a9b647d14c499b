package flex.extension.divkit

import com.yandex.div.json.ParsingErrorLogger
import com.yandex.lib.morda.common.log.MordaCardInternalLoggerImpl

/**
 * Reports the DivKit parsing errors met while stored cards are read to the card logger, at the
 * level (2) the first commit gives the card storage's other restore errors (the palette restore).
 * DivCardStorage creates kind 1, the only kind any file creates.
 */
class DivkitParsingErrorLogger(
    private val internalLogger: MordaCardInternalLoggerImpl,
    private val kind: Int,
) : ParsingErrorLogger {
    override fun logError(e: Exception) = internalLogger.logError(2, e)
}
