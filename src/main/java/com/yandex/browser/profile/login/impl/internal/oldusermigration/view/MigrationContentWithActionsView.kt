package com.yandex.browser.profile.login.impl.internal.oldusermigration.view

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.SelectAccountButtonsBlock
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextTransition
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.texts.TextTransitionWithFoldableSupport
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState

// The migration screen's content, with and without foldable support. Moved, bodies unchanged, out
// of kotlin.reflect.TypesJVMAppKt's companion, beside their caller. The modifier is not applied by
// either: each column takes the plain Modifier.
//
// The buttons block is called with its declared names. The primary action is the screen's
// continue and goes to the submit button; the secondary action is the sign-in launcher (another
// account) and goes to the change-account button. The block's flag means enabled, so it is the
// negation of isLoading: the buttons work unless the state is loading.

@Composable
fun MigrationContentWithActionsView(
    state: ProfileLoginMigrationState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    modifier: Modifier?,
) {
    Column(Modifier.padding(horizontal = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The animation duration of 1000 is remembered once and kept for the life of this
        // call site.
        val animationDuration = remember { 1000 }
        // Spacers weighted 0.5 and 1.0 split the free height 1:2 around the text. Worked
        // example: 300 dp free gives 100 dp above and 200 dp below.
        Spacer(Modifier.weight(0.5f))
        TextTransition(state, animationDuration, Modifier.fillMaxWidth())
        Spacer(Modifier.weight(1.0f))
        when (state) {
            is ProfileLoginMigrationState.SelectAccountMigrationState ->
                Box(Modifier.fillMaxWidth().height(110.dp)) {
                    SelectAccountButtonsBlock(
                        onChangeAccountButtonClick = onSecondaryAction,
                        onSubmitButtonClick = onPrimaryAction,
                        isChangeAccountButtonEnabled = !state.isLoading,
                        columnIndex = 2000,
                        modifier = Modifier.fillMaxSize(),
                    )
                }
            // The 110 dp spacer matches the button box height, so the text does not move
            // when the buttons appear or disappear.
            ProfileLoginMigrationState.AllDoneMigrationState,
            ProfileLoginMigrationState.LoadingMigrationState ->
                Spacer(Modifier.fillMaxWidth().height(110.dp))
        }
    }
}

@Composable
fun MigrationContentWithFoldableSupport(
    state: ProfileLoginMigrationState,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    modifier: Modifier?,
) {
    // The column is capped at 460 dp wide and animates its size when the content changes.
    Column(
        Modifier.padding(horizontal = 16.dp).widthIn(max = 460.dp).animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val animationDuration = remember { 1000 }
        Spacer(Modifier.height(32.dp))
        // The text area is at least 56 dp high.
        TextTransitionWithFoldableSupport(state, animationDuration, Modifier.fillMaxWidth().heightIn(min = 56.dp))
        Spacer(Modifier.height(32.dp))
        if (state is ProfileLoginMigrationState.SelectAccountMigrationState) {
            SelectAccountButtonsBlock(
                onChangeAccountButtonClick = onSecondaryAction,
                onSubmitButtonClick = onPrimaryAction,
                isChangeAccountButtonEnabled = !state.isLoading,
                columnIndex = animationDuration,
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
