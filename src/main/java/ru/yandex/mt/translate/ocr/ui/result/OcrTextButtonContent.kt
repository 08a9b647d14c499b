package ru.yandex.mt.translate.ocr.ui.result

import androidx.annotation.StringRes
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.graphics.vector.ReversedSpec
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import com.galraro.cookies.stringResource
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import ru.yandex.mt.compose.components.LocalTextStyle
import ru.yandex.mt.compose.components.typography.YandexTextStyles

internal class OcrTextButtonContent(
    @StringRes private val ocrButtonTitle: Int,
    private val kind: Int,
): Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Kind 0 draws the button title and returns Unit. Any other kind builds an animation spec from
     * the segment passed as first and returns it.
     */
    override fun invoke(first: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        return when (kind) {
            0 -> {
                // Skips only when the masked flags equal 16 and the composer allows skipping.
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val text = stringResource(composer, ocrButtonTitle)
                    composer.startReplaceableGroup(-1984781882)
                    val styles = composer.consume(LocalTextStyle) as YandexTextStyles
                    composer.endReplaceableGroup()
                    Text(
                        text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        styles.S.copy(fontWeight = FontWeight.W500),
                        composer, 0, 0, 65534
                    )
                }
                Unit
            }
            else -> {
                composer.startReplaceGroup(2115989621)
                // For this kind, ocrButtonTitle holds a duration in milliseconds, not a string
                // resource.
                val spec: FiniteAnimationSpec<Float> = tween(
                    durationMillis = ocrButtonTitle,
                    delayMillis = 0,
                    easing = LinearEasing
                )
                val isExit = (first as Transition.Segment<Boolean>).targetState.not()
                // When the segment targets false, the linear spec is wrapped in ReversedSpec with
                // the same duration.
                val result = if (isExit) ReversedSpec(spec, ocrButtonTitle) else spec
                composer.endReplaceGroup()
                result
            }
        }
    }
}
