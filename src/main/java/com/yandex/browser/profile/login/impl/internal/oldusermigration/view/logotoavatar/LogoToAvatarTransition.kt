/*
 * Swaps a browser logo for a profile avatar as the migration state changes, with a sync icon
 * overlaid on the avatar. The logo is visible in the loading and all-done states, and it shrinks
 * and fades out over 2000 ms in any other state. The avatar and the sync icon scale and fade in
 * only in the account-selection state. LogoToAvatarView stacks all three in one Box, and every one
 * of them reads the same state, so a single state change drives every transition together.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.logotoavatar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.core.EaseInOutCubic
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState

@Composable
internal fun BrowserLogoWithAnimatedDisappearance(
    state: ProfileLoginMigrationState,
    modifier: Modifier,
) {
    // No enter spec is given, so the logo reappears with AnimatedVisibility's default enter
    // transition.
    AnimatedVisibility(
        visible = state is ProfileLoginMigrationState.LoadingMigrationState ||
            state is ProfileLoginMigrationState.AllDoneMigrationState,
        modifier = modifier,
        exit = scaleOut(
            animationSpec = tween(durationMillis = 2000),
        ) + fadeOut(
            animationSpec = tween(durationMillis = 2000)
        )
    ) {
        logoContent()
    }
}

@Composable
internal fun LogoToAvatarView(
    state: ProfileLoginMigrationState,
    modifier: Modifier
) {
    // Box draws its children in order, so the sync icon is on top of the avatar, which is on top
    // of the logo. The logo and the avatar both take 0.32 of the width at the top start, so one
    // replaces the other in the same place.
    Box(contentAlignment = Alignment.TopStart) {
        BrowserLogoWithAnimatedDisappearance(
            state = state,
            modifier = Modifier.fillMaxWidth(0.32f)
        )
        ProfileAvatarWithAnimatedAppearance(
            state = state,
            modifier = Modifier.fillMaxWidth(0.32f)
        )
        SyncIconWithAnimatedAppearance(
            state = state,
            modifier = Modifier
                .fillMaxWidth(0.111999996f)
                .align(Alignment.BottomEnd),
        )
    }
}

@Composable
internal fun ProfileAvatarWithAnimatedAppearance(
    state: ProfileLoginMigrationState,
    modifier: Modifier,
) {
    // No exit spec is given, so leaving the selection state hides the avatar with the default exit
    // transition.
    AnimatedVisibility(
        visible = state is ProfileLoginMigrationState.SelectAccountMigrationState,
        modifier = modifier,
        enter = scaleIn(
            animationSpec = tween(durationMillis = 2000)
        ) + fadeIn(
            animationSpec = tween(durationMillis =  2000)
        )
    ) {
        profileAvatarContent(state)
    }
}

@Composable
internal fun SyncIconWithAnimatedAppearance(
    state: ProfileLoginMigrationState,
    modifier: Modifier,
) {
    val animateRotate = state is ProfileLoginMigrationState.SelectAccountMigrationState
    // Four full counter-clockwise turns while the account is being selected.
    val rotation by animateFloatAsState(
        targetValue = if (animateRotate) -1440f else 0f,
        animationSpec = tween(
            durationMillis = 4000,
            easing = EaseInOutCubic
        ),
    )
    AnimatedVisibility(
        visible = animateRotate,
        modifier = modifier,
        enter = scaleIn(
            animationSpec = tween(durationMillis = 2000)
        ) + fadeIn(
            animationSpec = tween(durationMillis =  2000)
        ),
        exit = scaleOut(
            animationSpec = tween(durationMillis = 2000)
        ) + fadeOut(
            animationSpec = tween(durationMillis = 2000),
        ),
    ) {
        syncIconContent(rotation)
    }
}
