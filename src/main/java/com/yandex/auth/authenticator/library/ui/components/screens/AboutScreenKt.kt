package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.yandex.auth.authenticator.library.di.keyViewModel
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.library.ui.components.LocalActivity
import com.yandex.auth.authenticator.library.ui.components.controls.DebugClickable
import com.yandex.auth.authenticator.library.ui.components.controls.KeyBackHandler
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.components.controls.KeyScaffold
import com.yandex.auth.authenticator.library.ui.components.controls.rememberKeyScaffoldState
import com.yandex.auth.authenticator.library.ui.components.controls.Logo
import com.yandex.auth.authenticator.library.ui.components.controls.StatusBar
import com.yandex.auth.authenticator.library.ui.components.controls.TitleToolbar
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel

/**
 * Callers must always supply coordinator because it has no default. The default view model is
 * built from it through keyViewModel, so a test or preview can pass its own view model instead.
 */
@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    coordinator: BackupCoordinator,
    viewModel: SettingsScreenViewModel = keyViewModel { settingsScreenViewModel.create(coordinator) },
) {
    // The initial value is null, so no snackbar appears before the flow emits. Null always means
    // no message is pending.
    val message by viewModel.snackbarSignal.collectAsStateWithLifecycle(null)
    val scaffoldState = rememberKeyScaffoldState()
    val activity = LocalActivity.current
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()

    // The effect is keyed on message, so it restarts for each new message. onSnackBarShown is
    // called only after showSnackbar returns, so the view model clears the signal once the host
    // has finished with it.
    LaunchedEffect(message) {
        message?.let {
            scaffoldState.snackbarHostState.showSnackbar(it)
            viewModel.onSnackBarShown()
        }
    }

    // System back and the toolbar's left button both call onBack, so both ways out of the screen
    // behave identically.
    KeyBackHandler(onBack = viewModel::onBack)
    StatusBar {
        KeyScaffold(
            modifier = modifier
                .fillMaxWidth()
                .safeDrawingPadding(),
            scaffoldState = scaffoldState,
            topBar = {
                TitleToolbar(
                    R.string.yandex_key_about,
                    onLeftButtonClick = viewModel::onBack,
                )
            },
            backgroundColor = ExtendedTheme.colors.genericBackground,
        ) {
            // The activity read from LocalActivity is captured in the click lambda, letting the
            // view model act on a settings item in that activity's context.
            AboutContent(
                buildDate = viewModel.buildDate,
                copyrightYear = viewModel.copyrightYear,
                loading = isLoading,
                onSettingClick = { viewModel.onSettingsClick(activity, it) },
                onLogoSecretClick = viewModel::copySupportInfoToClipboard,
                onExperimentsClick = viewModel::openExperiments,
            )
        }
    }
}

@Composable
private fun AboutContent(
    modifier: Modifier = Modifier,
    buildDate: String,
    copyrightYear: String,
    loading: Boolean,
    onSettingClick: (SettingsScreenViewModel.SettingsItem) -> Unit,
    onLogoSecretClick: () -> Unit,
    onExperimentsClick: () -> Unit,
) {
    // Padding of 24.dp is applied after safeDrawingPadding, so the content sits 24.dp inside the
    // system insets rather than overlapping them.
    Column(
        modifier = modifier
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = RectangleShape,
            )
            .safeDrawingPadding()
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives CentralContent all the height left after PoliciesContent is measured.
        // This pushes the policies block to the bottom and centres the logo and texts in the
        // remaining space.
        CentralContent(
            modifier = Modifier.weight(1f),
            buildDate = buildDate,
            loading = loading,
            onLogoSecretClick = onLogoSecretClick,
        )
        PoliciesContent(
            copyrightYear = copyrightYear,
            onSettingClick = onSettingClick,
            onExperimentsClick = onExperimentsClick,
        )
    }
}

@Composable
private fun CentralContent(
    modifier: Modifier,
    buildDate: String,
    loading: Boolean,
    onLogoSecretClick: () -> Unit,
) {
    // mergeDescendants makes accessibility services treat the logo area, version and date as a
    // single node read together.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) { },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Hidden debug click on the logo area
        DebugClickable(
            onActivate = onLogoSecretClick
        ) {
            // While loading, the progress indicator replaces the logo inside the same
            // DebugClickable, so the area stays in place with the same 24.dp padding.
            if (loading) {
                KeyProgressIndicator(
                    modifier = Modifier
                        .padding(24.dp)
                        .size(44.dp),
                )
            } else {
                Logo(modifier = Modifier.padding(24.dp))
            }
        }
        // The version text is passed into the formatted string resource as its argument; the build
        // date below comes from the view model instead.
        Text(
            text = stringResource(R.string.yandex_key_about_version, "4.6.4"),
            color = ExtendedTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedTheme.textStyles.subtitle,
        )
        Text(
            text = stringResource(R.string.yandex_key_about_date, buildDate),
            color = ExtendedTheme.colors.primaryText,
            textAlign = TextAlign.Center,
            style = ExtendedTheme.textStyles.subtitle,
        )
    }
}

@Composable
private fun PoliciesContent(
    modifier: Modifier = Modifier,
    copyrightYear: String,
    onSettingClick: (SettingsScreenViewModel.SettingsItem) -> Unit,
    onExperimentsClick: () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = ExtendedTheme.colors.genericBackground,
                shape = ExtendedTheme.shapes.sheet
            ),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val experimentsSource = remember { MutableInteractionSource() }
        SettingsItemContent(
            item = SettingsScreenViewModel.SettingsItem.LICENCE_AGREEMENT,
            onClick = onSettingClick,
        )
        // The divider appears only between the two items. Its 60.dp start indent leaves its
        // leading part empty.
        Divider(startIndent = 60.dp)
        // Both rows share onSettingClick and differ only in the SettingsItem value passed, so the
        // view model decides what each one opens.
        SettingsItemContent(
            item = SettingsScreenViewModel.SettingsItem.PRIVACY_POLICY,
            onClick = onSettingClick,
        )
        // Clicking the copyright line opens the experiments screen, without a ripple
        Text(
            modifier = Modifier
                .padding(top = 16.dp, bottom = 8.dp)
                .clickable(
                    interactionSource = experimentsSource,
                    indication = null,
                    onClick = { onExperimentsClick() },
                ),
            text = stringResource(R.string.yandex_key_about_copyright, copyrightYear),
            color = ExtendedTheme.colors.subtitleText,
            textAlign = TextAlign.Center,
            style = ExtendedTheme.textStyles.cellSubtitle,
        )
    }
}
