/*
 * Renders the text area of the old-user migration screen, switching among a loading title, an
 * all-done title and a select-account block with two bullets as the ProfileLoginMigrationState
 * changes. The style functions and the title and body wrappers give every text here its typography
 * and palette colors. TextTransition stacks all three variants in one centered Box and shows each
 * one by a state type check. It fades loading out and fades the others in after a delay equal to
 * the fade length. TextTransitionWithFoldableSupport instead composes the appearing variants only
 * while their state holds, and hands them to EnterAnimatedVisibilityWithDelay.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.EnterAnimatedVisibilityWithDelay

import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.browser.profile.login.impl.internal.utils.highlightParameterizedResourceString
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.yazeka.R

/**
 * Centered body1 with a 24sp line height; the bullet glyph uses it too, so the glyph and the
 * default body text share font metrics.
 */
@Composable
internal fun oldUserMigrationTextStyle() =
    MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center, lineHeight = 24.sp)

/**
 * Start-aligned 15sp variant of body1, unlike the centered style above.
 */
@Composable
internal fun oldUserMigrationTextBulletStyle() =
    MaterialTheme.typography.body1.copy(fontSize = 15.sp, textAlign = TextAlign.Start)

@Composable
internal fun OldUserMigrationTitleText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.h4,
    color: Color = getPaletteColors().textIconsPrimary,
) {
    Text(
        modifier = modifier,
        text = text,
        style = style,
        color = color,
    )
}

@Composable
internal fun OldUserMigrationText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = oldUserMigrationTextStyle(),
    color: Color = getPaletteColors().textIconsSecondary,
) {
    Text(
        modifier = modifier,
        text = text,
        style = style,
        color = color,
    )
}

/**
 * The shown string always comes from one fixed parameterized resource, with text as its argument;
 * the span style built from style with medium weight and the primary color goes to
 * highlightParameterizedResourceString, while the base Text color is secondary.
 */
@Composable
internal fun OldUserMigrationHighlightedText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle,
) {
    Text(
        modifier = modifier,
        text = highlightParameterizedResourceString(
            R.string.profile_login_onboarding_total_sync_description_text_v2,
            text,
            style.copy(
                fontWeight = FontWeight.Medium,
                color = getPaletteColors().textIconsPrimary
            ).toSpanStyle()
        ),
        color = getPaletteColors().textIconsSecondary,
        style = style,
    )
}

@Composable
internal fun AllDoneText() {
    OldUserMigrationTitleText(
        text = stringResource(R.string.profile_login_old_user_migration_all_done_title_text),
    )
}

@Composable
internal fun BulletSpacer() {
    Spacer(Modifier.height(14.dp))
}

// Bullet sign aligned to the first baseline of the content
@Composable
internal fun Bullet(content: @Composable () -> Unit) {
    Row {
        // The glyph sits in a fixed 24dp column, so the content of every bullet starts at the same
        // horizontal offset.
        Text(
            text = "\u2022",
            modifier = Modifier.alignBy(FirstBaseline).width(24.dp),
            color = getPaletteColors().textIconsPrimary,
            style = oldUserMigrationTextStyle(),
        )
        content()
    }
}

@Composable
internal fun ContinueAsAccountText(
    migrationState: ProfileLoginMigrationState.SelectAccountMigrationState,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        OldUserMigrationTitleText(
            text = stringResource(
                R.string.profile_login_old_user_migration_select_account_title_text,
                migrationState.name
            ),
        )
        Spacer(Modifier.height(4.dp))
        // Start alignment keeps the bullets flush left while the outer column centers the title;
        // the 4dp spacer plus BulletSpacer's 14dp puts the first bullet 18dp below the title.
        Column(horizontalAlignment = Alignment.Start) {
            BulletSpacer()
            Bullet {
                OldUserMigrationHighlightedText(
                    text = migrationState.name,
                    style = oldUserMigrationTextStyle(),
                )
            }
            BulletSpacer()
            Bullet {
                OldUserMigrationText(
                    text = stringResource(R.string.profile_login_old_user_migration_select_account_bullet_text),
                )
            }
        }
    }
}

