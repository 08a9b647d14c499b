/*
 * Shared key for an intent parameter of type SearchImageFrom under "imageSource"; the stored extra
 * must already have that type, because fromIntent only casts it.
 */
package ru.yandex.searchplugin.smartcamera.screen;

import com.yandex.smartcam.core.SearchImageFrom;

public final class SmartCameraIntentParam$ImageSource extends SmartCameraIntentParam<SearchImageFrom> {
    public static final SmartCameraIntentParam$ImageSource INSTANCE = new SmartCameraIntentParam$ImageSource("imageSource");
    public SmartCameraIntentParam$ImageSource(String paramKey) {
        super(paramKey);
    }
}
