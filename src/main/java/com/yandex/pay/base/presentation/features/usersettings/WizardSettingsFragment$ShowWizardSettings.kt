package com.yandex.pay.base.presentation.features.usersettings

import android.content.Context
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.view.`PendingValue$$ExternalSyntheticOutline0`
import androidx.work.EnumUnboxingLocalUtility
import com.yandex.onboarding.PopupQueueManagerLambda
import com.yandex.pay.core.mvi.components.IntentContext

/**
 * Kind 14 of the merged com.yandex.pay.core.mvi.components.YPayStore1 (showWizardSettings), moved
 * here beside its creator (WizardSettingsFragment) with the body unchanged.
 */
class `WizardSettingsFragment$ShowWizardSettings`(
    private val second: Any?,
    private val parentScope: Any?,
) : suspend (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? = showWizardSettings(receiver as IntentContext<Any?, Any?>)

    private suspend fun showWizardSettings(context: IntentContext<Any?, Any?>) {
        val model = second as WizardSettingsViewModel
        val sessionId = model.sessionId.value
        val sessionItem = WizardSettingsItem.Item(
            WizardSettingsItem.Id.SESSION_ID,
            "Session ID",
            sessionId,
            `PendingValue$$ExternalSyntheticOutline0`.m("session_id=", sessionId),
        )
        // A missing form id is shown as "Empty!" but sent as "form_id=null".
        val formItem = WizardSettingsItem.Item(
            WizardSettingsItem.Id.FORM_ID,
            "Form ID",
            model.formIdHolder.formId ?: "Empty!",
            "form_id=" + (model.formIdHolder.formId ?: "null"),
        )
        val hostContext = parentScope as Context
        // The displayed value has a space before the parenthesis and the parameter has none. For
        // example, package "a.b" at version "1.0" gives "a.b (1.0)" and "host_app=a.b(1.0)".
        val hostApp = EnumUnboxingLocalUtility.concatFour(
            hostContext.packageName,
            " (",
            hostContext.packageManager.getPackageInfo(hostContext.packageName, 0).versionName,
            ")",
        )
        val hostAppParam = `ZoomStateImpl$$ExternalSyntheticOutline0`.m_2(
            "host_app=",
            hostContext.packageName,
            "(",
            hostContext.packageManager.getPackageInfo(hostContext.packageName, 0).versionName,
            ")",
        )
        val hostItem = WizardSettingsItem.Item(WizardSettingsItem.Id.HOST_APP, "Host owner:", hostApp, hostAppParam)
        // Manifest meta-data is returned only when flag 128 (PackageManager.GET_META_DATA) is
        // passed.
        val apiLevel = hostContext.packageManager.getApplicationInfo(hostContext.packageName, 128).metaData
            .getInt("com.yandex.pay.VERSION")
        // For example, api level 5 gives "2.14.0 (api level 5)" and
        // "sdk_version=2.14.0(api_level=5)".
        val sdkItem = WizardSettingsItem.Item(
            WizardSettingsItem.Id.SDK_VERSION,
            "Sdk version:",
            `PendingValue$$ExternalSyntheticOutline0`.m(apiLevel, "2.14.0 (api level ", ")"),
            `PendingValue$$ExternalSyntheticOutline0`.m(apiLevel, "sdk_version=2.14.0(api_level=", ")"),
        )
        context.reducer(PopupQueueManagerLambda(sessionItem, formItem, hostItem, sdkItem, 13))
    }
}
