/*
 * Draws the Compose layer over the OCR camera and result image: a toolbar with a language
 * selector, a bottom action bar for results, and panels for errors. OcrView is the entry point. It
 * draws a dim overlay for error states and converts pixel insets to padding. It fades the toolbar
 * and the result bar in and out, then picks content by the type of viewState. Result bars are
 * chosen by isLargeModeEnabled(): a stacked landscape layout or a compact row. The numeric
 * feedback value picks the like and dislike icons. Every action is a callback passed down
 * unchanged from OcrView, and the only local state is the pressed state of the language labels.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R
import ru.yandex.mt.compose.components.buttons.YandexIconButton
import ru.yandex.mt.translate.ocr.ui.result.OcrToolsButton
import ru.yandex.mt.translate.ocr.ui.result.OcrToolsButtonWithPromo
import ru.yandex.mt.translate.ocr.ui.result.OcrTextButton
import ru.yandex.mt.compose.components.LocalTextStyle as LocalYandexTextStyle
import ru.yandex.mt.compose.components.`Space$M`
import ru.yandex.mt.compose.components.`Space$S`
import ru.yandex.mt.compose.components.`Space$Xl`
import ru.yandex.mt.compose.components.`Space$Xs`
import ru.yandex.mt.compose.components.`Space$Xs2`
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.compose.components.buttons.`ButtonColorsConfig$Ghost`
import ru.yandex.mt.compose.components.buttons.`IconButtonSizeConfig$ButtonL`
import ru.yandex.mt.core.CoreUtils
import ru.yandex.mt.translate.ocr.ui.result.PromoParams

/**
 * Regular-size language bar dimensions, given to OcrToolbarNewFlow as its config; it differs from
 * LITE by using the non-lite heights and extra-small spacing.
 */
val BASE = OcrLanguageBarConfig(R.dimen.mt_ocr_logo_height, R.dimen.mt_ocr_lang_dir_height, R.dimen.mt_ui_space_xs)
/**
 * Compact variant: uses the lite height resources and zero spacing where BASE uses extra-small
 * spacing.
 */
val LITE = OcrLanguageBarConfig(R.dimen.mt_ocr_logo_height_lite, R.dimen.mt_ocr_lang_dir_height_lite, R.dimen.mt_ui_space_zero)

/**
 * Ghost-styled, large icon button for the toolbar that takes an already resolved description
 * string. The overload further down takes a string resource id and resolves it itself.
 */
@Composable
fun ToolbarButton(@DrawableRes iconRes: Int, contentDescription: String, onClick: () -> Unit) {
    YandexIconButton(
        onClick = onClick,
        colors = `ButtonColorsConfig$Ghost`.INSTANCE,
        sizeConfig = `IconButtonSizeConfig$ButtonL`.INSTANCE,
        content = {
            Icon(painter = painterResource(iconRes), contentDescription = contentDescription)
        }
    )
}

/**
 * Stacks an error message over a button area. The message box takes all height the buttons leave
 * free, so the buttons sit at the bottom and the message is centred in the space above them.
 * errorMessage is the numeric error code passed straight to ShowError.
 */
@Composable
fun ErrorColumn(errorMessage: Int, fullWidth: Boolean, content: @Composable () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) is measured after the unweighted button box, so this box gets exactly the
        // remaining height; its width is capped so long titles wrap instead of spanning wide
        // screens.
        Box(
            modifier = Modifier
                .weight(1f)
                .widthIn(max = dimensionResource(R.dimen.mt_ocr_error_title_max_width)),
            contentAlignment = Alignment.Center
        ) {
            ShowError(errorMessage)
        }
        // When fullWidth is false the button area is capped to the action-button max width;
        // otherwise it keeps its natural width. Both callers in this file pass false.
        val buttonsModifier = if (!fullWidth) {
            Modifier.widthIn(max = dimensionResource(R.dimen.mt_ocr_action_button_max_width))
        } else {
            Modifier
        }
        Box(
            modifier = buttonsModifier,
            contentAlignment = Alignment.TopStart
        ) {
            content()
        }
    }
}

/**
 * Fades content in and out with the same 200 ms linear tween both ways. It is an extension on
 * ColumnScope, so it can only be called inside a Column, as OcrView does.
 */
