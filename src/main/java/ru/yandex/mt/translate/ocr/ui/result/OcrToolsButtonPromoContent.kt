package ru.yandex.mt.translate.ocr.ui.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class OcrToolsButtonPromoContent private constructor(
    private val kind: Int,
    @DrawableRes private val iconRes: Int,
    private val animatableColor: Any?,
    @StringRes private val contentDescription: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // Kind 1 (a copy of the text field's default cursor handle, with its own constructor) is cut:
    // no file creates it.

    /**
     * Kind 0 draws the tinted icon.
     */
    constructor(iconRes: Int, animatableColor: Animatable<Color, *>, contentDescription: Int) :
        this(0, iconRes, animatableColor, contentDescription)

    override fun invoke(composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = {
            // Reading value during composition makes the tint follow the running animation.
            val tint = (animatableColor as Animatable<Color, *>).value
            Icon(painterResource(iconRes), stringResource(contentDescription), tint = tint)
        }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(composer, changed)
    }
}
