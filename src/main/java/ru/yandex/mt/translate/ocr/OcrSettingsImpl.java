/*
 * Holds OCR options as mutable public flags for auto-rotation and language detection, both
 * switched on by the constructor, beside the settings provider it receives.
 */
package ru.yandex.mt.translate.ocr;

import ru.yandex.searchplugin.translate.providers.TranslateSettingsProviderImpl;

public final class OcrSettingsImpl implements OcrSettings {

    public final TranslateSettingsProviderImpl settingsProvider;
    public boolean isAutoRotateEnabled;
    public boolean isLangDetectEnabled;

    public OcrSettingsImpl(TranslateSettingsProviderImpl translateSettingsProviderImpl) {

        this.settingsProvider = translateSettingsProviderImpl;

        this.isAutoRotateEnabled = true;
        this.isLangDetectEnabled = true;
    }
}