@Composable
fun ColumnScope.FadeableContainer(showFade: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    val animationDuration = 200
    val animationSpec = tween<Float>(
        durationMillis = animationDuration,
        delayMillis = 0,
        easing = LinearEasing
    )
    // When showFade turns false the content fades out and then leaves composition, so its buttons
    // can no longer be clicked once hidden.
    AnimatedVisibility(
        visible = showFade,
        enter = fadeIn(animationSpec),
        exit = fadeOut(animationSpec),
        content = content
    )
}

/**
 * Draws a like button and a dislike button 8 dp apart, using the string resources for positive and
 * negative rating as their labels. When showRates is true both use the promo variant of the tools
 * button; otherwise both use the plain variant.
 */
@Composable
fun FeedbackButtons(
    showRates: Boolean,
    onPositiveFeedback: () -> Unit,
    @DrawableRes positiveIcon: Int,
    onNegativeFeedback: () -> Unit,
    @DrawableRes negativeIcon: Int
) {
    val spacing = `Space$Xs`.dp8.dp
    if (showRates) {
        // A single PromoParams is built on each run of this branch and passed to both promo
        // buttons.
        val promoParams = PromoParams()
        OcrToolsButtonWithPromo(
            null,
            onPositiveFeedback,
            positiveIcon,
            R.string.mt_ui_feedback_action_positive_rate,
            promoParams
        )
        Spacer(Modifier.width(spacing))
        OcrToolsButtonWithPromo(
            null,
            onNegativeFeedback,
            negativeIcon,
            R.string.mt_ui_feedback_action_negative_rate,
            promoParams
        )
    } else {
        OcrToolsButton(
            null,
            onPositiveFeedback,
            positiveIcon,
            R.string.mt_ui_feedback_action_positive_rate
        )
        Spacer(Modifier.width(spacing))
        OcrToolsButton(
            null,
            onNegativeFeedback,
            negativeIcon,
            R.string.mt_ui_feedback_action_negative_rate
        )
    }
}

/**
 * Pill-shaped row: source label, swap button, target label. Both labels have weight 1f, so they
 * split the width left after the swap button equally; long names are cut with an ellipsis. enabled
 * only affects the swap button, and the labels stay clickable.
 */
