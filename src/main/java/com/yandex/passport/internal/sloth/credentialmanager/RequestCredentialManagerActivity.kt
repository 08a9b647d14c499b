package com.yandex.passport.internal.sloth.credentialmanager

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import com.yandex.browser.ComponentsUsage
import com.yandex.passport.internal.di.DaggerWrapper
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

/**
 * An activity to attach to and handle invocations of [CredentialManagerInterface.request] and [CredentialManagerInterface.save]
 */
class RequestCredentialManagerActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so it runs ahead of anything the base activity does on
        // creation.
        ComponentsUsage.setComponentsUsed()
        super.onCreate(savedInstanceState)

        // This is the same process-wide instance whose request and save use the attached activity.
        DaggerWrapper.getPassportProcessGlobalComponent().credentialManagerInterface.let {
            it.attachToActivity(this)
            // Keeps a job running for as long as the activity's lifecycle is alive
            lifecycle.coroutineScope.launch { awaitCancellation() }
        }
    }
}
