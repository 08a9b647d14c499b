/*
 * Draws a promo overlay that covers the whole screen and sits at the bottom: a gradient panel
 * holds an icon, a title, a description and an outlined action button, with a circular close
 * button beside them, and a fixed tinted band lies below. ComplimentsPromoView owns the visibility
 * state and wraps the layout in AnimatedVisibility, so each layer fades or slides on its own
 * timing. ComplimentsPromoContent and CloseButton are stateless and only forward clicks. After
 * delayMillis, a launched effect sets the state to hidden and calls onDismiss. The close and promo
 * callbacks are passed straight through and do not hide the overlay here.
 */
package com.yandex.smartcamera.compliments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.smartcamera.compose.kit.SmartCameraFontFamily
import com.yandex.yazeka.R

import kotlinx.coroutines.delay

/**
 * Circular close icon inside a 32 dp touch target; the caller supplies the colours and the
 * placement through modifier.
 */
@Composable
fun CloseButton(
    backgroundColor: Color,
    iconColor: Color,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        modifier = modifier.size(32.dp),
        onClick = onClick
    ) {
        // The clip comes before the background, so the fill is drawn as a circle; the 8 dp padding
        // after it insets the tinted glyph inside that circle.
        Icon(
            modifier = Modifier
                .clip(CircleShape)
                .background(backgroundColor)
                .padding(8.dp),
            painter = painterResource(R.drawable.smartcamera_compliments_promo_close),
            contentDescription = stringResource(R.string.smartcamera_compliments_promo_close_a11y),
            tint = iconColor,
        )
    }
}

/**
 * Stateless text block of the promo: sparks image, title, description and a pill button that calls
 * onClick, so the caller decides what a tap does.
 */
@Composable
fun ComplimentsPromoContent(
    modifier: Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 6.5 dp padding inside the 56 dp box leaves 43 dp for the image, and
        // ContentScale.Inside only shrinks the image to fit, never enlarges it.
        Image(
            modifier = Modifier
                .size(56.dp)
                .padding(6.5.dp),
            painter = painterResource(R.drawable.smartcamera_compliments_sparks),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The header1 style is copied with weight, size and line height overridden, so only
            // those three fields differ from the theme's header style.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.smartcamera_compliments_promo_title),
                style = LocalTypography.current.header1.copy(fontWeight = FontWeight.W700, fontSize = 24.sp, lineHeight = 28.sp),
                color = Color.White
            )
            Spacer(modifier = Modifier.height(4.dp))
            // The 16 dp end padding narrows the description further, on top of the 52 dp that the
            // caller already reserves beside the close button.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(end = 16.dp),
                text = stringResource(R.string.smartcamera_compliments_promo_description),
                style = LocalTypography.current.body1.copy(
                    fontWeight = FontWeight.W500,
                    fontFamily = SmartCameraFontFamily.mediumFont
                ),
                color = Color.White
            )
            Spacer(modifier = Modifier.height(12.dp))
            // percent = 100 gives fully rounded ends at the fixed 48 dp height; a null elevation,
            // a transparent background and a white border make this an outlined button with no
            // shadow.
            Button(
                modifier = Modifier.height(48.dp),
                onClick = onClick,
                elevation = null,
                shape = RoundedCornerShape(percent = 100),
                border = BorderStroke(1.dp, Color.White),
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = Color.White
                )
            ) {
                Text(
                    text = stringResource(R.string.smartcamera_compliments_promo_button),
                    style = LocalTypography.current.body1.copy(fontWeight = FontWeight.W700),
                    color = Color.White
                )
            }
        }
    }
}


/**
 * Full-screen overlay that shows the promo and hides itself once delayMillis has passed.
 */