@Composable
fun LangSelector(
    modifier: Modifier,
    sourceLabel: String,
    targetLabel: String,
    onSourceClick: () -> Unit,
    onTargetClick: () -> Unit,
    onSwapClick: () -> Unit,
    enabled: Boolean
) {
    val spacing = `Space$S`.dp12.dp
    val spacing2 = `Space$Xs`.dp8.dp
    val shape = CircleShape
    val bgColor = colorResource(R.color.mt_ocr_language_bar_background)
    // Clipping to a circle shape before drawing the rectangle background gives the bar rounded
    // ends. The 12 dp padding comes after the background, so it insets the labels inside the
    // coloured area.
    Row(
        modifier = modifier.clip(shape).background(bgColor, RectangleShape).padding(spacing, 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LangTextButton(
            text = sourceLabel,
            modifier = Modifier.weight(1f).padding(spacing2, 0.dp),
            onClick = onSourceClick
        )
        YandexIconButton(onSwapClick, enabled = enabled, colors = `ButtonColorsConfig$Ghost`.INSTANCE) {
        }
        LangTextButton(
            text = targetLabel,
            modifier = Modifier.weight(1f).padding(spacing2, 0.dp),
            onClick = onTargetClick
        )
    }
}

/**
 * Same arrangement as LangSelector but with the light background and text colours. The labels have
 * no weight, so each takes only its text width. The gap is 4 dp on the side facing the swap button
 * and 8 dp on the outer side.
 */
@Composable
fun LangSelectorNewFlow(
    modifier: Modifier,
    sourceLabel: String,
    targetLabel: String,
    onSourceClick: () -> Unit,
    onTargetClick: () -> Unit,
    onSwapClick: () -> Unit,
    enabled: Boolean
) {
    val spacing = `Space$S`.dp12.dp
    val spacing2 = `Space$Xs`.dp8.dp
    val spacing4 = `Space$Xs2`.dp4.dp

    val shape = CircleShape
    val bgColor = colorResource(R.color.mt_ocr_language_bar_background_light)

    Row(
        modifier = modifier.clip(shape).background(bgColor, RectangleShape).padding(spacing, 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        LangTextButtonLight(
            text = sourceLabel,
            modifier = Modifier.padding(spacing2, 0.dp, spacing4, 0.dp),
            onClick = onSourceClick
        )
        YandexIconButton(onSwapClick, enabled = enabled, colors = `ButtonColorsConfig$Ghost`.INSTANCE) {
        }
        LangTextButtonLight(
            text = targetLabel,
            modifier = Modifier.padding(spacing4, 0.dp, spacing2, 0.dp),
            onClick = onTargetClick
        )
    }
}

/**
 * Clickable label without a ripple (indication = null); the shared interaction source reports
 * presses, and the pressed state changes the text colour instead.
 */
@Composable
fun LangTextButton(text: String, modifier: Modifier, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val textColor = if (isPressed) colorResource(R.color.mt_ocr_language_bar_text_color_pressed) else colorResource(R.color.mt_ocr_language_bar_text_color)
    // The size comes from a dp dimension converted with the current density's font scale, so the
    // rendered text keeps the dp size whatever the user's font scale. For example, 16 dp at a font
    // scale of 1.25 becomes 12.8 sp, which renders back at 16 dp.
    val textSize = with(LocalDensity.current) { dimensionResource(R.dimen.mt_ocr_lang_dir_text_size).toSp() }
    // Turning off font padding removes the extra space above and below the glyphs, so the single
    // line sits centred in the fixed-height bar.
    val styleModifier = LocalTextStyle.current.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
    Box(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = textSize,
            letterSpacing = 0.25.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = styleModifier
        )
    }
}

/**
 * Light-colour twin of LangTextButton, with the text aligned to the top start of its box rather
 * than centred.
 */
@Composable
fun LangTextButtonLight(text: String, modifier: Modifier, onClick: () -> Unit) {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val textColor = if (isPressed) {
        colorResource(R.color.mt_ocr_language_bar_text_color_pressed_light)
    } else {
        colorResource(R.color.mt_ocr_language_bar_text_color_light)
    }
    val textSize = with(LocalDensity.current) { dimensionResource(R.dimen.mt_ocr_lang_dir_text_size).toSp() }
    val styleModifier = LocalTextStyle.current.merge(TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)))
    Box(
        modifier = modifier.clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.TopStart
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = textSize,
            letterSpacing = 0.25.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = styleModifier
        )
    }
}

/**
 * Row content for the new result bar: copy, share and download buttons, then the feedback pair,
 * each 8 dp apart. It must be placed inside a Row, because the Spacers only add width.
 */
@Composable
fun NewResultBottomBarIcons(
    feedback: Int?,
    showRates: Boolean,
    onCopy: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onPositive: () -> Unit,
    onNegative: () -> Unit
) {
    val spacing = `Space$Xs`.dp8.dp
    val likeInactive = R.drawable.mt_ui_ocr_like_inactive
    val dislikeInactive = R.drawable.mt_ui_ocr_dislike_inactive
    // feedback 0 shows the active dislike icon and 2 shows the active like icon. Any other value,
    // including null or 1, shows both icons inactive.
    val iconsPair = when {
        feedback == 0 -> { likeInactive to R.drawable.mt_ui_ocr_dislike_active }
        feedback == 2 -> { R.drawable.mt_ui_ocr_like_active to dislikeInactive }
        else -> { likeInactive to dislikeInactive }
    }
    OcrToolsButton(
        null,
        onCopy,
        R.drawable.mt_ui_icon_copy,
        R.string.mt_a11y_copy_translation
    )
    Spacer(Modifier.width(spacing))
    OcrToolsButton(
        null,
        onShare,
        R.drawable.mt_ui_svg_ic_share,
        R.string.mt_a11y_share
    )
    Spacer(Modifier.width(spacing))
    OcrToolsButton(
        null,
        onDownload,
        R.drawable.mt_ui_download_icon,
        R.string.mt_a11y_download_image
    )
    Spacer(Modifier.width(spacing))
    FeedbackButtons(
        showRates = showRates,
        onPositiveFeedback = onPositive,
        positiveIcon = iconsPair.first,
        onNegativeFeedback = onNegative,
        negativeIcon = iconsPair.second
    )
}

