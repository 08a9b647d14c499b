/*
 * Rebuilds one of three text composables for recomposition from a single captured string. It
 * chooses which composable by classId and runs it with the Composer and updated change flags.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda

/**
 * Restarts a text composable: [classId] 0 is the usage text, 1 the content header,
 * any other value the section header.
 */
class WordInflectionUsageLambda(val usage: String, changed: Int, val classId: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val id = classId
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Any classId other than 0 or 1, including negative values, falls through to the section
        // header instead of raising an error.
        val body: @Composable () -> Unit = when (id) {
            0 -> { { WordInflectionUsage(usage) } }
            1 -> { { WordInflectionContentHeader(usage) } }
            else -> { { WordInflectionSectionHeader(usage) } }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, AnchoredGroupPathApp.updateChangedFlags(1))
        return Unit
    }
}
