/*
 * Singleton intent parameter with key "imageSource"; the base class derives its bundle key
 * "KEY_imageSource" from it.
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$ImageSource extends SmartCameraIntentParam {
    public static final SmartCameraIntentParam$ImageSource INSTANCE = new SmartCameraIntentParam$ImageSource("imageSource");
    public SmartCameraIntentParam$ImageSource(String paramKey) {
        super(paramKey);
    }
}
