/*
 * Shared key for a string intent parameter named "screenId" rather than after the class; its
 * bundle key is "KEY_screenId".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$DivProScreenId extends SmartCameraIntentParam<String> {
    public static final SmartCameraIntentParam$DivProScreenId INSTANCE = new SmartCameraIntentParam$DivProScreenId("screenId");
    public SmartCameraIntentParam$DivProScreenId(String paramKey) {
        super(paramKey);
    }
}
