/*
 * Single-method callback through which a non-null SearchImage reaches its consumer.
 */
package com.yandex.smartcam.screen.gallery;

import androidx.annotation.NonNull;

import com.yandex.smartcam.core.SearchImage;

public interface ImageReceiveController {

    void onImageReceived(@NonNull final SearchImage image);

}
