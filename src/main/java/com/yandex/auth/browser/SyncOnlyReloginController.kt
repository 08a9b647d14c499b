/*
 * Runs one passport login at a time for sync relogin. The launcher field marks a login in flight:
 * start registers a launcher and launches it, and passport's answer or stop clears it.
 */
package com.yandex.auth.browser

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.ActivityResultCallback
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.auth.browser.api.result.LoginProperties
import com.yandex.auth.browser.api.result.PassportLoginResult
import com.yandex.auth.browser.api.result.PassportResultLauncher
import com.yandex.auth.browser.impl.account.InternalAccountUidFactory
import com.yandex.auth.browser.utils.PassportLoginSource
import com.yandex.browser.sync.SyncReloginController

/**
 * Relogin when sync runs without profile login: opens passport's login for the account named in
 * the extras and runs the callback once passport answers.
 */
class SyncOnlyReloginController(
    private val passportApiFacade: PassportApiFacadeJava,
    private val accountUidFactory: InternalAccountUidFactory,
) : SyncReloginController {

    /**
     * Non-null exactly while a login launched here has neither answered nor been stopped.
     */
    private var launcher: PassportResultLauncher<LoginProperties>? = null

    override fun isReloginInProgress(): Boolean = launcher != null

    override fun startReloginFromActivity(
        activity: AppCompatActivity,
        dynamicKeyData: Bundle?,
        onAccountUpdatedCallback: Runnable,
    ) {
        // A relogin already running is left alone, and this call's callback is never run.
        if (launcher != null) return
        // Missing extras give a null uid in the login properties.
        val uid = dynamicKeyData?.let { accountUidFactory.getFromExtras(it) }
        val callback = ActivityResultCallback<PassportLoginResult> {
            // Cleared before the callback runs, so the callback may start another relogin.
            launcher = null
            onAccountUpdatedCallback.run()
        }
        val registered = passportApiFacade.createLoginRegistrar(callback).register(activity)
        // Stored before launch, so isReloginInProgress is true as soon as the login opens.
        launcher = registered
        registered.launch(LoginProperties(PassportLoginSource.makeLoginSource("relogin"), uid))
    }

    override fun stopReloginFromActivity(activity: AppCompatActivity) {
        launcher?.unregister()
        launcher = null
    }
}
