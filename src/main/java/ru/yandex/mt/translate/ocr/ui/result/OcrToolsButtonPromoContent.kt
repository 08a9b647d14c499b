package ru.yandex.mt.translate.ocr.ui.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.text.DefaultCursorHandle
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.galraro.cookies.stringResource
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class OcrToolsButtonPromoContent private constructor(
    private val kind: Int,
    @DrawableRes private val iconRes: Int,
    private val animatableColor: Any?,
    @StringRes private val contentDescription: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    // For kind 1 the fields are shared: iconRes holds the changed flags and contentDescription the defaults mask
    constructor(modifier: Modifier, changed: Int, defaults: Int) : this(1, changed, modifier, defaults)

    /**
     * Kind 0 draws the tinted icon.
     */
    constructor(iconRes: Int, animatableColor: Animatable<Color, *>, contentDescription: Int) :
        this(0, iconRes, animatableColor, contentDescription)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skips only when the masked flags equal 2 and the composer allows skipping.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val painter = painterResource(iconRes, composer, 0)
                    // Reading value during composition makes the tint follow the running
                    // animation. The cast holds only for kind 0, whose constructor stores an
                    // Animatable.
                    val tint = (animatableColor as Animatable<Color, *>).value
                    Icon(painter, stringResource(composer, contentDescription), null, tint, composer, 8, 4)
                }
            }
            else -> {
                // For kind 1, animatableColor holds the Modifier.
                DefaultCursorHandle(
                    animatableColor as Modifier,
                    composer,
                    updateChangedFlags(iconRes or 1),
                    contentDescription,
                )
            }
        }
    }
}
