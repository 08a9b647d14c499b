/*
 * Composable content lambda that draws OcrToolsButtonWithPromo with the captured modifier, click
 * handler, icon, content description and promoParams.
 */
package ru.yandex.mt.translate.ocr.ui.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class OcrToolsButtonWithPromoContent(
    private val modifier: Modifier,
    private val onClicked: () -> Unit,
    @DrawableRes private val iconRes: Int,
    @StringRes private val contentDescription: Int,
    private val promoParams: PromoParams,
    private val changed: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, force: Int) {
        // Sets the force bit on the captured changed flags, and these flags, not the force
        // argument, are passed to the call below together with the composer.
        val changedFlags = updateChangedFlags(changed or 1)
        val body: @Composable () -> Unit = { OcrToolsButtonWithPromo(modifier, onClicked, iconRes, contentDescription, promoParams) }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(composer, changedFlags)
    }
}
