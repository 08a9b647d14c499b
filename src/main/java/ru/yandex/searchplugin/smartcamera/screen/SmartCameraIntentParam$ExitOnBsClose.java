/*
 * Shared key for the Boolean intent parameter "exitOnBsClose"; fromIntent returns null, not false,
 * when the extra is absent.
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$ExitOnBsClose extends SmartCameraIntentParam<Boolean> {
    public static final SmartCameraIntentParam$ExitOnBsClose INSTANCE = new SmartCameraIntentParam$ExitOnBsClose("exitOnBsClose");
    public SmartCameraIntentParam$ExitOnBsClose(String paramKey) {
        super(paramKey);
    }
}
