/*
 * Shows a status area: an optional bitmap on top, then an animated slot below it. The slot
 * switches between a progress view and a success or no-match title, depending on the status. Each
 * status change slides and fades the old content out and the new content in over 500 ms. The
 * progress view also plays its own enter animation the first time it appears, driven by a
 * remembered visibility state. StatusText draws the two result titles.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import android.graphics.Bitmap

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.ui.items.ProgressPictureStatus

/**
 * Defaults to PROGRESS with no description and no picture; when bitmap is null only the status
 * slot is laid out.
 */
@Composable
fun StatusPictureSubscreen(
    modifier: Modifier = Modifier,
    status: ProgressPictureStatus = ProgressPictureStatus.PROGRESS,
    description: String? = null,
    bitmap: Bitmap? = null,
) {
    // Remembered so the false start survives recomposition: only the first composition sees it
    // invisible, so the progress enter animation plays once, not on every recomposition.
    val state = remember {
        MutableTransitionState(false)
    }
    // Moving the target to true after creation is what starts that enter animation.
    state.targetState = true

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val smallRoundRect = ExtendedTheme.shapes.smallRoundRect

        // The description is a format argument of the accessibility string; null is passed as
        // empty text, and trim drops whitespace left around it.
        val pictureDescription = stringResource(
            id = R.string.yandex_key_a11y_picture_description,
            description.orEmpty()
        ).trim()

        // The image declares no description itself; its semantics node below carries the formatted
        // text instead.
        if (bitmap != null) {
            // Size comes before padding, so the 2 dp top padding is taken inside the 216 dp box,
            // leaving a 216 by 214 dp area that the rounded shape clips.
            Image(
                bitmap = bitmap.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .size(216.dp)
                    .padding(top = 2.dp)
                    .clip(smallRoundRect)
                    .semantics(mergeDescendants = false) {
                        // Accessibility services see a selected button labelled with the formatted
                        // description; descendants are not merged into it.
                        role = Role.Button
                        selected = true
                        contentDescription = pictureDescription
                    }
            )
        }

        // Both specs use 500 ms and the curve (0, 0, 0, 1), which moves fast at first and settles
        // slowly. The slide spec is typed for IntOffset and the fade spec for Float, to match each
        // animation's value.
        val slideAnimationSpec = tween<IntOffset>(500, easing = CubicBezierEasing(0.0f, 0.0f, 0.0f, 1.0f))
        val fadeAnimationSpec = tween<Float>(500, easing = CubicBezierEasing(0.0f, 0.0f, 0.0f, 1.0f))

        // Remembered so AnimatedContent gets the same lambda across recompositions; the new
        // content slides and fades in while the old slides and fades out.
        val transitionSpec = remember<AnimatedContentTransitionScope<ProgressPictureStatus>.() -> ContentTransform> {
            {
                (slideInVertically(slideAnimationSpec) + fadeIn(fadeAnimationSpec)) togetherWith
                        (slideOutVertically(slideAnimationSpec) + fadeOut(fadeAnimationSpec))
            }
        }

        // The key is the enum ordinal, so only a change to a different status starts a transition;
        // re-emitting the same status keeps the current content.
        AnimatedContent(
            targetState = status,
            transitionSpec = transitionSpec,
            contentAlignment = Alignment.Center,
            label = "",
            contentKey = ProgressPictureStatus::ordinal
        ) { status ->
            when (status) {
                // Bound to the remembered state, so on first display the progress content gets its
                // own slide and fade on top of any AnimatedContent transition.
                ProgressPictureStatus.PROGRESS -> {
                    this@Column.AnimatedVisibility(
                        visibleState = state,
                        enter = slideInVertically(slideAnimationSpec) + fadeIn(fadeAnimationSpec),
                        exit = slideOutVertically(slideAnimationSpec) + fadeOut(fadeAnimationSpec),
                        content = `ComposableSingletons$StatusPictureKt`.lambda_2,
                    )
                }

                // Both outcomes share the title style and primary text colour and differ only in
                // the string resource.
                ProgressPictureStatus.SUCCESS -> {
                    StatusText(R.string.yandex_key_success, ExtendedTheme.colors.primaryText)
                }

                ProgressPictureStatus.FAILURE -> {
                    StatusText(R.string.yandex_key_no_match, ExtendedTheme.colors.primaryText)
                }

                else -> {}
            }
        }
    }
}


/**
 * Resolves the resource id to text and draws it in the theme's medium title style with the
 * caller's colour.
 */
@Composable
internal fun StatusText(@StringRes textId: Int, color: Color) {
    val text = stringResource(textId)
    Text(
        text = text,
        color = color,
        style = ExtendedTheme.textStyles.mediumTitle
    )
}

/**
 * Renders the shared content lambda inside AppTheme for the preview.
 */
@Preview
@Composable
fun ProgressPicturePreview() {
    AppTheme(false, false, `ComposableSingletons$StatusPictureKt`.lambda_1)
}
