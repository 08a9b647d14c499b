/*
 * Registers a launcher for passport's account deletion screen, wrapping the callback in
 * PassportDeleteCallback. It returns a wrapper that converts the browser's AccountUid to
 * passport's PassportUid at launch.
 */
package com.yandex.auth.browser.impl.result

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.api.result.PassportResultRegistrar
import com.yandex.auth.browser.impl.account.PassportAccountInternalUtils

/** Registers the account deletion screen; the uid is turned into passport's on each launch. */
internal class DeleteAccountRegistrar(
    private val contract: ActivityResultContract<*, *>,
    private val callback: ActivityResultCallback<*>?,
) : PassportResultRegistrar<AccountUid> {

    /**
     * The registration is made once here and is shared by every later launch of the returned
     * wrapper.
     */
    @Suppress("UNCHECKED_CAST")
    override fun register(caller: ActivityResultCaller): PassportResultLauncher<AccountUid> {
        val impl = PassportResultLauncherImpl<Any?, Any?>(
            contract,
            PassportDeleteCallback(callback as ActivityResultCallback<Any>),
            caller,
        )
        return object : PassportResultLauncher<AccountUid> {
            override fun launch(input: AccountUid) {
                // The conversion keeps the numeric uid and maps PRODUCTION or TESTING to
                // passport's matching environment constant.
                impl.launch(PassportAccountInternalUtils.toExternal(input))
            }

            override fun unregister() {
                impl.unregister()
            }
        }
    }
}
