/*
 * Adapts UserAgentProvider to a nullable String function, querying it again on every call.
 */
package com.yandex.smartcamera.search2.di

import com.yandex.smartcam.network.UserAgentProvider

class UserAgentSupplier(private val provider: UserAgentProvider) : () -> String? {
    override fun invoke(): String? = provider.getUserAgent()
}
