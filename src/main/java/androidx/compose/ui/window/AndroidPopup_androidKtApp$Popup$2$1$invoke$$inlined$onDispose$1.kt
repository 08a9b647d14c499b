package androidx.compose.ui.window

import androidx.activity.compose.ActivityResultLauncherHolder
import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.ViewModelStore
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.MutablePermissionState
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetViewModel
import com.yandex.smartcamera.compose.permissions.PermissionState

/**
 * The dispose result the app's effects hand back under compose-ui's name (renamed: the library
 * holds a class of that name): it undoes what the effect set up for [target]. Kind 1 unregisters
 * the launcher of an ActivityResultLauncherHolder; kinds 10 and 17 detach the launcher from a
 * permission state; kinds 12 and 13 dispose an accessory sheet view model; kind 15 clears a
 * ViewModelStore.
 */
class `AndroidPopup_androidKtApp$Popup$2$1$invoke$$inlined$onDispose$1`(
    private val target: Any,
    private val kind: Int,
) : DisposableEffectResult {

    @OptIn(ExperimentalPermissionsApi::class)
    override fun dispose() {
        when (kind) {
            1 -> (target as ActivityResultLauncherHolder<*>).unregister()
            10 -> (target as MutablePermissionState).launcher = null
            15 -> (target as ViewModelStore).clear()
            17 -> (target as PermissionState).launcher = null
            else -> (target as AccessorySheetViewModel).onDispose()
        }
    }
}
