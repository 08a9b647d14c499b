/*
 * Inert camera and theme provider shared through the single INSTANCE. Every camera method returns
 * immediately, destroy does nothing, and both isAvailable and handleActivityResult return false,
 * so callers that check availability see no camera support.
 */
package ru.yandex.searchplugin.translate.providers;

import android.content.Intent;

import ru.yandex.mt.translate.common.providers.TranslateThemeProvider;
import ru.yandex.searchplugin.translate.TranslateCameraListener;

public final class TranslateThemeProviderImpl implements TranslateCameraProvider, TranslateThemeProvider {
    public static final TranslateThemeProviderImpl INSTANCE = new TranslateThemeProviderImpl();

    @Override
    public final void destroy() {
    }

    @Override // ru.yandex.searchplugin.translate.providers.TranslateCameraProvider
    public final boolean handleActivityResult(int i, int i2, Intent intent) {
        return false;
    }

    /**
     * Returning false marks the camera as unavailable to callers that check before calling
     * startCamera or openImageGallery.
     */
    @Override
    public final boolean isAvailable() {
        return false;
    }

    @Override // ru.yandex.searchplugin.translate.providers.TranslateCameraProvider
    public final void openImageGallery() {
    }

    @Override // ru.yandex.searchplugin.translate.providers.TranslateCameraProvider
    public final void setTranslateCameraListener(TranslateCameraListener translateCameraListener) {
    }

    @Override // ru.yandex.searchplugin.translate.providers.TranslateCameraProvider
    public final void startCamera(String str) {
    }
}
