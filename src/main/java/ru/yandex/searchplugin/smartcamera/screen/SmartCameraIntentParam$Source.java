/*
 * Shared key for the string intent parameter "source", stored in the extras as "KEY_source".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$Source extends SmartCameraIntentParam<String> {
    public static final SmartCameraIntentParam$Source INSTANCE = new SmartCameraIntentParam$Source("source");
    public SmartCameraIntentParam$Source(String paramKey) {
        super(paramKey);
    }
}
