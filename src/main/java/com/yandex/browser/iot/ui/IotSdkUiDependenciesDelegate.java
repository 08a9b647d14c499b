/*
 * Gathers the browser objects that the IoT SDK UI needs into one holder with final fields. The
 * constructor takes eight collaborators and stores each one without checks, so null arguments are
 * kept as they are. Several field names differ from their types: aliceLauncherJavaCompat holds an
 * HttpFormData, messengerCallApiJavaCompat an AliceFeatureCore and messengerLauncherJavaCompat a
 * RegionIdProviderImpl. Callers must therefore match arguments by position and type, not by field
 * name.
 */
package com.yandex.browser.iot.ui;

import com.yandex.alice.AliceFeatureCore;
import com.yandex.browser.base.utils.HttpFormData;
import com.yandex.iot.web.domain.DefaultWebInterfaceProvider;

import ru.yandex.searchplugin.smartcamera.RegionIdProviderImpl;

public final class IotSdkUiDependenciesDelegate {
    public final HttpFormData aliceLauncherJavaCompat;
    public final IotAuthorizationUiApiJavaCompat authorizationUiApiJavaCompat;
    public final IotExternalUrlHandler externalUrlHandler;
    public final AliceFeatureCore messengerCallApiJavaCompat;
    public final RegionIdProviderImpl messengerLauncherJavaCompat;
    public final IotPaymentDialogInterface paymentDialogInterface;
    public final DefaultWebInterfaceProvider webInterfaceProvider;
    public final IotPaywallLauncherStub paywallLauncher;

    public IotSdkUiDependenciesDelegate(
            HttpFormData httpFormData,
            IotAuthorizationUiApiJavaCompat authorizationUiApiJavaCompat,
            IotExternalUrlHandler iotExternalUrlHandler,
            AliceFeatureCore aliceFeatureCore,
            RegionIdProviderImpl regionIdProviderImpl,
            IotPaymentDialogInterface iotPaymentDialogInterface,
            DefaultWebInterfaceProvider defaultWebInterfaceProvider,
            IotPaywallLauncherStub iotPaywallLauncherStub
    ) {
        this.aliceLauncherJavaCompat = httpFormData;
        this.authorizationUiApiJavaCompat = authorizationUiApiJavaCompat;
        this.externalUrlHandler = iotExternalUrlHandler;
        this.messengerCallApiJavaCompat = aliceFeatureCore;
        this.messengerLauncherJavaCompat = regionIdProviderImpl;
        this.paymentDialogInterface = iotPaymentDialogInterface;
        this.webInterfaceProvider = defaultWebInterfaceProvider;
        this.paywallLauncher = iotPaywallLauncherStub;
    }
}
