/*
 * Starts an auth-token request when a broadcast arrives. On receipt the receiver unregisters
 * itself from the context it was built with. It then calls AccountManager.getAuthToken with values
 * read from the pending callback's request data, and passes a new callback built from the same
 * data.
 */
package com.yandex.quasar.ble

import android.accounts.Account
import android.accounts.AccountManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.yandex.browser.ComponentsUsage
import org.chromium.net.HttpNegotiateAuthenticator

class AuthTokenBroadcastReceiver(
    private val tokenCallback: HttpNegotiateAuthenticator.GetTokenCallback,
    private val context: Context
) :
    BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        ComponentsUsage.setComponentsUsed()
        // Unregistering first means the receiver acts on only one broadcast.
        this.context.unregisterReceiver(this)
        val data = tokenCallback.mRequestData
        // Each cast throws ClassCastException if the field holds another type.
        val accountManager = data.sum as AccountManager
        accountManager.getAuthToken(
            data.singleSample as Account,
            data.redundantCount as String,
            data.yandexFiniteSum as Bundle,
            true,
            HttpNegotiateAuthenticator.GetTokenCallback(tokenCallback.outer, data, 0),
            null
        )
    }
}
