/*
 * Lets the user choose how app data is protected: by a master password or by device protection
 * through biometry. A master password click goes straight to the security coordinator. A device
 * protection click reads the current biometry status. It then either shows a biometric prompt, or
 * publishes a dialog descriptor that the UI renders and answers through onDialogResult. Once
 * monitorBiometryStatus is called, the exposed biometry status is refreshed each time the activity
 * resumes.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens.security

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.di.ViewModelScoped
import com.yandex.auth.authenticator.library.navigation.Navigator
import com.yandex.auth.authenticator.library.security.Biometry
import com.yandex.auth.authenticator.library.ui.components.controls.DialogDescriptor
import com.yandex.auth.authenticator.security.DataProtectionManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@ViewModelScoped
class ProtectionTypeSelectionScreenViewModel(
    private val navigator: Navigator,
    internal val biometry: Biometry,
    private val dataProtectionManager: DataProtectionManager,
    private val securityCoordinator: SecurityCoordinator
) : ViewModel() {

    /**
     * Holds at most one pending dialog, and null means none is shown. The notify methods set it,
     * and onDialogResult resets it to null.
     */
    private val mutableDialog = MutableStateFlow<DialogDescriptor<DialogType>?>(null)
    val dialog: StateFlow<DialogDescriptor<DialogType>?> = mutableDialog.asStateFlow()

    /**
     * Seeded once at construction and left at that value until monitorBiometryStatus starts
     * refreshing it.
     */
    internal val mutableBiometryStatus = MutableStateFlow(biometry.getAvailabilityStatus())
    val biometryStatus: StateFlow<Biometry.Status> = mutableBiometryStatus.asStateFlow()

    private var biometryMonitor: Job? = null

    fun onBack() {
        // Do nothing
    }

    fun onMasterPasswordClick() {
        securityCoordinator.start(SecurityCoordinator.Mode.SetMasterPassword(initial = true), null)
    }

    fun onDeviceProtectionClick(activity: FragmentActivity) {
        // Reads the status fresh at click time instead of from mutableBiometryStatus, so the
        // choice is right even if monitoring was never started.
        when (biometry.getAvailabilityStatus()) {
            Biometry.Status.ENABLED -> enableBiometry(activity)
            Biometry.Status.DISABLED -> notifyOnDeviceProtectionDisabledness()
            Biometry.Status.UNAVAILABLE -> notifyOnDeviceProtectionUnavailability()
        }
    }

    private fun enableBiometry(activity: FragmentActivity) {
        // Runs in the activity's lifecycleScope, so the prompt coroutine is cancelled with the
        // activity rather than outliving it.
        activity.lifecycleScope.launch {
            when (biometry.showPrompt(activity)) {
                is Biometry.PromptResult.Confirmed -> {
                    // Only a confirmed prompt switches the protection and leaves the screen.
                    // Failed and Cancelled leave everything unchanged.
                    dataProtectionManager.replaceMasterPasswordWithDeviceProtection()
                    navigator.popToRoot()
                }
                is Biometry.PromptResult.Failed -> {
                    // No-op
                }
                is Biometry.PromptResult.Cancelled -> {
                    // No-op
                }
            }
        }
    }

    fun monitorBiometryStatus(activity: FragmentActivity) {
        biometryMonitor = viewModelScope.launch {
            // Runs the block on every entry into RESUMED, such as returning from Settings, so a
            // lock-screen change made there is picked up. It suspends until the lifecycle is
            // destroyed.
            activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                mutableBiometryStatus.value = biometry.getAvailabilityStatus()
            }
        }
    }

    fun openSettings(activity: FragmentActivity) {
        // Tries the biometry-specific settings screen first and falls back to general settings if
        // that launch throws. A failure of the fallback is swallowed, so this method never throws.
        try {
            activity.startActivity(biometry.openSettingsIntent())
        } catch (ignore: Exception) {
            try {
                activity.startActivity(Intent(ACTION_SETTINGS))
            } catch (ignore: Throwable) {
                // Do nothing
            }
        }
    }

    private fun notifyOnDeviceProtectionDisabledness() {
        mutableDialog.value = DialogDescriptor(
            type = DialogType.DEVICE_PROTECTION_DISABLEDNESS,
            title = R.string.yandex_key_verification_disabled_title,
            message = R.string.yandex_key_verification_disabled_text,
            confirmTitle = R.string.yandex_key_go_to_settings_button_short_title,
            declineTitle = android.R.string.cancel
        )
    }

    private fun notifyOnDeviceProtectionUnavailability() {
        // Differs from the disabled-protection dialog only in its title and message texts.
        mutableDialog.value = DialogDescriptor(
            type = DialogType.DEVICE_PROTECTION_DISABLEDNESS,
            title = R.string.yandex_key_unsupported_device_title,
            message = R.string.yandex_key_unsupported_device_text,
            confirmTitle = R.string.yandex_key_go_to_settings_button_short_title,
            declineTitle = android.R.string.cancel
        )
    }

    /**
     * Either dialog type opens Settings only when confirmed, so a decline just dismisses. The
     * dialog is cleared in every case, after any Settings launch.
     */
    fun onDialogResult(activity: FragmentActivity, type: DialogType, confirmed: Boolean) {
        when (type) {
            DialogType.DEVICE_PROTECTION_UNAVAILABILITY,
            DialogType.DEVICE_PROTECTION_DISABLEDNESS -> if (confirmed) openSettings(activity)
        }
        mutableDialog.value = null
    }

    enum class DialogType {
        DEVICE_PROTECTION_UNAVAILABILITY,
        DEVICE_PROTECTION_DISABLEDNESS
    }

    private companion object {
        /**
         * The standard Android system settings action, used only as the fallback in openSettings.
         */
        const val ACTION_SETTINGS = "android.settings.SETTINGS"
    }
}
