/*
 * Shared key for the Uri intent parameter "imageUri", which is read from the extras under
 * "KEY_imageUri".
 */
package ru.yandex.searchplugin.smartcamera.screen;

import android.net.Uri;

public final class SmartCameraIntentParam$ImageUri extends SmartCameraIntentParam<Uri> {
    public static final SmartCameraIntentParam$ImageUri INSTANCE = new SmartCameraIntentParam$ImageUri("imageUri");
    public SmartCameraIntentParam$ImageUri(String paramKey) {
        super(paramKey);
    }
}
