package com.yandex.browser.summarization.internal.ui

import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Wraps a method reference for size observers. It targets SummarizationVideoViewController. The
 * target must match, or the cast fails. (The chat-list branch, classId 0, was cut: no file creates
 * it and its target class is in no file.)
 */
class SummarizationRelatedSizeObserver(
    val target: Any,
    val classId: Int,
) : FunctionAdapter {
    /**
     * Equality goes by the wrapped function reference, so a fresh wrapper for the same target and
     * classId equals the registered one.
     */
    override fun equals(other: Any?): Boolean {
        return (other is SummarizationRelatedSizeObserver)
                && (other is FunctionAdapter)
                && functionDelegate == other.functionDelegate
    }

    /**
     * A new reference is built on each access. Equality therefore depends on the reference
     * comparing owner, name, signature and receiver.
     */
    override fun getFunctionDelegate(): Function<*> =
        FunctionReferenceImpl(
            0,
            target as SummarizationVideoViewController,
            SummarizationVideoViewController::class.java,
            "onRelatedUiSizeChanged",
            "onRelatedUiSizeChanged()V",
            0,
        )

    /**
     * Kept consistent with equals by hashing the same function reference.
     */
    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
