package com.yandex.smartcamera.search2

import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.LoginController
import javax.inject.Provider

/**
 * What the search screen takes from its host. SearchV2ModeFacadeFactory.create hands it on.
 */
interface SearchV2Deps {
    /** Gives the current login controller, null where the host has none. */
    val loginController: () -> LoginController?
    val appInfoProvider: ApplicationInfoProviderImpl
    val okHttpClientFactory: Provider<*>
    val speechKitInitailizer: () -> Unit
}
