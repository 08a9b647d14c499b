/*
 * Shared key for the Boolean intent parameter "skipOnboardings"; a missing extra yields null from
 * fromIntent, so callers must handle null.
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$SkipOnboardings extends SmartCameraIntentParam<Boolean> {
    public static final SmartCameraIntentParam$SkipOnboardings INSTANCE = new SmartCameraIntentParam$SkipOnboardings("skipOnboardings");
    public SmartCameraIntentParam$SkipOnboardings(String paramKey) {
        super(paramKey);
    }
}
