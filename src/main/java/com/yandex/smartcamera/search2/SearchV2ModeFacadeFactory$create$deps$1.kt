package com.yandex.smartcamera.search2

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.smartcam.ApplicationInfoProviderImpl
import com.yandex.smartcam.LoginController
import com.yandex.smartcam.network.UserAgentProvider
import javax.inject.Provider

/**
 * The dependencies that SearchV2ModeFacadeFactory.create hands to the search screen's component,
 * read from the factory once, when create builds them. The casts throw if the factory holds
 * another type.
 */
@Suppress("UNCHECKED_CAST")
class `SearchV2ModeFacadeFactory$create$deps$1`(
    @JvmField val `this$0`: SearchV2ModeFacadeFactory,
) : SearchV2Deps {
    @JvmField
    val userAgentProvider = `this$0`.userAgentProvider as UserAgentProvider?
    override val loginController = `this$0`.loginController as () -> LoginController?
    override val appInfoProvider = `this$0`.appInfoProvider as ApplicationInfoProviderImpl
    override val okHttpClientFactory = `this$0`.okHttpClientFactory as Provider<*>
    override val speechKitInitailizer = `this$0`.speechKitInitailizer as () -> Unit
    @JvmField
    val imageManager =
        `this$0`.imageManagerProvider as `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`?
}
