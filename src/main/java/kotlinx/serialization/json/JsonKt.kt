/*
 * Converts a JasonNode tree into plain Serializable values and holds a global, settable error
 * handler. Objects become maps and arrays become lists, each converted recursively, while leaf
 * nodes return their content unchanged.
 */
@file:JvmName("JsonAppKt")
@file:JvmMultifileClass

package kotlinx.serialization.json

import com.yandex.browser.report.realtime.internal.RTMLibRTReporterLambda0
import jason.statham.model.JasonArray
import jason.statham.model.JasonBoolean
import jason.statham.model.JasonFloat64
import jason.statham.model.JasonInt64
import jason.statham.model.JasonNode
import jason.statham.model.JasonObject
import jason.statham.model.JasonString
import java.io.Serializable

var sAbro34417ErrorHandler: RTMLibRTReporterLambda0? = null

var sErrorOccurredInAbro34417Workaround: Boolean = false

/**
 * Recursion depth follows the nesting of the tree, and object keys are kept as they are.
 */
public fun JasonNode.extract(): Serializable {
    if (this is JasonObject) {
        return content.mapValues { it.value.extract() } as Serializable
    }
    if (this is JasonArray) {
        return content.map { (it as JasonNode).extract() } as Serializable
    }
    if (this is JasonInt64) {
        return this.content
    }
    if (this is JasonFloat64) {
        return this.content
    }
    if (this is JasonString) {
        return this.content
    }
    if (this is JasonBoolean) {
        return this.content
    }
    // Reached for any JasonNode subtype that none of the checks above match.
    throw NoWhenBranchMatchedException()
}

/**
 * Passing null clears the stored handler.
 */
fun setAbro34417ErrorHandler(handler: RTMLibRTReporterLambda0?) {
    sAbro34417ErrorHandler = handler
}
