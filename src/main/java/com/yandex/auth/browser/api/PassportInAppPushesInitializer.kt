package com.yandex.auth.browser.api

import javax.inject.Provider

/** Sets up the sign-in service's in-app pushes at start-up, with the activities they must not show over. */
interface PassportInAppPushesInitializer {
    fun init(forbiddenActivitiesProvider: Provider<*>)
}
