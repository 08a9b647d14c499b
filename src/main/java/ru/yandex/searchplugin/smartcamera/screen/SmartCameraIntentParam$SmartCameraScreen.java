/*
 * Shared key for the Boolean intent parameter "smartCameraScreenIntent", with the bundle key
 * "KEY_smartCameraScreenIntent".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$SmartCameraScreen extends SmartCameraIntentParam<Boolean> {
    public static final SmartCameraIntentParam$SmartCameraScreen INSTANCE = new SmartCameraIntentParam$SmartCameraScreen("smartCameraScreenIntent");
    public SmartCameraIntentParam$SmartCameraScreen(String paramKey) {
        super(paramKey);
    }
}
