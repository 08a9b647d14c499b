// Stand-in for the sign-in service's in-app pushes (part of the sign-in stand-in): never signed in, so no push is shown.
package com.yandex.auth.browser.impl

import com.yandex.auth.browser.api.PassportInAppPushesInitializer
import javax.inject.Inject
import javax.inject.Provider

internal class PassportInAppPushesInitializerImpl @Inject constructor() : PassportInAppPushesInitializer {

    /** The activities no push may show over; kept, though the stand-in shows none. */
    var forbiddenActivitiesProvider: Provider<*>? = null
        private set

    override fun init(forbiddenActivitiesProvider: Provider<*>) {
        this.forbiddenActivitiesProvider = forbiddenActivitiesProvider
    }
}
