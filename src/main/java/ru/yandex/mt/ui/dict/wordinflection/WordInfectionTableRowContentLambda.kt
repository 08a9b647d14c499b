package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import org.bouncycastle.util.Arrays

/** Restarts the table row composable with the captured cells, colors and click handler. */
class WordInfectionTableRowContentLambda(val firstCell: String, val secondCell: String, val firstColumnTextColor: Long, val secondColumnTextColor: Long, val onItemClick: Function1<in String, Unit>, val changed: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Keeps the caller's changed bits and always sets the lowest bit. The incoming p2 is
        // discarded.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(changed or 1)
        Arrays.WordInfectionTableRowContent_eaDK9VM(firstCell, secondCell, firstColumnTextColor, secondColumnTextColor, onItemClick, composer, updateChangedFlags)
        return Unit
    }
}
