/*
 * Shared key for the Boolean intent parameter "skipSplashScreen", stored under
 * "KEY_skipSplashScreen" and read back as a nullable Boolean.
 */
package ru.yandex.searchplugin.smartcamera.screen;

public final class SmartCameraIntentParam$SkipSplashScreen extends SmartCameraIntentParam<Boolean> {
    public static final SmartCameraIntentParam$SkipSplashScreen INSTANCE = new SmartCameraIntentParam$SkipSplashScreen("skipSplashScreen");
    public SmartCameraIntentParam$SkipSplashScreen(String paramKey) {
        super(paramKey);
    }
}