/**
 * Compact result bar. The column is bottom-aligned, so a black bar holding the icons sits at the
 * screen bottom, with a 16 dp spacer above it. responseFromServer, modeLabel and onModeChange are
 * accepted but not read here.
 */
@Composable
fun NewResultCompact(
    responseFromServer: OcrResultMode,
    feedback: Int?,
    showPromoFeedback: Boolean,
    modeLabel: String,
    onModeChange: () -> Unit,
    onCopy: () -> Unit,
    onToText: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onLike: () -> Unit,
    onDislike: () -> Unit
) {
    val context = LocalContext.current

    val bottomPadding = dimensionResource(R.dimen.mt_ocr_result_new_bottom_bar_bottom_padding)
    val startPadding = `Space$S`.dp12.dp
    // The configured bar height includes the bottom padding, so the content height is the
    // remainder. For example, a 72 dp bar with 16 dp bottom padding leaves 56 dp for the icons.
    val bottomHeight = dimensionResource(R.dimen.mt_ocr_result_new_bottom_bar_height) - bottomPadding
    val endPadding = `Space$Xs`.dp8.dp

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(`Space$M`.dp16.dp))
        // Order matters: the background comes before the paddings, so black fills the padded area
        // too. height applies inside the bottom padding, so the whole row equals the configured
        // bar height. The horizontal inset is 12 + 8 = 20 dp on each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black, RectangleShape)
                .padding(startPadding + endPadding, 0.dp)
                .padding(bottom = bottomPadding)
                .height(bottomHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {
            NewResultBottomBarIcons(
                feedback = feedback,
                showRates = showPromoFeedback,
                onCopy = onCopy,
                onShare = onShare,
                onDownload = onDownload,
                onPositive = onLike,
                onNegative = onDislike
            )

            val density = LocalDensity.current
            val configuration = LocalConfiguration.current
            // The x value of the screen size is treated as pixels and converted to dp. It is
            // recomputed only when the configuration object changes, for example on rotation, not
            // on every recomposition.
            val screenWidth = remember(configuration) {
                with(density) { CoreUtils.getScreenSize(context).x.toDp() }
            }
            // At 400 dp or more, such as a 411 dp phone, the labelled to-text button fits after a
            // 12 dp gap. At 360 dp it falls back to an icon-only tools button after an 8 dp gap.
            if (screenWidth.value >= 400) {
                Spacer(Modifier.width(startPadding))
                ToTextButton(Modifier, onToText)
            } else {
                Spacer(Modifier.width(endPadding))
                OcrToolsButton(
                    null,
                    onToText,
                    R.drawable.mt_ui_ocr_to_text,
                    R.string.mt_a11y_ocr_insert_text
                )
            }
        }
    }
}

/**
 * Layered layout for large mode. A full-width black strip of the raw bar height is drawn at the
 * bottom. The icons row is centred over it, with its own width, and the to-text button is pinned
 * to the bottom end, 24 dp from the edge. Because these are siblings in a Box, the icons stay
 * centred on screen whatever the button's width.
 */
@Composable
fun NewResultLandscape(
    responseFromServer: OcrResultMode,
    feedback: Int?,
    showPromoFeedback: Boolean,
    modeLabel: String,
    onModeChange: () -> Unit,
    onCopy: () -> Unit,
    onToText: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onLike: () -> Unit,
    onDislike: () -> Unit
) {
    val bottomPadding = dimensionResource(R.dimen.mt_ocr_result_new_bottom_bar_bottom_padding)
    val bottomHeightRaw = dimensionResource(R.dimen.mt_ocr_result_new_bottom_bar_height)
    val bottomHeight = bottomHeightRaw - bottomPadding
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(bottomHeightRaw)
                .background(Color.Black, RectangleShape)
                .align(Alignment.BottomCenter)
        )
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(`Space$Xs`.dp8.dp, 0.dp)
                .padding(bottom = bottomPadding)
                .height(bottomHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom
        ) {
            NewResultBottomBarIcons(
                feedback = feedback,
                showRates = showPromoFeedback,
                onCopy = onCopy,
                onShare = onShare,
                onDownload = onDownload,
                onPositive = onLike,
                onNegative = onDislike
            )
        }
        // heightIn caps the button to the content height, and the bottom padding lifts it to the
        // same baseline as the icons row.
        ToTextButton(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .heightIn(max = bottomHeight)
                .padding(end = `Space$Xl`.dp24.dp, bottom = bottomPadding),
            onClick = onToText
        )
    }
}

