package ru.yandex.mt.translate.ocr.ui.result

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.Animatable
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import ru.yandex.mt.compose.components.LocalTextStyle
import ru.yandex.mt.compose.components.buttons.YandexButton
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.components.buttons.`ButtonColorsConfig$Ghost`
import ru.yandex.mt.compose.components.buttons.`IconButtonSizeConfig$ButtonLExplicit`
import ru.yandex.mt.compose.components.buttons.YandexIconButton
import ru.yandex.mt.compose.ui.kit.theme.colorBgBrand
import ru.yandex.mt.compose.ui.kit.theme.colorControlPrimaryText
import ru.yandex.mt.translate.ocr.ui.ShowErrorContent

/**
 * A ghost icon button of the OCR result's tools. The button keeps its own size, so [modifier] is
 * not applied.
 */
@Composable
fun OcrToolsButton(
    modifier: Modifier?,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
) {
    YandexIconButton(
        onClick = onClick,
        colors = `ButtonColorsConfig$Ghost`.INSTANCE3,
        sizeConfig = `IconButtonSizeConfig$ButtonLExplicit`.INSTANCE,
    ) {
        ShowErrorContent(iconRes, contentDescriptionRes, 2)()
    }
}

/**
 * The same button, whose icon flashes to the brand colour and back once, some seconds after it is
 * first shown.
 */
@Composable
fun OcrToolsButtonWithPromo(
    modifier: Modifier?,
    onClick: () -> Unit,
    @DrawableRes iconRes: Int,
    @StringRes contentDescriptionRes: Int,
    promoParams: PromoParams,
) {
    val colorScheme = LocalColorScheme.current
    val tintColor = colorScheme.colorControlPrimaryText
    val promoTintColor = colorScheme.colorBgBrand
    // Created once; later theme changes do not reset its starting colour.
    val animatable = remember { Animatable(tintColor) }
    // Keyed on a constant, so the animation runs once when the button enters composition.
    LaunchedEffect(true) {
        animatable.animatePromoColors(promoParams, promoTintColor.value, tintColor.value)
    }
    YandexIconButton(
        onClick = onClick,
        colors = `ButtonColorsConfig$Ghost`.INSTANCE3,
        sizeConfig = `IconButtonSizeConfig$ButtonLExplicit`.INSTANCE,
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = stringResource(contentDescriptionRes),
            tint = animatable.value,
        )
    }
}

/** A primary button of the OCR screen, titled [titleRes]. */
@Composable
fun OcrTextButton(
    modifier: Modifier,
    onClick: () -> Unit,
    @StringRes titleRes: Int,
) {
    YandexButton(onClick = onClick, modifier = modifier) {
        Text(
            text = stringResource(titleRes),
            style = LocalTextStyle.current.S.copy(fontWeight = FontWeight.W500),
        )
    }
}

/**
 * One button of the result-mode switch: its icon takes [selectedColor] while [isSelected], else
 * [unselectedColor].
 */
@Composable
fun OcrModeButton(
    modifier: Modifier,
    onClick: () -> Unit,
    isSelected: Boolean,
    selectedColor: Color,
    unselectedColor: Color,
    @DrawableRes icon: Int,
    @StringRes contentDescription: Int,
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Icon(
            painter = painterResource(icon),
            contentDescription = stringResource(contentDescription),
            tint = if (isSelected) selectedColor else unselectedColor,
        )
    }
}
