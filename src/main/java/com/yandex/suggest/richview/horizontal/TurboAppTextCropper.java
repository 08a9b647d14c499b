package com.yandex.suggest.richview.horizontal;

/**
 * Crops turbo app names in the carousel the way horizontal items crop their titles.
 */
public class TurboAppTextCropper extends DefaultTextCropper {
    public TurboAppTextCropper() {
    }
}
