/*
 * Holds the provider of the bottom-sheet controller as its only state, for callers to read.
 */
package com.yandex.browser.imagecaptioning;

import com.yandex.feedsdk.di.DoubleCheckProvider;

public final class ImageCaptioningFacade {

    public final DoubleCheckProvider bottomSheetController;

    public ImageCaptioningFacade(DoubleCheckProvider bottomSheetController) {
        this.bottomSheetController = bottomSheetController;
    }

}
