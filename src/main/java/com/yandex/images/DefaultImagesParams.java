/*
 * Supplies the fixed authority string com.yandex.images as its ImagesParams.
 */
package com.yandex.images;

public final class DefaultImagesParams implements ImagesParams {
    @Override // com.yandex.images.ImagesParams
    public final String getAuthority() {
        return "com.yandex.images";
    }
}
