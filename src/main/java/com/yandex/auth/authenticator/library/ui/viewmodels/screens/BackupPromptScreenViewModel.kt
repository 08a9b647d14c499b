/*
 * Drives a prompt screen that asks the user to create a backup. The screen type comes from the
 * saved navigation arguments and is turned into title, subtitle and button string resources, which
 * are exposed as state. Each button handler logs a tap event before it navigates.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens

import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.navigation.Navigator
import com.yandex.auth.authenticator.navigation.Screen
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class BackupPromptScreenViewModel(
    private val navigator: Navigator,
    savedStateHandle: SavedStateHandle,
    private val reporter: IMetricaReporter,
) : ViewModel() {

    /**
     * Reads the "type" argument as a string and converts it with valueOf, so a name that matches
     * no enum constant throws. A missing argument falls back to ACCOUNT_ADDED, and Lazily means
     * the conversion runs only once the state is first collected.
     */
    private val type: StateFlow<Screen.BackupPrompt.Type> = savedStateHandle
        .getStateFlow("type", "ACCOUNT_ADDED")
        .map { Screen.BackupPrompt.Type.valueOf(it) }
        .stateIn(viewModelScope, SharingStarted.Lazily, Screen.BackupPrompt.Type.ACCOUNT_ADDED)

    /**
     * Emits Initial until the first collector starts the upstream, then one Running value for the
     * current type.
     */
    val state: StateFlow<UiState> = type
        .map {
            when (it) {
                Screen.BackupPrompt.Type.ACCOUNT_ADDED -> {
                    UiState.Running(
                        title = R.string.yandex_key_backup_prompt_account_added_title,
                        subtitle = R.string.yandex_key_backup_prompt_account_added_subtitle,
                        button = R.string.yandex_key_settings_backup_create,
                    )
                }
                // These two types share one title and subtitle, and only ACCOUNT_ADDED has its own
                // wording; every type uses the same create-backup button.
                Screen.BackupPrompt.Type.APP_LAUNCH, Screen.BackupPrompt.Type.MIGRATION_COMPLETE -> {
                    UiState.Running(
                        title = R.string.yandex_key_backup_prompt_app_enter_title,
                        subtitle = R.string.yandex_key_backup_prompt_app_enter_subtitle,
                        button = R.string.yandex_key_settings_backup_create,
                    )
                }
            }
        }
        .stateIn(viewModelScope, SharingStarted.Lazily, UiState.Initial)

    /**
     * Logs a CREATE_BACKUP tap, then navigates to the phone-number entry screen with the flags
     * passed as they stand.
     */
    fun onBackup() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.CREATE_BACKUP))
        navigator.navigateTo(
            Screen.EnterPhoneNumber(true, false),
            true
        )
    }

    /**
     * Logs a CLOSE tap and pops back to the navigator's root rather than to the previous screen.
     */
    fun onClose() {
        reporter.log(MetricaEvents.ButtonTapped(MetricaEvents.ButtonTapped.ButtonType.CLOSE))
        navigator.popToRoot()
    }

    sealed interface UiState {

        object Initial : UiState

        data class Running(
            @param:StringRes val title: Int,
            @param:StringRes val subtitle: Int,
            @param:StringRes val button: Int,
        ) : UiState
    }

    interface Factory {

        fun create(savedStateHandle: SavedStateHandle): BackupPromptScreenViewModel
    }
}
