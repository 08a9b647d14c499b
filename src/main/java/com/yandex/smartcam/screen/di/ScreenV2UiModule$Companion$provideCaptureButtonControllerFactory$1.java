/*
 * Declares a final class with no members of its own beyond the default constructor.
 */
package com.yandex.smartcam.screen.di;

public final class ScreenV2UiModule$Companion$provideCaptureButtonControllerFactory$1 {
}
