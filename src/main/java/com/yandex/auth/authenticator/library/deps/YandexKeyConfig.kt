/*
 * Holds the configuration the host sets for the library; every Boolean switch defaults to false,
 * the environment to PRODUCTION and the push service type to fcm.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.push.PushServiceType

data class YandexKeyConfig(
    val allowToShowRateUsDialog: Boolean = false,
    val passportEnvironment: PassportEnvironment = PassportEnvironment.PRODUCTION,
    val settingsConfig: SettingsConfig = SettingsConfig(),
    val pushSubscriptionsEnabled: Boolean = false,
    val picturesEnabled: Boolean = false,
    val pollingEnabled: Boolean = false,
    val pushServiceType: PushServiceType = PushServiceType.fcm,
)
