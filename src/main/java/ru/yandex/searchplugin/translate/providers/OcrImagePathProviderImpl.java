/*
 * Supplies the OCR image path from the shared translate view state. getImagePath reads imageUri on
 * every call, so it reflects the latest value, and wraps a non-null URI in a new OcrImagePath; a
 * null URI yields null.
 */
package ru.yandex.searchplugin.translate.providers;

import android.net.Uri;

import ru.yandex.mt.translate.ocr.OcrImagePath;
import ru.yandex.mt.translate.ocr.OcrImagePathProvider;
import ru.yandex.searchplugin.translate.TranslateViewState;

public final class OcrImagePathProviderImpl implements OcrImagePathProvider {
    public final TranslateViewState translateViewState;

    public OcrImagePathProviderImpl(TranslateViewState translateViewState) {
        this.translateViewState = translateViewState;
    }

    @Override
    public final OcrImagePath getImagePath() {
        Uri uri = this.translateViewState.imageUri;
        if (uri != null) {
            return new OcrImagePath(uri, 3, null);
        }
        return null;
    }
}