/**
 * Shows one recognize-text button at the bottom centre. widthIn before fillMaxWidth makes the
 * width the smaller of the screen width and the max button width. The 16 dp side padding and 24 dp
 * bottom padding are then taken from inside that width.
 */
@Composable
fun NoTranslateButtons(onRecognizeText: () -> Unit) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        val bottomPadding = `Space$Xl`.dp24.dp
        val horizontalPadding = `Space$M`.dp16.dp
        OcrTextButton(
            Modifier
                .widthIn(max = dimensionResource(R.dimen.mt_ocr_action_button_max_width))
                .fillMaxWidth()
                .padding(start = horizontalPadding, end = horizontalPadding, bottom = bottomPadding),
            onRecognizeText,
            R.string.mt_ocr_recognize_text
        )
    }
}

/**
 * Classic toolbar in one row: back button, language selector, rotate button, spread with
 * SpaceBetween. When the back button is hidden, a spacer of the same button size takes its place,
 * so the selector keeps the same position and width.
 */
@Composable
fun OcrToolbar(
    modifier: Modifier,
    sourceLabel: String,
    targetLabel: String,
    onSourceClick: () -> Unit,
    onTargetClick: () -> Unit,
    onBack: () -> Unit,
    onSwap: () -> Unit,
    showBack: Boolean,
    enabled: Boolean,
    onRotate: () -> Unit
) {
    val spacing = `Space$Xs`.dp8.dp
    Row(
        modifier = modifier.fillMaxSize().padding(spacing, 0.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showBack) {
            ToolbarButton(R.drawable.mt_ui_ic_svg_back_arrow, stringResource(R.string.mt_common_action_back), onBack)
        } else {
            Spacer(`IconButtonSizeConfig$ButtonL`.sizeModifier)
        }
        // weight(1f, fill = false) lets the selector use at most the space between the two buttons
        // without being stretched to it. It is also capped by the max direction width and held at
        // a fixed height.
        LangSelector(
            modifier = Modifier
                .padding(spacing, 0.dp)
                .weight(1f, fill = false)
                .widthIn(max = dimensionResource(R.dimen.mt_ocr_lang_dir_width_max))
                .height(dimensionResource(R.dimen.mt_ocr_lang_dir_height)),
            sourceLabel = sourceLabel,
            targetLabel = targetLabel,
            onSourceClick = onSourceClick,
            onTargetClick = onTargetClick,
            onSwapClick = onSwap,
            enabled = enabled
        )
        ToolbarButton(R.drawable.mt_ocr_rotate_icon, stringResource(R.string.mt_settings_autorotate_image), onRotate)
    }
}

/**
 * Two-part toolbar: a top row with back, optional logo and rotate, then a language selector below
 * it. Heights and the selector's top margin come from config, for example BASE or LITE. When the
 * logo is hidden, SpaceBetween still pushes back and rotate to the two edges.
 */
