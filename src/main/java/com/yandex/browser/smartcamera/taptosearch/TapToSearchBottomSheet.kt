/*
 * Shows a sheet that can be dragged and that slides up from the bottom of its container, holding a
 * looping animation, a title, a description, an action button and a licence line with a tappable
 * link. TapToSearchBottomSheet owns an AnchoredDraggableState with two anchors, Hidden at the
 * container's full height and Expanded at 0, and shifts BottomSheetContent down by that state's
 * offset. BottomSheetContent only draws the content and forwards its two clicks. Both clicks
 * animate the sheet to Hidden, and the action button first records that it was pressed. An effect
 * on the settled value calls onCloseClick once the sheet returns to Hidden after having been
 * Expanded.
 */
package com.yandex.browser.smartcamera.taptosearch

import androidx.compose.animation.core.spring
import androidx.compose.animation.rememberSplineBasedDecay
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import com.yandex.yazeka.R
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Draws the sheet's content and holds no sheet state, so both callbacks are called exactly as
 * received.
 */
@Composable
private fun BottomSheetContent(onButtonClick: () -> Unit, onCloseClick: () -> Unit) {
    MaterialTheme(typography = TapToSearchTypography) {
        // The colors are ARGB black with reduced alpha: 0x99 is 153/255, about 60% opacity, and
        // 0xB2 is 178/255, about 70%.
        val textColor = Color(0x99000000)
        val buttonColor = Color(0xB2000000)

        val typography = MaterialTheme.typography
        val caption = typography.caption
        val licenceText = stringResource(id = R.string.smartcamera_taptosearch_licence_agreement_text)
        val linkText = stringResource(id = R.string.smartcamera_taptosearch_licence_agreement_link_text)
        val linkUrl = stringResource(id = R.string.smartcamera_taptosearch_licence_agreement_link_url)
        // Only the caption's size, weight, style and spacing are taken over
        val licenceStyle = SpanStyle(
            color = textColor,
            fontSize = caption.fontSize,
            fontWeight = caption.fontWeight,
            fontStyle = caption.fontStyle,
            letterSpacing = caption.letterSpacing,
        )

        val iconButtonSize = 20.dp
        // The licence text comes first and the link text follows it, so the "URL" annotation
        // covers only the characters of the link.
        val annotatedLicenceAgreementText = buildAnnotatedString {
            withStyle(licenceStyle) {
                append(licenceText)
            }
            pushStringAnnotation(tag = "URL", annotation = linkUrl)
            withStyle(licenceStyle.copy(textDecoration = TextDecoration.Underline)) {
                append(linkText)
            }
            // pop ends the annotation range at the end of the link text, which is the range the
            // click handler below searches.
            pop()
        }

        val uriHandler = LocalUriHandler.current
        // The composition loads from the raw resource behind a state delegate, so this value can
        // change after the first composition.
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.taptosearch_image_animation))

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
            modifier = Modifier.navigationBarsPadding(),
        ) {
            // Drag handle
            Box(
                modifier = Modifier
                    .width(36.dp)
                    .height(4.dp)
                    .align(Alignment.CenterHorizontally)
                    .clip(RoundedCornerShape(4.dp))
                    .background(Color.White, RectangleShape)
            )
            // The card is inset 5 dp from the sheet's edges and clipped to 24 dp corners, and its
            // children are stacked inside this Box.
            Box(
                modifier = Modifier
                    .padding(5.dp)
                    .fillMaxWidth()
                    // corner radius
                    .clip(RoundedCornerShape(24.dp))
                    // background
                    .background(Color.White, RectangleShape)
            ) {
                // The close button is pinned to the card's top end, 12 dp from the top and 14 dp
                // from the end, with a 20 dp touch size.
                IconButton(
                    onClick = onCloseClick,
                    modifier = Modifier
                        .padding(top = 12.dp, end = 14.dp)
                        .size(iconButtonSize)
                        .align(Alignment.TopEnd),
                    content = {
                        Icon(
                            oneui_close_bold,
                            modifier = Modifier
                                .size(20.dp)
                                .alpha(0.32f),
                            contentDescription = stringResource(R.string.smartcamera_common_close_description),
                        )
                    },
                )
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier.padding(24.dp),
                ) {
                    // fillMaxHeight(0.4f) sizes the animation to 40% of the maximum height the
                    // column receives. With 1500 px available, that comes to 600 px.
                    LottieAnimation(
                        composition = composition,
                        modifier = Modifier.fillMaxHeight(0.4f),
                        iterations = LottieConstants.IterateForever,
                    )

                    Spacer(Modifier.height(10.dp))

                    Text(
                        text = stringResource(R.string.smartcamera_taptosearch_title_text),
                        color = Color.Black,
                        style = typography.body1,
                    )
                    Spacer(Modifier.height(8.dp))

                    Text(
                        text = stringResource(R.string.smartcamera_taptosearch_description_text),
                        color = textColor,
                        style = typography.body2,
                    )
                    Spacer(Modifier.height(14.dp))

                    // defaultMinSize lets the button grow past 39 dp if its text needs it. The
                    // empty PaddingValues leaves the label with no inner padding.
                    val buttonHeight = 39.dp
                    Button(
                        onClick = onButtonClick,
                        shape = RoundedCornerShape(100.dp),
                        modifier = Modifier
                            .fillMaxWidth()
                            .defaultMinSize(minHeight = buttonHeight),
                        colors = ButtonDefaults.buttonColors(
                            backgroundColor = buttonColor,
                            contentColor = Color.White,
                        ),
                        contentPadding = PaddingValues(),
                        content = {
                            Text(
                                text = stringResource(R.string.smartcamera_taptosearch_button_text),
                                color = Color.White,
                                style = MaterialTheme.typography.button,
                            )
                        },
                    )
                    Spacer(Modifier.height(4.dp))

                    // Opens the link only when the annotated part of the text is tapped
                    ClickableText(text = annotatedLicenceAgreementText) { offset ->
                        annotatedLicenceAgreementText.getStringAnnotations(
                            tag = "URL",
                            start = offset,
                            end = offset
                        ).firstOrNull()?.let { annotation ->
                            uriHandler.openUri(annotation.item)
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hosts the sheet and reports its dismissal. onCloseClick receives true when the action button
 * caused the hide, and false when the close button or a drag-down did.
 */
@Composable
internal fun TapToSearchBottomSheet(
    onButtonClick: () -> Unit,
    onCloseClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    val density = LocalDensity.current

    val animationSpec = rememberSplineBasedDecay<Float>()
    // The state is remembered without keys, so it is created once, and the thresholds keep the
    // density captured here. A positional threshold of 0 sends a released drag to the anchor it
    // moved toward. At density 2.0 the velocity threshold is 250 px/s, and a faster fling goes to
    // the next anchor in the fling's direction.
    val state = remember {
        AnchoredDraggableState(
            initialValue = SheetValue.Hidden,
            positionalThreshold = { distance: Float -> 0.0f },
            velocityThreshold = { with(density) { 125.dp.toPx() } },
            snapAnimationSpec = spring(),
            decayAnimationSpec = animationSpec
        )
    }

    // isVisible stays false until Expanded is reached, so the initial Hidden value never triggers
    // onCloseClick. isExpanded records only that the action button was pressed.
    val isVisible = remember { mutableStateOf(false) }
    val isExpanded = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    BoxWithConstraints(modifier.fillMaxSize()) {
        // Example: with a maximum height of 2000 px, the Hidden offset of 2000 pushes the
        // bottom-aligned sheet fully below the container. The Expanded offset of 0 leaves it
        // resting at the bottom.
        val hiddenOffset = constraints.maxHeight.toFloat()
        // This runs on every recomposition of this scope, so a new container height moves the
        // Hidden anchor.
        state.updateAnchors(
            DraggableAnchors {
                SheetValue.Hidden at hiddenOffset
                SheetValue.Expanded at 0f
            }
        )
        Box(
            Modifier
                .align(Alignment.BottomCenter)
                .offset { IntOffset(0, state.requireOffset().roundToInt()) }
                .anchoredDraggable(state, Orientation.Vertical)
        ) {
            // isExpanded is set before the hide starts, so the effect reads true when Hidden
            // settles.
            BottomSheetContent(
                onButtonClick = {
                    isExpanded.value = true
                    onButtonClick()
                    coroutineScope.launch { state.animateTo(SheetValue.Hidden) }
                },
                onCloseClick = {
                    coroutineScope.launch { state.animateTo(SheetValue.Hidden) }
                }
            )
        }
    }

    // currentValue changes only when the sheet settles at an anchor, so this effect runs once per
    // settle, not on every frame of a drag.
    LaunchedEffect(state.currentValue) {
        if (state.currentValue == SheetValue.Expanded) {
            isVisible.value = true
        } else if (state.currentValue == SheetValue.Hidden && isVisible.value) {
            // This fires for any arrival at Hidden after the sheet was shown, whether from the
            // button, the close icon or a drag.
            onCloseClick(isExpanded.value)
        }
    }

    // Slides the sheet in when it first appears
    LaunchedEffect(Unit) {
        // The anchors have already been set during composition, so this animates from the initial
        // Hidden anchor up to 0.
        state.animateTo(SheetValue.Expanded)
    }
}
