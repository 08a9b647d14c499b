/*
 * Stores the shared SdkComponentImpl for the multiple-QR activity component factory, with no other
 * state.
 */
package com.yandex.iot.sdk.di;

public final class DaggerSdkComponent$QrMultipleActivityComponentFactory {

    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;

    public DaggerSdkComponent$QrMultipleActivityComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl) {
        this.sdkComponentImpl = sdkComponentImpl;
    }
}
