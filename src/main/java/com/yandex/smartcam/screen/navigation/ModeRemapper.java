/*
 * Maps a mode string to a ModeNameV2. doc_scanner and translate become top-level names with null
 * as the second part. Any other id nests under smartcamera; for example, qr yields ("smartcamera",
 * "qr").
 */
package com.yandex.smartcam.screen.navigation;

import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider;

public final class ModeRemapper {
    public final DefaultSmartCameraScreenParamsProvider screenParamsProvider;

    public ModeRemapper(DefaultSmartCameraScreenParamsProvider defaultSmartCameraScreenParamsProvider) {
        this.screenParamsProvider = defaultSmartCameraScreenParamsProvider;
    }

    public final ModeName.ModeNameV2 remapMode(String str) {
        // This only throws NullPointerException when the provider is null, and the provider is not
        // otherwise read.
        this.screenParamsProvider.getClass();
        return (str.equals("doc_scanner") || str.equals("translate")) ? new ModeName.ModeNameV2(str, null) : new ModeName.ModeNameV2("smartcamera", str);
    }
}
