/*
 * Stores the shared SdkComponentImpl for the web view model component factory, with no other
 * state.
 */
package com.yandex.iot.sdk.di;

public final class DaggerSdkComponent$WebViewModelComponentFactory {

    public final DaggerSdkComponent$SdkComponentImpl sdkComponentImpl;

    public DaggerSdkComponent$WebViewModelComponentFactory(DaggerSdkComponent$SdkComponentImpl sdkComponentImpl) {
        this.sdkComponentImpl = sdkComponentImpl;
    }
}
