/*
 * Renders the settings screen body as a composable function object that takes inner padding and
 * uses the state holders and view models passed to its constructor. While the loading flag is true
 * it shows only a centred progress indicator. Otherwise it reads each State's current value and
 * hands the values, together with callbacks into the two view models, to SettingsContent. Because
 * the States are read during composition, a change in any of them recomposes the body.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.yandex.auth.authenticator.library.ui.components.controls.KeyProgressIndicator
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel
import com.yandex.auth.authenticator.ui.items.AppTheme

/**
 * It holds State objects rather than plain values, so each invocation reads the latest value; the
 * activity is kept only to pass it on to onSettingsClick.
 */
private class SettingsScreenBodyContent(
    private val settingsSections: List<SettingsScreenViewModel.SettingsSection>,
    private val settingsViewModel: SettingsScreenViewModel,
    private val themeViewModel: ThemeViewModel,
    private val selectFileLauncher: ManagedActivityResultLauncher<String, Uri?>,
    private val isLoading: State<Boolean>,
    private val appTheme: State<AppTheme>,
    private val isCreateBackupButtonEnabled: State<Boolean>,
    private val isMasterPasswordSet: State<Boolean>,
    private val isDeviceProtectionSet: State<Boolean>,
    private val isApplyTimeShiftSet: State<Boolean>,
    private val activity: FragmentActivity
) {

    @Composable
    operator fun invoke(innerPaddings: PaddingValues) {
        // The scroll state is remembered before the branch, at the same position in both cases, so
        // one scroll state persists while the body switches between loading and content.
        val settingsScrollState = rememberScrollState()

        if (isLoading.value) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPaddings),
                contentAlignment = Alignment.Center
            ) {
                KeyProgressIndicator(modifier = Modifier.size(44.dp))
            }
        } else {
            SettingsContent(
                scrollState = settingsScrollState,
                settingsSections = settingsSections,
                selectedTheme = appTheme.value,
                isCreateBackupButtonEnabled = isCreateBackupButtonEnabled.value,
                isMasterPasswordSet = isMasterPasswordSet.value,
                isDeviceProtectionOn = isDeviceProtectionSet.value,
                deviceProtectionEnabled = settingsViewModel.isDeviceProtectionAvailable(),
                isShiftApplied = isApplyTimeShiftSet.value,
                onThemeClick = themeViewModel::setTheme,
                onSettingClick = { settingsViewModel.onSettingsClick(activity, it) },
                selectFileLauncher = selectFileLauncher
            )
        }
    }

}
