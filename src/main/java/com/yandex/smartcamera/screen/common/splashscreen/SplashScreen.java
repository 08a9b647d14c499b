/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.smartcamera.screen.common.splashscreen;

public final class SplashScreen {
}
