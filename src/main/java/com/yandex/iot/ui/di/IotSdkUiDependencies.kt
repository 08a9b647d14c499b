/*
 * Bundles the collaborators that the IoT UI layer needs into one immutable value that is passed
 * around as a whole. The first ten constructor parameters have no default and must always be
 * supplied. The remaining nine have defaults: either freshly built empty providers or the `EMPTY`
 * constants of their types, so a caller names only what it actually supports. Because it is a data
 * class, `copy` can swap a single dependency while keeping the rest, and equality compares every
 * field.
 */
package com.yandex.iot.ui.di

import com.yandex.browser.iot.ui.IotAuthorizationUiApiJavaCompat
import com.yandex.browser.iot.ui.IotExternalUrlHandler
import com.yandex.browser.iot.ui.IotPaymentDialogInterface
import com.yandex.browser.iot.ui.IotPaywallLauncherStub
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature
import com.yandex.iot.enrollment.js.YandexIoDeviceIdProvider
import com.yandex.iot.interfaces.div.paywall.EmptyDivPaywallDependenciesProvider
import com.yandex.iot.interfaces.gifts.EmptyGiftsDependenciesProvider
import com.yandex.iot.interfaces.messenger.ChatFragmentProvider
import com.yandex.iot.javacompat.internal.AliceLauncherJavaImpl
import com.yandex.iot.javacompat.internal.MessengerCallApiJavaImpl
import com.yandex.iot.javacompat.internal.MessengerLauncherJavaImpl
import com.yandex.iot.music.js.MusicStateProducer
import com.yandex.iot.music.js.MusicUiPlayerStarter
import com.yandex.iot.web.domain.DefaultWebInterfaceProvider
import com.yandex.iot.web.domain.IotFeatureProvider
import com.yandex.iot.web.interfaces.EmptyJsApiHandlers
import com.yandex.iot.cherry.capabilities.SatelliteOnboardingStarter
import com.yandex.iot.glagol.js.GlagolDiscovery

/**
 * `webInterfaceProvider` is the only nullable field, so readers must handle its absence. The two
 * `Empty…Provider()` defaults are evaluated on each constructor call that omits them, so separate
 * instances never share those objects.
 */
data class IotSdkUiDependencies(
    val authorizationUiApi: IotAuthorizationUiApiJavaCompat,
    val aliceLauncher: AliceLauncherJavaImpl,
    val messengerLauncher: MessengerLauncherJavaImpl,
    val messengerCallApi: MessengerCallApiJavaImpl,
    val paymentDialogInterface: IotPaymentDialogInterface,
    val paywallLauncher: IotPaywallLauncherStub,
    val externalUrlHandler: IotExternalUrlHandler,
    val chatFragmentProvider: ChatFragmentProvider,
    val webInterfaceProvider: DefaultWebInterfaceProvider?,
    val jsApiHandlers: EmptyJsApiHandlers,
    val divPaywallDependenciesProvider: EmptyDivPaywallDependenciesProvider = EmptyDivPaywallDependenciesProvider(),
    val giftsDependenciesProvider: EmptyGiftsDependenciesProvider = EmptyGiftsDependenciesProvider(),
    val musicStateProducer: MusicStateProducer = MusicStateProducer.EMPTY,
    val musicUiPlayerStarter: MusicUiPlayerStarter = MusicUiPlayerStarter.EMPTY,
    val iotFeatureProvider: IotFeatureProvider = IotFeatureProvider.EMPTY,
    val voiceEnrollmentFeature: VoiceEnrollmentFeature = VoiceEnrollmentFeature.EMPTY,
    val satelliteOnboardingStarter: SatelliteOnboardingStarter = SatelliteOnboardingStarter.EMPTY,
    val yandexIoDeviceIdProvider: YandexIoDeviceIdProvider = YandexIoDeviceIdProvider.EMPTY,
    val glagolDiscovery: GlagolDiscovery = GlagolDiscovery.EMPTY
)
