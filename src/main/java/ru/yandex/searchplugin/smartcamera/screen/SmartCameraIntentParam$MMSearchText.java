/*
 * Shared key for the string intent parameter "mmSearchText", kept in the extras as
 * "KEY_mmSearchText".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$MMSearchText extends SmartCameraIntentParam<String> {
    public static final SmartCameraIntentParam$MMSearchText INSTANCE = new SmartCameraIntentParam$MMSearchText("mmSearchText");
    public SmartCameraIntentParam$MMSearchText(String paramKey) {
        super(paramKey);
    }
}
