/*
 * Shows a one-time education overlay inside an edge-to-edge dialog: a translucent black
 * full-screen layer with a title, body text, a red dismiss button and an arrow icon. The dialog
 * keeps a local show flag that starts false and is set true by a launched effect, so the content
 * fades in over 800 ms. Back press, an outside tap, a tap on the overlay and the button all just
 * clear that flag. The caller's onDismissRequest runs only when the faded-out content leaves
 * composition, so the caller hears of the dismissal after the exit animation ends.
 */
package com.yandex.smartcamera.onboarding.education

import android.view.WindowManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.yandex.smartcamera.compose.e2e.dialog.DialogEdgeToEdge
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.LocalTypography
import com.yandex.yazeka.R

/**
 * Lays out the texts, button and arrow as a left-aligned column; the button calls the same
 * onDismissRequest as a tap on the overlay.
 */
@Composable
fun EducationOnboardingContent(
    modifier: Modifier,
    onDismissRequest: () -> Unit,
) {
    Column(
        modifier = modifier.padding(horizontal = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.education_onboarding_title),
            color = Color.White,
            style = LocalTypography.current.header2,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = stringResource(R.string.education_onboarding_text),
            color = Color.White,
            style = LocalTypography.current.body1,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Button(
            onClick = onDismissRequest,
            modifier = Modifier.width(200.dp).height(56.dp),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = LocalColors.current.accentsNewRed,
                contentColor = Color.White,
            ),
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            // The button is fixed at 200 dp wide, so a long label is cut to one line with an
            // ellipsis rather than growing the button.
            Text(
                text = stringResource(R.string.education_onboarding_button_text),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                color = Color.White,
                style = LocalTypography.current.header3,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // The arrow is centered in the column and then shifted 100 dp left; it is decorative, so
        // it has no content description, and the unspecified tint keeps the drawable's own colors.
        Icon(
            painter = painterResource(R.drawable.smartcamera_education_onboarding_arrow),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .offset(x = (-100).dp),
            tint = Color.Unspecified,
        )
    }
}

@Composable
public fun EducationOnboardingDialog(
    paddingBottom: Dp,
    isViewVisible: Boolean,
    onDismissRequest: () -> Unit,
) {
    // Starting at false lets AnimatedVisibility see a false-to-true change, so the fade-in
    // actually plays.
    var show by remember { mutableStateOf(false) }

    // Dialog dismissal only clears show; the caller's callback waits for the exit animation.
    DialogEdgeToEdge(
        onDismissRequest = { show = false },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = true,
        ),
    ) {
        // Убираем затемнение окна диалога
        (LocalView.current.parent as? DialogWindowProvider)
            ?.window
            ?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        AnimatedVisibility(
            visible = show,
            enter = fadeIn(
                animationSpec = tween(durationMillis = 800, easing = EaseIn),
            ),
            exit = fadeOut(
                animationSpec = tween(durationMillis = 800, easing = EaseOut),
            ),
        ) {
            // Remembered, so the overlay gets the same lambda instance on every recomposition.
            val onDismiss = remember { { show = false } }
            EducationOnboardingView(paddingBottom, isViewVisible, onDismiss)

            // Keyed on Unit, so onDispose fires once, when AnimatedVisibility removes the content
            // after the fade-out, or when the dialog itself leaves composition.
            DisposableEffect(Unit) {
                onDispose(onDismissRequest)
            }
        }
        // Runs after the first composition, flipping show to true to start the enter animation.
        LaunchedEffect(Unit) {
            show = true
        }
    }
}

@Composable
fun EducationOnboardingView(
    paddingBottom: Dp,
    isViewVisible: Boolean,
    onDismiss: () -> Unit,
) {
    // The clickable comes before the padding, so a tap anywhere on the full-size box dismisses,
    // with no ripple. The background comes after navigation bar padding, so when isViewVisible is
    // true the dim layer stops above the navigation bar. The color has alpha 0xCC, about 80
    // percent opaque. A negative paddingBottom is clamped to 0 dp because Compose padding rejects
    // negative values.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onDismiss,
            )
            .then(if (isViewVisible) Modifier.navigationBarsPadding() else Modifier)
            .background(
                color = Color(0xCC000000),
                shape = RectangleShape,
            )
            .padding(
                bottom = maxOf(0.dp, paddingBottom),
            ),
    ) {
        // The content is centered in the box after the bottom padding, so a paddingBottom of 100
        // dp raises its center by 50 dp.
        EducationOnboardingContent(
            modifier = Modifier.align(alignment = Alignment.Center),
            onDismissRequest = onDismiss,
        )
    }
}
