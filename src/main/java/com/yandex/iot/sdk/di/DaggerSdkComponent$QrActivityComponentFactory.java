/*
 * Stores the shared SdkComponentImpl for the QR activity component factory and does nothing else.
 */
package com.yandex.iot.sdk.di;

public final class DaggerSdkComponent$QrActivityComponentFactory {

    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;

    public DaggerSdkComponent$QrActivityComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl) {
        this.sdkComponentImpl = sdkComponentImpl;
    }
}
