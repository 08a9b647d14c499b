/*
 * Shared key for the string intent parameter "cbirId", stored in the intent extras as
 * "KEY_cbirId".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$CbirId extends SmartCameraIntentParam<String> {
    public static final SmartCameraIntentParam$CbirId INSTANCE = new SmartCameraIntentParam$CbirId("cbirId");
    public SmartCameraIntentParam$CbirId(String paramKey) {
        super(paramKey);
    }
}
