/*
 * Records every logged error and warning for one card tag in its own list and forwards each to the
 * reporter at once; clearing empties both lists without telling the reporter.
 */
package com.yandex.div.core.view2.errors

import com.yandex.div.DivDataTag
import com.yandex.div.core.DivErrorsReporter

/** Collects the errors and warnings of one shown card and passes each to the reporter. */
class ErrorCollector @JvmOverloads constructor(
    private val tag: DivDataTag = DivDataTag.INVALID,
    private val reporter: DivErrorsReporter = DivErrorsReporter.STUB,
) {
    private val errors = ArrayList<Throwable>()
    private val warnings = ArrayList<Throwable>()

    fun logError(e: Throwable) {
        errors.add(e)
        reporter.onRuntimeError(tag, e)
    }

    fun logWarning(e: Throwable) {
        warnings.add(e)
        reporter.onWarning(tag, e)
    }

    /**
     * Returns a copy, so later logging or clearing leaves it unchanged.
     */
    fun getErrors(): List<Throwable> = errors.toList()

    fun getWarnings(): List<Throwable> = warnings.toList()

    fun cleanRuntimeWarningsAndErrors() {
        errors.clear()
        warnings.clear()
    }
}
