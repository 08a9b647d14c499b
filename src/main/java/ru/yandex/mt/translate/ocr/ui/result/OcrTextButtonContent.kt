/*
 * One Function3 object serving two roles, chosen by kind. With kind 0 it is composable button
 * content that shows the string ocrButtonTitle in the S text style at weight 500. With any other
 * kind it builds the float spec for a Boolean Transition segment: a linear tween whose duration in
 * milliseconds is the ocrButtonTitle value, reversed for segments heading to false.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.annotation.StringRes
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import ru.yandex.mt.compose.components.LocalTextStyle

internal class OcrTextButtonContent(
    @StringRes private val ocrButtonTitle: Int,
    private val kind: Int,
): Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(first: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // The Compose changed flags arrive boxed, so they are unboxed here, and a non-numeric
        // argument throws.
        val changed = (changedArg as Number).toInt()
        return when (kind) {
            0 -> {
                val body: @Composable () -> Unit = {
                    Text(
                        stringResource(ocrButtonTitle),
                        style = LocalTextStyle.current.S.copy(fontWeight = FontWeight.W500),
                    )
                }
                // Only the force bit is handed on: the other bits describe the scope argument.
                @Suppress("UNCHECKED_CAST")
                (body as Function2<Composer, Int, Unit>)(composer, changed and 1)
                Unit
            }
            else -> {
                // This must stay paired with endReplaceGroup below, with no early return between
                // them, or the composer's group structure is left unbalanced.
                composer.startReplaceGroup(2115989621)
                val spec: FiniteAnimationSpec<Float> = tween(
                    durationMillis = ocrButtonTitle,
                    delayMillis = 0,
                    easing = LinearEasing
                )
                // Example: a segment from true to false targets false, so isExit is true.
                val isExit = (first as Transition.Segment<Boolean>).targetState.not()
                // When the segment targets false, the linear spec is wrapped in ReversedAnimationSpec with
                // the same duration.
                val result = if (isExit) ReversedAnimationSpec(spec, ocrButtonTitle) else spec
                composer.endReplaceGroup()
                result
            }
        }
    }
}
