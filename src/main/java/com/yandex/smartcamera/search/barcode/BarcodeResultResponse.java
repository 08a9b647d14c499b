/*
 * Holds a barcode result's text together with a MusicBarSwitch payload, both stored as given.
 */
package com.yandex.smartcamera.search.barcode;

import com.yandex.music.view.MusicBarSwitch;

public final class BarcodeResultResponse {

    public final String text;
    public final MusicBarSwitch data;

    public BarcodeResultResponse(String text, MusicBarSwitch data) {
        this.text = text;
        this.data = data;
    }

}
