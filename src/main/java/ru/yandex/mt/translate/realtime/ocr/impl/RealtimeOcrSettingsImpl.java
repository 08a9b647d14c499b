package ru.yandex.mt.translate.realtime.ocr.impl;

import android.content.SharedPreferences;

import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrSettings;

/**
 * The realtime OCR switches (mode, word mode, word placeholder, mock video), kept in the
 * translator's SharedPreferences; the camera view and presenter read and write them there. The
 * readers used the merged com.facebook.ProfileCache name for it.
 */
public final class RealtimeOcrSettingsImpl implements RealtimeOcrSettings {
    public final SharedPreferences sharedPreferences;

    public RealtimeOcrSettingsImpl(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