@Composable
fun OcrToolbarNewFlow(
    sourceLabel: String,
    targetLabel: String,
    onSourceClick: () -> Unit,
    onTargetClick: () -> Unit,
    onBack: () -> Unit,
    onSwap: () -> Unit,
    showLogo: Boolean,
    showBack: Boolean,
    enabled: Boolean,
    onRotate: () -> Unit,
    config: OcrLanguageBarConfig
) {
    val spacing16 = `Space$M`.dp16.dp
    val spacing8 = `Space$Xs`.dp8.dp

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.height(dimensionResource(config.logoHeightResId)).padding(spacing8, 0.dp).fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (showBack) {
                ToolbarButton(R.drawable.mt_ui_ic_svg_back_arrow, R.string.mt_common_action_back, onBack)
            } else {
                Spacer(`IconButtonSizeConfig$ButtonL`.sizeModifier)
            }

            if (showLogo) {
                Icon(
                    painter = painterResource(R.drawable.mt_ui_service_logo),
                    contentDescription = stringResource(R.string.mt_a11y_translate_header),
                    modifier = Modifier.height(dimensionResource(R.dimen.mt_ui_service_logo_height)),
                    tint = colorResource(R.color.mt_ocr_language_bar_text_color)
                )
            }
            ToolbarButton(R.drawable.mt_ocr_rotate_icon, R.string.mt_settings_autorotate_image, onRotate)
        }
        // The top padding comes before height, so it adds a margin above the fixed-height bar. The
        // 16 dp horizontal padding comes before the selector's own clip and background, so it
        // insets the pill from the screen sides.
        LangSelectorNewFlow(
            modifier = Modifier
                .padding(top = dimensionResource(config.directionMarginTopResId))
                .height(dimensionResource(config.directionHeightResId))
                .padding(spacing16, 0.dp),
            sourceLabel = sourceLabel,
            targetLabel = targetLabel,
            onSourceClick = onSourceClick,
            onTargetClick = onTargetClick,
            onSwapClick = onSwap,
            enabled = enabled
        )
    }
}

/**
 * Root composable of the overlay. It draws the error overlay first, so it lies underneath, then
 * lays out a column padded by the given pixel insets. The column holds the toolbar and then the
 * content for the current viewState. The caller owns all state; this function only reads flags and
 * forwards callbacks.
 */