@Composable
internal fun ComplimentsPromoView(
    visible: Boolean,
    delayMillis: Long = 0L,
    onCloseClick: () -> Unit = {},
    onPromoClick: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    // Seeded from visible only on first composition, because remember has no key; later changes to
    // the visible argument are not read, and only the effect at the end sets this state to false.
    val internalVisible = remember { mutableStateOf(visible) }
    // The container itself has no transition, because each child below declares its own through
    // animateEnterExit; AnimatedVisibility keeps the content composed until the child exits, each
    // 500 ms, have finished.
    AnimatedVisibility(
        visible = internalVisible.value,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // The clickable with an empty handler and no indication absorbs taps anywhere on the
        // overlay and shows no ripple.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .clickable(interactionSource, indication = null, onClick = { }),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The weighted spacer takes whatever height is left, which pushes the panel and the
            // 326 dp band to the bottom of the screen.
            Spacer(modifier = Modifier.weight(1f))
            // Gradient panel whose enter spec fades in over 1000 ms while sliding up over 1200 ms
            // from one full panel height below. The background is applied before the navigation
            // bar padding and the 20/57 dp padding, so the gradient also fills those areas. With
            // an infinite end y, the gradient runs from top to bottom across the panel's height.
            // The first stop has zero alpha, and the last stop uses the same colour as the band
            // below, so the panel blends into the band.
            Box(
                modifier = Modifier
                    .animateEnterExit(
                        enter =
                            fadeIn(tween(1000, easing = EaseIn)) + slideInVertically(
                                tween(
                                    1200,
                                    easing = EaseIn
                                ),
                                initialOffsetY = { it }
                            ),
                        exit = fadeOut(
                            tween(
                                500,
                                easing = EaseOut
                            )
                        )
                    )
                    .background(
                        Brush.linearGradient(
                            colorStops = *arrayOf(
                                0f to Color(0x009B9191),
                                0.18f to Color(0x66807A7A),
                                0.40f to Color(0xB3908B8A),
                                0.75f to Color(0xB3FF9A82)
                            ),
                            start = Offset(0f, 0f),
                            end = Offset(0f, Float.POSITIVE_INFINITY)
                        )
                    )
                    .fillMaxWidth()
                    .navigationBarsPadding()
                    .padding(start = 20.dp, end = 20.dp, bottom = 57.dp),
                contentAlignment = Alignment.BottomStart
            ) {
                // The inner content waits 1350 ms, which is 150 ms after the panel's 1200 ms slide
                // ends, and then fades and slides in over 300 ms, so its enter ends at about 1650
                // ms.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .animateEnterExit(
                            enter =
                                fadeIn(
                                    tween(
                                        300,
                                        delayMillis = 1350,
                                        easing = EaseIn
                                    )
                                ) +
                                    slideInVertically(
                                        tween(
                                            300,
                                            delayMillis = 1350,
                                            easing = EaseIn
                                        ),
                                        initialOffsetY = { it }
                                    ),
                            exit = fadeOut(
                                tween(
                                    500,
                                    easing = EaseOut
                                )
                            )
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 52 dp end padding keeps the text clear of the 32 dp close button at the
                    // right edge and leaves 20 dp between them.
                    ComplimentsPromoContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 52.dp),
                        onClick = onPromoClick
                    )
                    // A top padding of 56 dp equals the height of the sparks image, so the
                    // button's top lines up with the title; the white fills at 30% and 80% alpha
                    // let the gradient show through.
                    CloseButton(
                        modifier = Modifier
                            .padding(top = 56.dp)
                            .align(Alignment.TopEnd),
                        backgroundColor = Color.White.copy(0.3f),
                        iconColor = Color.White.copy(0.8f),
                        onClick = onCloseClick
                    )
                }
            }
            // Fixed 326 dp band under the panel, filled with the last gradient colour; it fades in
            // over 500 ms with no delay.
            Box(
                modifier = Modifier
                    .height(326.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .animateEnterExit(
                            enter = fadeIn(
                                tween(
                                    500,
                                    easing = EaseIn
                                )
                            ),
                            exit = fadeOut(
                                tween(500, easing = EaseOut)
                            )
                        )
                        .background(Color(0xB3FF9A82))
                )
            }
        }
    }
    // Keyed on Unit, so the effect starts once each time the view enters composition, and a later
    // delayMillis value does not restart it; if the view leaves composition before the delay ends,
    // the effect is cancelled and onDismiss is not called.
    LaunchedEffect(Unit) {
        // Hides the promo once the delay has passed and reports the dismissal
        delay(delayMillis)
        // Switching the state off starts the 500 ms exit fades of all three animated layers.
        internalVisible.value = false
        // onDismiss runs right after the state change, before the exit fades have finished
        // playing.
        onDismiss()
    }
}
