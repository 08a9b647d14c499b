/*
 * Builds the activity-result contract for the portal login flow and passes plain and for-result
 * launches on to PortalLoginFlowActivity. The contract turns launch params into an intent through
 * AccountManagerLaunchUtils. It reads the returned intent back as Success with a uid, or as
 * Failure.
 */
package com.yandex.auth.browser.launcher.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.account.AccountUidFactory
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchParams
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLaunchResult
import com.yandex.browser.portal.auth.api.login.activity.`PortalLoginFlowActivityLaunchResult$Failure`
import com.yandex.browser.portal.auth.api.login.activity.`PortalLoginFlowActivityLaunchResult$Success`
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityLauncher

/** Starts the portal login flow activity; its result is the uid that signed in, if any. */
class PortalLoginFlowActivityLauncherImpl(
    private val accountUidFactory: AccountUidFactory,
) : PortalLoginFlowActivityLauncher {

    override fun createContract(): ActivityResultContract<PortalLoginFlowActivityLaunchParams, PortalLoginFlowActivityLaunchResult> =
        object : ActivityResultContract<PortalLoginFlowActivityLaunchParams, PortalLoginFlowActivityLaunchResult>() {
            override fun createIntent(context: Context, input: PortalLoginFlowActivityLaunchParams): Intent =
                AccountManagerLaunchUtils.toIntent(input, context)

            override fun parseResult(resultCode: Int, intent: Intent?): PortalLoginFlowActivityLaunchResult {
                // A uid is looked up only when the result code is RESULT_OK and the intent carries
                // extras. A cancelled result, a missing intent or missing extras all give null
                // here.
                val uid = intent?.extras?.takeIf { resultCode == Activity.RESULT_OK }
                    ?.let { accountUidFactory.getFromExtras(it) }
                // A null uid, whether from the checks above or from getFromExtras, maps to the
                // Failure singleton, so a Success always carries a uid.
                return if (uid != null) `PortalLoginFlowActivityLaunchResult$Success`(uid)
                else `PortalLoginFlowActivityLaunchResult$Failure`.INSTANCE
            }
        }

    override fun launch(context: Context, params: PortalLoginFlowActivityLaunchParams) {
        PortalLoginFlowActivity.launch(context, params)
    }

    /**
     * The cast below is unchecked because generic types are erased, so it does not verify the
     * launcher's input type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun launchForResult(launcher: ActivityResultLauncher<*>, params: PortalLoginFlowActivityLaunchParams) {
        PortalLoginFlowActivity.launchForResult(launcher as ActivityResultLauncher<PortalLoginFlowActivityLaunchParams>, params)
    }
}
