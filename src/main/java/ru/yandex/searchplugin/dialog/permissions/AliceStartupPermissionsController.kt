package ru.yandex.searchplugin.dialog.permissions

import android.app.Activity
import com.yandex.alice.assistant.AssistantWizard
import com.yandex.android.permissions.PermissionHelper

/**
 * What the dialog screen asks for when it starts: the microphone, and location unless the app is
 * the device's assistant.
 */
class AliceStartupPermissionsController(
    @JvmField val mActivity: Activity,
    @JvmField val mAssistantWizard: AssistantWizard,
) {
    companion object {
        @JvmField
        val PERMISSIONS_WITHOUT_LOCATION: Array<String> = PermissionHelper.MICROPHONE

        @JvmField
        val ALL_PERMISSIONS: Array<String> = PermissionHelper.MICROPHONE + PermissionHelper.LOCATION_FOREGROUND
    }
}
