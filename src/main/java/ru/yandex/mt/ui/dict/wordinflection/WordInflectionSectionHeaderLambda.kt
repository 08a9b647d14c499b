/*
 * Casts its single argument to SemanticsPropertyReceiver and applies heading() to it. The
 * companion keeps one shared instance built with arity 1, so callers reuse it instead of creating
 * a new object each time.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.jvm.internal.Lambda

/** Marks the section header as a heading for accessibility services. */
class WordInflectionSectionHeaderLambda(arity: Int) :
    Lambda<Any>(arity),
    Function1<Any?, Any> {

    override fun invoke(p1: Any?): Any {
        (p1 as SemanticsPropertyReceiver).heading()
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = WordInflectionSectionHeaderLambda(1)
    }
}
