/*
 * Shared key for the string intent parameter "action"; the base constructor turns it into the
 * bundle key "KEY_action".
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$Action extends SmartCameraIntentParam<String> {
    public static final SmartCameraIntentParam$Action INSTANCE = new SmartCameraIntentParam$Action("action");
    public SmartCameraIntentParam$Action(String paramKey) {
        super(paramKey);
    }
}
