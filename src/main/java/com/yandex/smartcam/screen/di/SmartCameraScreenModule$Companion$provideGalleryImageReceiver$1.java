/*
 * Keeps the screen controller provider given to the constructor in a public final field, without
 * ever calling get() on it.
 */
package com.yandex.smartcam.screen.di;

import javax.inject.Provider;

public final class SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1 {
    public final Provider $screenController;

    public SmartCameraScreenModule$Companion$provideGalleryImageReceiver$1(Provider screenController) {
        this.$screenController = screenController;
    }
}
