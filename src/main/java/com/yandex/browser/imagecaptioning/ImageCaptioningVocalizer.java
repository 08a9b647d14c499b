/*
 * Stores two injected provider objects and a vocalizing flag; no method here reads or changes
 * them.
 */
package com.yandex.browser.imagecaptioning;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class ImageCaptioningVocalizer {

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl iosdkController;
    public final Yatagan$FeedSdkComponent$DoubleCheck iosdk;
    /**
     * Starts false for each new instance and is public and mutable, so callers update it directly.
     */
    public boolean vocalizing = false;

    public ImageCaptioningVocalizer(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl iosdkController, Yatagan$FeedSdkComponent$DoubleCheck iosdk) {
        this.iosdkController = iosdkController;
        this.iosdk = iosdk;
    }

}
