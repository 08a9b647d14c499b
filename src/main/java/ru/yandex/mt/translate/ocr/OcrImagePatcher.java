package ru.yandex.mt.translate.ocr;

import ru.yandex.mt.network.NetworkRequestFactory;

/**
 * The OCR image patcher: holds the network request factory through which the image patches named
 * by recognition results are downloaded.
 */
public final class OcrImagePatcher {
    public final NetworkRequestFactory networkRequestFactory;

    public OcrImagePatcher(NetworkRequestFactory networkRequestFactory) {
        this.networkRequestFactory = networkRequestFactory;
    }
}
