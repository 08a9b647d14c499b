/*
 * Holds one injected provider object in a public final field and adds no behaviour; callers read
 * the field directly.
 */
package com.yandex.browser.imagecaptioning;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class ImageCaptioningFacade {

    public final Yatagan$FeedSdkComponent$DoubleCheck bottomSheetController;

    public ImageCaptioningFacade(Yatagan$FeedSdkComponent$DoubleCheck bottomSheetController) {
        this.bottomSheetController = bottomSheetController;
    }

}
