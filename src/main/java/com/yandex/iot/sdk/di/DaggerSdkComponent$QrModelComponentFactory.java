/*
 * Stateless QR model component factory; unlike its siblings, it keeps no SdkComponentImpl
 * reference.
 */
package com.yandex.iot.sdk.di;

public final class DaggerSdkComponent$QrModelComponentFactory {

    public DaggerSdkComponent$QrModelComponentFactory() {
    }
}
