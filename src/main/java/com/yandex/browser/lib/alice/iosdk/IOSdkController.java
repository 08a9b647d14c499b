/*
 * Subscribes listeners to the device id and uuid providers, and launches the IO SDK only once
 * three volatile readiness flags are all true.
 */
package com.yandex.browser.lib.alice.iosdk;

import com.yandex.alice.io.IOSdk;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class IOSdkController {
    public final DoubleCheckProvider ioSdkLazy;
    public final DeviceIdProvider deviceIdProvider;
    public final UuidProvider uuidProvider;
    /**
     * Volatile, so a flag written on one thread is seen by whichever thread next calls
     * maybeLaunchIOSdk.
     */
    public volatile boolean isDeviceIdReady;
    public volatile boolean isUuidReady;
    public volatile boolean isLaunchAllowed;
    public final IOSdkDeviceIdListener deviceIdListener;
    public final IOSdkUuidListener uuidListener;

    public IOSdkController(
            DoubleCheckProvider lazyIoSdk,
            DeviceIdProvider deviceIdProvider,
            UuidProvider uuidProvider) {
        this.ioSdkLazy = lazyIoSdk;
        this.deviceIdProvider = deviceIdProvider;
        this.uuidProvider = uuidProvider;

        // Each listener holds this controller and is created before it is registered below.
        this.deviceIdListener = new IOSdkDeviceIdListener(this, 0);
        this.uuidListener = new IOSdkUuidListener(this, 0);

        deviceIdProvider.addDeviceIdListener(deviceIdListener);
        uuidProvider.registerOnUuidChangedListener(uuidListener);
    }

    public final void maybeLaunchIOSdk() {
        // The SDK is fetched from the lazy provider only when all three flags hold; otherwise the
        // call does nothing.
        if (isDeviceIdReady && isUuidReady && isLaunchAllowed) {
            ((IOSdk) ioSdkLazy.get()).launch();
        }
    }
}
