/*
 * Shared key for the string intent parameter "camera", which fromIntent reads from the extras
 * under "KEY_camera".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$Camera extends SmartCameraIntentParam<String> {
    public static final SmartCameraIntentParam$Camera INSTANCE = new SmartCameraIntentParam$Camera("camera");
    public SmartCameraIntentParam$Camera(String paramKey) {
        super(paramKey);
    }
}
