package org.chromium.chrome.browser.media;

import com.yandex.browser.crashreports.Storage;

/**
 * What the overlay window hands to PictureInPictureActivity: the holder whose preferences slot
 * keeps the PictureInPictureViewController that each call acts on.
 */
public final class PictureInPictureBridge {
    public final Storage json;

    public PictureInPictureBridge(Storage storage) {
        this.json = storage;
    }
}