@Composable
fun OcrView(
    viewState: OcrResultViewState,
    responseFromServer: OcrResultMode,
    showFade: Boolean,
    showToolbar: Boolean,
    showPromoFeedback: Boolean,
    feedback: Int?,
    onCopy: () -> Unit,
    onToText: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onTakePhoto: () -> Unit,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onShowText: () -> Unit,
    onRecognizeText: () -> Unit,
    onSelectImage: () -> Unit,
    onModeChange: () -> Unit,
    sourceLabel: String,
    targetLabel: String,
    onSourceClick: () -> Unit,
    onTargetClick: () -> Unit,
    onToolbarBack: () -> Unit,
    onRotate: () -> Unit,
    onSwap: () -> Unit,
    topPaddingPx: Int,
    bottomPaddingPx: Int,
    showLogo: Boolean,
    showBack: Boolean,
    enabled: Boolean,
    isNewFlow: Boolean,
    config: OcrLanguageBarConfig
) {
    val isError = viewState is OcrResultViewState.ErrorState
    // Both ErrorState and NetworkErrorState dim the whole screen behind the toolbar and the error
    // panel.
    val showOverlay = isError || viewState is OcrResultViewState.NetworkErrorState
    if (showOverlay) {
        Box(
            modifier = Modifier.fillMaxSize().background(colorResource(R.color.mt_ocr_error_overlay_background), RectangleShape)
        )
    }
    // Pixel insets are converted to dp with the current density; zero or negative values mean no
    // padding.
    val topPadding = if (topPaddingPx > 0) with(LocalDensity.current) { topPaddingPx.toDp() } else 0.dp
    val bottomPadding = if (bottomPaddingPx > 0) with(LocalDensity.current) { bottomPaddingPx.toDp() } else 0.dp
    Column(
        modifier = Modifier.fillMaxSize().padding(top = topPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar and the result bar each sit in their own FadeableContainer with the same
        // showFade, so they fade together. No-translation and error content are not faded.
        FadeableContainer(showFade) {
            if (showToolbar) {
                if (isNewFlow) {
                    OcrToolbarNewFlow(
                        sourceLabel = sourceLabel,
                        targetLabel = targetLabel,
                        onSourceClick = onSourceClick,
                        onTargetClick = onTargetClick,
                        onBack = onToolbarBack,
                        onSwap = onSwap,
                        showLogo = showLogo,
                        showBack = showBack,
                        enabled = enabled,
                        onRotate = onRotate,
                        config = config
                    )
                } else {
                    // The classic toolbar gets its height from config.logoHeightResId, the same
                    // dimension the new flow uses for its top row.
                    OcrToolbar(
                        modifier = Modifier.height(dimensionResource(config.logoHeightResId)),
                        sourceLabel = sourceLabel,
                        targetLabel = targetLabel,
                        onSourceClick = onSourceClick,
                        onTargetClick = onTargetClick,
                        onBack = onToolbarBack,
                        onSwap = onSwap,
                        showBack = showBack,
                        enabled = enabled,
                        onRotate = onRotate
                    )
                }
            }
        }
        // Only the four listed states draw content below the toolbar; any other state leaves that
        // area empty.
        when (viewState) {
            is OcrResultViewState.ResultState -> {
                FadeableContainer(showFade) {
                    val useOldDesignIcons = false
                    if (useOldDesignIcons) {
                        OldResult(
                            responseFromServer, showPromoFeedback, onCopy, onToText, onShare, onDownload,
                            onShowText, onTakePhoto, onModeChange
                        )
                    } else {
                        // Arguments are positional and follow NewResult's parameter order;
                        // feedback drives the like and dislike icon choice.
                        NewResult(
                            responseFromServer, feedback, showPromoFeedback,
                            onCopy, onToText, onShare, onDownload, onLike, onDislike,
                            onModeChange
                        )
                    }
                }
            }
            is OcrResultViewState.NoTranslationState -> {
                NoTranslateButtons(onRecognizeText)
            }
            is OcrResultViewState.ErrorState -> {
                // The photo and gallery actions are offered for recognition errors, while a
                // network error offers only a retry that calls onRecognizeText.
                ShowErrorWithButtons(viewState, onSelectImage, onTakePhoto)
            }
            is OcrResultViewState.NetworkErrorState -> {
                ShowNetworkErrorWithButton(viewState, onRecognizeText)
            }
            else -> {
            }
        }
    }
}

/**
 * Turns a numeric error code into a title and description, drawn in white under an error image.
 * Code 3 gets the connection-failed title and message. Every other code gets the
 * recognition-failure title, with codes 1–8 each choosing their own description.
 */
@Composable
fun ShowError(errorMessage: Int) {
    val errorTitleRes = if (errorMessage == 3) {
        R.string.mt_error_connection_failed_title
    } else {
        R.string.mt_error_ocr_fail_recognition_title
    }
    val errorDescriptionRes = when (errorMessage) {
        0 -> 0
        1 -> R.string.mt_error_ocr_fail_load_image
        2 -> R.string.mt_error_ocr_fail_invalid_image_format
        3 -> R.string.mt_error_connection_failed_msg
        4 -> R.string.mt_error_ocr_fail_recognition_msg
        5 -> R.string.mt_error_connection_translation_fail_msg
        6 -> R.string.mt_error_offline_package_not_updated
        7 -> R.string.mt_error_offline_package_not_available
        8 -> R.string.mt_error_offline_package_not_installed
        else -> R.string.mt_error_ocr_fail_recognition_title
    }
    val spacing = `Space$M`.dp16.dp
    val spacing24 = `Space$Xl`.dp24.dp
    Column(
        modifier = Modifier.padding(spacing, spacing, spacing, spacing24),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f, fill = false) lets the image shrink when the column is short but never grow
        // past its natural size. Both maximums use the same width dimension, so it stays within a
        // square.
        Image(
            painter = painterResource(R.drawable.mt_ocr_error_image),
            contentDescription = null,
            modifier = Modifier
                .weight(1f, fill = false)
                .sizeIn(
                    maxWidth = dimensionResource(R.dimen.mt_ocr_error_image_max_width),
                    maxHeight = dimensionResource(R.dimen.mt_ocr_error_image_max_width)
                )
        )
        Spacer(Modifier.height(spacing24))
        Text(
            text = stringResource(errorTitleRes),
            textAlign = TextAlign.Center,
            style = LocalYandexTextStyle.current.L.copy(color = Color.White)
        )
        Spacer(Modifier.height(spacing))
        Text(
            text = stringResource(errorDescriptionRes),
            textAlign = TextAlign.Center,
            style = LocalYandexTextStyle.current.S.copy(color = Color.White)
        )
    }
}

/**
 * Error panel for recognition failures: the code from errorState.ocrError picks the text, and the
 * buttons below offer choosing an image or taking a new photo, at capped width.
 */
@Composable
fun ShowErrorWithButtons(
    errorState: OcrResultViewState.ErrorState,
    onSelectImage: () -> Unit,
    onTakePhoto: () -> Unit
) {
    ErrorColumn(errorState.ocrError, false) {
        ShowErrorButtons(onSelectImage, onTakePhoto)
    }
}

