package ru.yandex.mt.ui.dict.wordinflection

import androidx.compose.runtime.AnchoredGroupPath
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.future.FutureKt
import org.chromium.ui.base.ViewUtils
import splitties.init.AppCtxKt

/**
 * Restarts a text composable: [classId] 0 is the usage text, 1 the content header,
 * any other value the section header.
 */
class WordInflectionUsageLambda(val usage: String, changed: Int, val classId: Int) : Lambda<Any>(2), Function2<Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?): Any {
        val id = classId
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (id) {
            // All three branches pass the same flags and the same captured text. Only the target
            // composable differs.
            0 -> FutureKt.WordInflectionUsage(usage, composer, AnchoredGroupPath.updateChangedFlags(1))
            1 -> AppCtxKt.WordInflectionContentHeader(usage, composer, AnchoredGroupPath.updateChangedFlags(1))
            else -> ViewUtils.WordInflectionSectionHeader(usage, composer, AnchoredGroupPath.updateChangedFlags(1))
        }
        return Unit
    }
}
