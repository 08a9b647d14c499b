/*
 * Wraps the raw bytes a request returns and treats null or zero-length bytes as an invalid result.
 */
package ru.yandex.searchplugin.images.net;

import com.yandex.android.websearch.net.Result;

public final class ImageResponse implements Result {
    public final byte[] mImageBytes;

    public ImageResponse(byte[] imageBytes) {
        mImageBytes = imageBytes;
    }

    @Override
    public boolean isValid() {
        return !(mImageBytes == null || mImageBytes.length == 0);
    }
}