/**
 * Error panel for network failures with a single retry button; OcrView wires the retry to
 * onRecognizeText.
 */
@Composable
fun ShowNetworkErrorWithButton(
    errorState: OcrResultViewState.NetworkErrorState,
    onRetryClick: () -> Unit
) {
    ErrorColumn(errorState.ocrError, false) {
        NetworkErrorButton(onRetryClick)
    }
}

/**
 * Wraps the to-text button in a forced dark theme, so it keeps dark styling on the black bar
 * whatever the app theme is.
 */
@Composable
fun ToTextButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    YandexTheme.ForceDark {
        ToTextButtonContent(modifier, onClick)
    }
}

/**
 * Overload of ToolbarButton that resolves the content description from a string resource id;
 * OcrToolbarNewFlow uses this form.
 */
@Composable
fun ToolbarButton(@DrawableRes iconRes: Int, @StringRes titleRes: Int, onClick: () -> Unit) {
    YandexIconButton(
        onClick = onClick,
        colors = `ButtonColorsConfig$Ghost`.INSTANCE,
        sizeConfig = `IconButtonSizeConfig$ButtonL`.INSTANCE,
        content = {
            Icon(painter = painterResource(iconRes), contentDescription = stringResource(titleRes))
        }
    )
}

/**
 * Picks the mode label, the original-image label for ORIGINAL and the translated-image label
 * otherwise, and passes it as modeLabel. isLargeModeEnabled() then chooses the landscape layout or
 * the compact one; both get the same arguments in the same order.
 */
@Composable
fun NewResult(
    responseFromServer: OcrResultMode,
    feedback: Int?,
    showPromoFeedback: Boolean,
    onCopy: () -> Unit,
    onToText: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onLike: () -> Unit,
    onDislike: () -> Unit,
    onModeChange: () -> Unit
) {
    val label = when (responseFromServer) {
        OcrResultMode.ORIGINAL -> stringResource(R.string.mt_ocr_show_original_image)
        else -> stringResource(R.string.mt_ocr_show_translated_image)
    }
    if (isLargeModeEnabled()) {
        NewResultLandscape(
            responseFromServer, feedback, showPromoFeedback, label, onModeChange,
            onCopy, onToText, onShare, onDownload, onLike, onDislike
        )
    } else {
        NewResultCompact(
            responseFromServer, feedback, showPromoFeedback, label, onModeChange,
            onCopy, onToText, onShare, onDownload, onLike, onDislike
        )
    }
}

/**
 * Split-button result panels, chosen by the same large-mode check as NewResult. They take
 * onShowText and onTakePhoto instead of the feedback callbacks.
 */
@Composable
fun OldResult(
    responseFromServer: OcrResultMode,
    showPromoFeedback: Boolean,
    onCopy: () -> Unit,
    onToText: () -> Unit,
    onShare: () -> Unit,
    onDownload: () -> Unit,
    onShowText: () -> Unit,
    onTakePhoto: () -> Unit,
    onModeChange: () -> Unit
) {
    if (isLargeModeEnabled()) {
        ResultsSplitButtonsPanelLarge(
            responseFromServer, showPromoFeedback, onCopy, onToText, onShare,
            onDownload, onShowText, onTakePhoto, onModeChange
        )
    } else {
        ResultsSplitButtonsPanelCompact(
            responseFromServer, showPromoFeedback, onCopy, onToText, onShare,
            onDownload, onShowText, onTakePhoto, onModeChange
        )
    }
}

/** An icon button of the OCR screen showing [checkedIcon] while [isChecked], else [uncheckedIcon]. */
@Composable
fun OcrModeToggleableButton(
    modifier: Modifier,
    onClick: () -> Unit,
    isChecked: Boolean,
    @DrawableRes checkedIcon: Int,
    @DrawableRes uncheckedIcon: Int
) {
    IconButton(onClick = onClick, modifier = modifier) {
        // The icon is chosen again on every recomposition from isChecked; the button keeps no
        // checked state of its own, so the caller has to change isChecked in onClick for the icon
        // to switch.
        Icon(painter = painterResource(if (isChecked) checkedIcon else uncheckedIcon), contentDescription = null)
    }
}
