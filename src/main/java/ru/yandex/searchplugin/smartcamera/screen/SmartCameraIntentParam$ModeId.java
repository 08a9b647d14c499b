/*
 * Shared key for the string intent parameter "modeId", whose bundle key is "KEY_modeId".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$ModeId extends SmartCameraIntentParam<String> {
    public static final SmartCameraIntentParam$ModeId INSTANCE = new SmartCameraIntentParam$ModeId("modeId");
    public SmartCameraIntentParam$ModeId(String paramKey) {
        super(paramKey);
    }
}
