/*
 * Extends the provider contract with camera capture, image gallery opening and a listener for
 * camera events.
 */
package ru.yandex.searchplugin.translate.providers;

import ru.yandex.searchplugin.translate.TranslateCameraListener;

public interface TranslateCameraProvider extends TranslateBaseProvider {
    void openImageGallery();

    void setTranslateCameraListener(TranslateCameraListener translateCameraListener);

    void startCamera(String str);
}
