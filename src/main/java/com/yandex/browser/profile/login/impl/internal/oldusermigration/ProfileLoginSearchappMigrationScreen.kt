package com.yandex.browser.profile.login.impl.internal.oldusermigration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.pdf.util.PreconditionsApp
import androidx.pdf.utils.LoadingAccountLottie
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.MigrationCloseButton
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.logotoavatar.LogoToAvatarView
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationViewModel
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalIsFoldableSupportEnabled
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.MigrationContentWithActionsView
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.MigrationContentWithFoldableSupport

// Moved unchanged out of the merged androidx.pdf.util ZoomUtilsApp.

@Composable
public fun ProfileLoginSearchappMigrationScreen(viewModel: ProfileLoginMigrationViewModel, onShowTcRequested: () -> Unit) {
    val state by viewModel.migrationState.collectAsState()
    ProfileLoginSearchappMigrationScreenContent(
        state = state,
        onContinue = { viewModel.onContinue() },
        onShowTcRequested = onShowTcRequested,
        onClose = { viewModel.onClose() },
    )
}

@Composable
public fun ProfileLoginSearchappMigrationScreenContent(
    state: ProfileLoginMigrationState,
    onContinue: () -> Unit,
    onShowTcRequested: () -> Unit,
    onClose: () -> Unit,
) {
    val isFoldableSupportEnabled = LocalIsFoldableSupportEnabled.current
    Box(
        modifier =
            Modifier
                .background(MaterialTheme.colors.background)
                .windowInsetsPadding(WindowInsets.navigationBars),
    ) {
        Column(
            modifier = Modifier.testTag("profile_login_migration_screen"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // With foldable support, the header fills the leftover height. Otherwise it is
            // square, and the spacer pushes the actions to the bottom.
            Box(
                modifier =
                    if (isFoldableSupportEnabled) {
                        Modifier.fillMaxWidth().weight(1f)
                    } else {
                        Modifier.fillMaxWidth().aspectRatio(1f)
                    },
                contentAlignment = Alignment.Center,
            ) {
                PreconditionsApp.BluredCirclesBackground()
                LoadingAccountLottie(state, null)
                LogoToAvatarView(state, Modifier)
            }
            if (isFoldableSupportEnabled) {
                MigrationContentWithFoldableSupport(state, onContinue, onShowTcRequested, null)
            } else {
                Spacer(Modifier.weight(1f))
                MigrationContentWithActionsView(state, onContinue, onShowTcRequested, null)
            }
        }
        // Declared last so it is drawn over the content in the top-end corner, clear of
        // the status bar.
        MigrationCloseButton(
            state,
            onClose,
            Modifier
                .windowInsetsPadding(WindowInsets.statusBars)
                .align(Alignment.TopEnd)
                .testTag("profile_login_migration_screen_close_button"),
        )
    }
}
