/*
 * Supplies one dependency from the IotSdkUiDependencies module per Dagger Factory instance, with
 * the integer id given at construction choosing which module getter get() calls. One class serves
 * nineteen dependencies: ids 0 through 17 each map to a named getter, and every other id falls
 * through to the device id provider. Instances share no state beyond the module reference, and
 * get() keeps no cached result, so every call goes back to the module and returns whatever its
 * getter produces that time.
 */
package com.yandex.iot.ui.di;

import com.yandex.browser.iot.ui.IotAuthorizationUiApiJavaCompat;
import com.yandex.browser.iot.ui.IotExternalUrlHandler;
import com.yandex.browser.iot.ui.IotPaymentDialogInterface;
import com.yandex.browser.iot.ui.IotPaywallLauncherStub;
import com.yandex.chatlist.UtilsKt;
import com.yandex.iot.cherry.capabilities.SatelliteOnboardingStarter;
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature;
import com.yandex.iot.enrollment.js.YandexIoDeviceIdProvider;
import com.yandex.iot.glagol.js.GlagolDiscovery;
import com.yandex.iot.interfaces.div.paywall.EmptyDivPaywallDependenciesProvider;
import com.yandex.iot.interfaces.gifts.EmptyGiftsDependenciesProvider;
import com.yandex.iot.interfaces.messenger.ChatFragmentProvider;
import com.yandex.iot.javacompat.internal.AliceLauncherJavaImpl;
import com.yandex.iot.javacompat.internal.MessengerCallApiJavaImpl;
import com.yandex.iot.javacompat.internal.MessengerLauncherJavaImpl;
import com.yandex.iot.music.js.MusicStateProducer;
import com.yandex.iot.music.js.MusicUiPlayerStarter;
import com.yandex.iot.web.domain.IotFeatureProvider;
import com.yandex.iot.web.interfaces.EmptyJsApiHandlers;

import dagger.internal.Factory;

public final class IotSdkUiDependencies_GetAliceLauncherFactory implements Factory {
    /**
     * Fixed at construction and read on every get(); values 0 to 17 select a specific getter, and
     * any other value, negative ones included, selects the default branch.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * The module whose getters produce every value this factory returns; it is stored as given,
     * with no null check here.
     */
    public final IotSdkUiDependencies module;

    /**
     * Callers must pair each id with the dependency they expect, because get() returns Object and
     * nothing here checks the match; for example, id 12 yields the MusicUiPlayerStarter and id 18
     * yields the YandexIoDeviceIdProvider.
     */
    public /* synthetic */ IotSdkUiDependencies_GetAliceLauncherFactory(IotSdkUiDependencies iotSdkUiDependencies, int i) {
        this.$r8$classId = i;
        this.module = iotSdkUiDependencies;
    }

    /**
     * Dispatches on the stored id to exactly one module getter and returns its result as Object,
     * so the caller has to cast it to the type that id stands for.
     */
    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                AliceLauncherJavaImpl aliceLauncher = this.module.getAliceLauncher();
                // Branches 0 to 16 and the default all pass the fetched value to
                // UtilsKt.checkNotNullFromProvides before returning it, so that call runs on every
                // get(), not only the first.
                UtilsKt.checkNotNullFromProvides(aliceLauncher);
                return aliceLauncher;
            case 1:
                IotAuthorizationUiApiJavaCompat authorizationUiApi = this.module.getAuthorizationUiApi();
                UtilsKt.checkNotNullFromProvides(authorizationUiApi);
                return authorizationUiApi;
            case 2:
                ChatFragmentProvider chatFragmentProvider = this.module.getChatFragmentProvider();
                UtilsKt.checkNotNullFromProvides(chatFragmentProvider);
                return chatFragmentProvider;
            case 3:
                EmptyDivPaywallDependenciesProvider divPaywallDependenciesProvider = this.module.getDivPaywallDependenciesProvider();
                UtilsKt.checkNotNullFromProvides(divPaywallDependenciesProvider);
                return divPaywallDependenciesProvider;
            case 4:
                IotExternalUrlHandler externalUrlHandler = this.module.getExternalUrlHandler();
                UtilsKt.checkNotNullFromProvides(externalUrlHandler);
                return externalUrlHandler;
            case 5:
                EmptyGiftsDependenciesProvider giftsDependenciesProvider = this.module.getGiftsDependenciesProvider();
                UtilsKt.checkNotNullFromProvides(giftsDependenciesProvider);
                return giftsDependenciesProvider;
            case 6:
                GlagolDiscovery glagolDiscovery = this.module.getGlagolDiscovery();
                UtilsKt.checkNotNullFromProvides(glagolDiscovery);
                return glagolDiscovery;
            case 7:
                IotFeatureProvider iotFeatureProvider = this.module.getIotFeatureProvider();
                UtilsKt.checkNotNullFromProvides(iotFeatureProvider);
                return iotFeatureProvider;
            case 8:
                EmptyJsApiHandlers jsApiHandlers = this.module.getJsApiHandlers();
                UtilsKt.checkNotNullFromProvides(jsApiHandlers);
                return jsApiHandlers;
            case 9:
                MessengerCallApiJavaImpl messengerCallApi = this.module.getMessengerCallApi();
                UtilsKt.checkNotNullFromProvides(messengerCallApi);
                return messengerCallApi;
            case 10:
                MessengerLauncherJavaImpl messengerLauncher = this.module.getMessengerLauncher();
                UtilsKt.checkNotNullFromProvides(messengerLauncher);
                return messengerLauncher;
            case 11:
                MusicStateProducer musicStateProducer = this.module.getMusicStateProducer();
                UtilsKt.checkNotNullFromProvides(musicStateProducer);
                return musicStateProducer;
            case 12:
                MusicUiPlayerStarter musicUiPlayerStarter = this.module.getMusicUiPlayerStarter();
                UtilsKt.checkNotNullFromProvides(musicUiPlayerStarter);
                return musicUiPlayerStarter;
            case 13:
                IotPaymentDialogInterface paymentDialogInterface = this.module.getPaymentDialogInterface();
                UtilsKt.checkNotNullFromProvides(paymentDialogInterface);
                return paymentDialogInterface;
            case 14:
                IotPaywallLauncherStub paywallLauncher = this.module.getPaywallLauncher();
                UtilsKt.checkNotNullFromProvides(paywallLauncher);
                return paywallLauncher;
            case 15:
                SatelliteOnboardingStarter satelliteOnboardingStarter = this.module.getSatelliteOnboardingStarter();
                UtilsKt.checkNotNullFromProvides(satelliteOnboardingStarter);
                return satelliteOnboardingStarter;
            case 16:
                VoiceEnrollmentFeature voiceEnrollmentFeature = this.module.getVoiceEnrollmentFeature();
                UtilsKt.checkNotNullFromProvides(voiceEnrollmentFeature);
                return voiceEnrollmentFeature;
            case 17:
                // This branch alone returns the getter's result directly, without the
                // UtilsKt.checkNotNullFromProvides call the other branches make.
                return this.module.getWebInterfaceProvider();
            // Any id outside 0 to 17 lands here, so an id of 42 or -1 still yields a
            // YandexIoDeviceIdProvider rather than an error.
            default:
                YandexIoDeviceIdProvider yandexIoDeviceIdProvider = this.module.getYandexIoDeviceIdProvider();
                UtilsKt.checkNotNullFromProvides(yandexIoDeviceIdProvider);
                return yandexIoDeviceIdProvider;
        }
    }
}
