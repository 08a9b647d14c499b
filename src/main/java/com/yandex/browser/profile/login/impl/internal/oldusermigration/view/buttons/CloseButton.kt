/*
 * Compose buttons for the account selection step of the profile migration screen.
 * SelectAccountButtonsBlock stacks a continue button above a text-style change-account link inside
 * an entrance animation, and one flag enables or disables both. MigrationCloseButton draws a close
 * button only while the state is SelectAccountMigrationState. Clicks go to the callbacks passed
 * in, and none of these composables keeps state of its own.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.core.os.EnterAnimatedVisibilityWithDelay
import com.galraro.cookies.stringResource
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.OldUserMigrationText
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalIsFoldableSupportEnabled
import com.yandex.browser.profile.login.impl.internal.utils.getCustomColors
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import androidx.compose.material.Button
import com.yandex.yazeka.R

@Composable
fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
    ) {
    }
}

@Composable
fun SelectAccountButtonsBlock(
    onChangeAccountButtonClick: () -> Unit,
    onSubmitButtonClick: () -> Unit,
    isChangeAccountButtonEnabled: Boolean,
    columnIndex: Int,
    modifier: Modifier,
) {
    // The entrance delay equals columnIndex only when foldable support is enabled and is 0
    // otherwise. For example, columnIndex 2 gives a delay of 2 on foldables and 0 elsewhere.
    val isFoldableSupportEnabled = LocalIsFoldableSupportEnabled.current
    EnterAnimatedVisibilityWithDelay(
        delayMillis = if (isFoldableSupportEnabled) columnIndex else 0,
        columnIndex = columnIndex,
    ) {
        Column(modifier = modifier) {
            // Continue is disabled by the same flag as the change-account link, so turning
            // isChangeAccountButtonEnabled off blocks both actions.
            ContinueButton(
                disabled = !isChangeAccountButtonEnabled,
                onClick = onSubmitButtonClick,
                modifier = Modifier.fillMaxWidth(),
            )
            ChangeAccountButton(
                disabled = !isChangeAccountButtonEnabled,
                modifier = Modifier.fillMaxWidth(),
                onClick = onChangeAccountButtonClick,
            )
        }
    }
}

@Composable
fun ContinueButton(
    disabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    val shape = RoundedCornerShape(50.dp)
    val paddingValues = ButtonDefaults.ContentPadding
    // The disabled colors equal the enabled ones, so a disabled continue button looks the same and
    // only stops reacting to clicks.
    val colors = getCustomColors().run {
        ButtonDefaults.buttonColors(
            backgroundColor = migrationContinueBackgroundColor,
            contentColor = migrationContinueTextColor,
            disabledBackgroundColor = migrationContinueBackgroundColor,
            disabledContentColor = migrationContinueTextColor
        )
    }
    // Null elevation removes the shadow, and the 50.dp corner radius gives the button a pill
    // shape. fillMaxWidth is applied here whatever modifier the caller passed.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = !disabled,
        elevation = null,
        shape = shape,
        colors = colors
    ) {
        OldUserMigrationText(
            text = stringResource(id = R.string.profile_login_old_user_migration_select_account_button_submit_button_continue_text),
        )
    }
}

@Composable
fun ChangeAccountButton(
    disabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        // Clipping before clickable keeps the click ripple inside the rounded 12.dp shape. Padding
        // after clickable lies inside the touch area, so the clickable region is the text plus
        // 2.dp on each side.
        val clickableModifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick, enabled = !disabled)
            .padding(2.dp)
        OldUserMigrationText(
            text = stringResource(id = R.string.profile_login_old_user_migration_select_account_button_choose_another_account_text),
            modifier = clickableModifier,
            color = getPaletteColors().textIconsTertiary,
        )
    }
}

@Composable
fun MigrationCloseButton(
    state: ProfileLoginMigrationState,
    onCloseButtonClick: () -> Unit,
    modifier: Modifier
) {
    // Only the account selection state gets a close button. In the loading and all-done states
    // nothing is composed, so the caller's modifier goes unused.
    when (state) {
        is ProfileLoginMigrationState.SelectAccountMigrationState -> {
            // The 12.dp padding is added after the caller's modifier, which adds space around the
            // button.
            CloseButton(
                modifier = modifier.padding(12.dp),
                onClick = onCloseButtonClick
            )
        }

        is ProfileLoginMigrationState.AllDoneMigrationState,
        is ProfileLoginMigrationState.LoadingMigrationState -> Unit
    }
}