@Composable
internal fun LoadingTextWithAnimatedDisappearance(
    duration: Int,
    modifier: Modifier,
    visible: Boolean,
) {
    // Only the exit is customized; with duration 300 the loading title fades out from 0 to 300 ms,
    // just as the appearing texts begin after their 300 ms delay.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        exit = fadeOut(animationSpec = tween(durationMillis = duration)),
    ) {
        OldUserMigrationTitleText(
            text = stringResource(R.string.profile_login_old_user_migration_loading_title_text),
        )
    }
}

@Composable
internal fun AllDoneTextWithAnimatedAppearance(
    duration: Int,
    modifier: Modifier,
    visible: Boolean,
) {
    // delayMillis equals duration, so the fade-in starts once the loading fade-out ends; with 300
    // it runs from 300 to 600 ms.
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(animationSpec = tween(durationMillis = duration, delayMillis = duration)),
    ) {
        AllDoneText()
    }
}

@Composable
internal fun AllDoneTextWithFoldableSupportAnimate(
    modifier: Modifier,
    duration: Int,
) {
    // Composed only while the caller sees AllDoneMigrationState, so it enters the composition at
    // the moment the state switches.
    EnterAnimatedVisibilityWithDelay(duration, duration, modifier) {
        AllDoneText()
    }
}

@Composable
internal fun ContinueAsAccountTextWithAnimatedAppearance(
    visible: Boolean,
    migrationState: ProfileLoginMigrationState,
    duration: Int,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        modifier = modifier,
        visible = visible,
        enter = fadeIn(
            animationSpec = tween(
                durationMillis = duration,
                delayMillis = duration
            )
        )
    ) {
        // The check smart-casts the general state; if content is still shown during an exit
        // animation after the state has changed, it renders nothing instead.
        if (migrationState is ProfileLoginMigrationState.SelectAccountMigrationState) {
            ContinueAsAccountText(migrationState)
        }
    }
}

@Composable
internal fun ContinueAsAccountTextWithFoldableSupportAnimate(
    migrationState: ProfileLoginMigrationState,
    duration: Int,
    modifier: Modifier,
) {
    EnterAnimatedVisibilityWithDelay(duration, duration, modifier) {
        // Needed for the smart cast, since the parameter has the general state type.
        if (migrationState is ProfileLoginMigrationState.SelectAccountMigrationState) {
            ContinueAsAccountText(migrationState)
        }
    }
}

@Composable
internal fun TextTransition(
    migrationState: ProfileLoginMigrationState,
    duration: Int,
    modifier: Modifier,
) {
    // Children overlap in the centered Box, and each visible flag tests a different state class,
    // so the texts swap in place.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        LoadingTextWithAnimatedDisappearance(
            duration,
            Modifier.fillMaxWidth(),
            migrationState is ProfileLoginMigrationState.LoadingMigrationState,
        )
        AllDoneTextWithAnimatedAppearance(
            duration,
            Modifier.fillMaxWidth(),
            migrationState is ProfileLoginMigrationState.AllDoneMigrationState,
        )
        ContinueAsAccountTextWithAnimatedAppearance(
            migrationState is ProfileLoginMigrationState.SelectAccountMigrationState,
            migrationState,
            duration,
            Modifier.fillMaxWidth(),
        )
    }
}

@Composable
internal fun TextTransitionWithFoldableSupport(
    migrationState: ProfileLoginMigrationState,
    duration: Int,
    modifier: Modifier,
) {
    // No Box here: the texts go straight into the caller's layout, and only loading keeps
    // AnimatedVisibility so it can fade out, while the others are added or removed by plain if
    // checks.
    LoadingTextWithAnimatedDisappearance(
        duration,
        Modifier.fillMaxWidth(),
        migrationState is ProfileLoginMigrationState.LoadingMigrationState,
    )
    if (migrationState is ProfileLoginMigrationState.AllDoneMigrationState) {
        AllDoneTextWithFoldableSupportAnimate(Modifier.fillMaxWidth(), duration)
    }
    if (migrationState is ProfileLoginMigrationState.SelectAccountMigrationState) {
        ContinueAsAccountTextWithFoldableSupportAnimate(
            migrationState,
            duration,
            Modifier.fillMaxWidth()
        )
    }
}
