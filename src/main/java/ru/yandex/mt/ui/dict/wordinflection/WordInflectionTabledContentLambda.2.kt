package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import org.bouncycastle.util.Arrays

/** Restarts the two-column table composable; the first column color and the changed flags are not kept. */
class WordInflectionTabledContentLambda(val firstColumn: List<String>, val secondColumn: List<String>, firstColumnTextColor: Long, val secondColumnTextColor: Long, val onItemClick: Function1<in String, Unit>, changed: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    /**
     * The incoming p2 is discarded. Only the values captured at construction are forwarded.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // The flags are fixed at 73, whatever changed value was given to the constructor.
        val updateChangedFlags = AnchoredGroupPath.updateChangedFlags(73)
        Arrays.WordInflectionTabledContent_t6yy7ic(firstColumn, secondColumn, secondColumnTextColor, onItemClick, composer, updateChangedFlags)
        return Unit
    }
}
