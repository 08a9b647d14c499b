/*
 * Holds deferred access to an iosdk controller and a provider for iosdk. It also keeps a mutable
 * vocalizing flag, which starts false.
 */
package com.yandex.browser.imagecaptioning;

import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

public final class ImageCaptioningVocalizer {

    public final Lazy iosdkController;
    public final DoubleCheckProvider iosdk;
    public boolean vocalizing = false;

    public ImageCaptioningVocalizer(Lazy iosdkController, DoubleCheckProvider iosdk) {
        this.iosdkController = iosdkController;
        this.iosdk = iosdk;
    }

}
