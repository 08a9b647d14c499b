package com.yandex.auth.authenticator.library.entry_point

import android.content.ServiceConnection

/**
 * Binds and unbinds the authentication service used in the Code Integration Scenario.
 *
 * Example:
 * val authenticationServiceBinder = object : AuthenticationServiceBinder {
 *     override fun bind(serviceConnection: ServiceConnection) {
 *         applicationContext.bindService(mainUserServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
 *     }
 *     override fun unbind(serviceConnection: ServiceConnection) {
 *         applicationContext.unbindService(serviceConnection)
 *     }
 * }
 */
public interface AuthenticationServiceBinder {
    /**
     * Receives the connection that should get the service. The implementation chooses the intent
     * and flags.
     */
    public fun bind(serviceConnection: ServiceConnection)

    /**
     * Android requires the same connection instance that was passed to bind.
     */
    public fun unbind(serviceConnection: ServiceConnection)
}
