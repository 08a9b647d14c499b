package com.yandex.imagesearch;

/**
 * Possible appearances of image search.
 */
public enum ImageSearchAppearance {
    /**
     * Alice mode.
     */
    ALICE,
    /**
     * External mode.
     */
    EXTERNAL,
    /**
     * Camera mode used to scan QR codes.
     */
    QR_SCANNER_ONLY;
}
