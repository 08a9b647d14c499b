/*
 * Re-enters the word inflection table row on recomposition. The object keeps the two cell strings,
 * two text colors stored as raw Long bits and the click handler. Each call takes a Composer,
 * rebuilds the colors and runs the row body with updated change flags.
 */
package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import kotlin.jvm.internal.Lambda

/** Restarts the table row composable with the captured cells, colors and click handler. */
class WordInfectionTableRowContentLambda(val firstCell: String, val secondCell: String, val firstColumnTextColor: Long, val secondColumnTextColor: Long, val onItemClick: Function1<in String, Unit>, val changed: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        val updateChangedFlags = AnchoredGroupPathApp.updateChangedFlags(changed or 1)
        // The Long bits are reinterpreted as ULong for the Color constructor, so the stored color
        // value is unchanged.
        val body: @Composable () -> Unit = {
            WordInfectionTableRowContent(firstCell, secondCell, Color(firstColumnTextColor.toULong()), Color(secondColumnTextColor.toULong()), onItemClick)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, updateChangedFlags)
        return Unit
    }
}
