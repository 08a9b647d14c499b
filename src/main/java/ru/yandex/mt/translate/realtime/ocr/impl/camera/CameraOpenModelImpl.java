/*
 * Extends the realtime OCR camera model with a logger, realtime settings, the offline provider and
 * the source the screen was opened from, and logs play and pause toggles as an
 * ocr_realtime_state_changed event.
 */
package ru.yandex.mt.translate.realtime.ocr.impl.camera;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import com.yandex.xplat.xflags.Version;

import ru.rustore.sdk.pushclient.b.b$EnumUnboxingLocalUtility;
import ru.yandex.mt.camera.CameraImageConverter;
import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.common.listeners.TranslateOfflineListener;
import ru.yandex.mt.translate.common.providers.TranslateOfflineProvider;
import ru.yandex.mt.translate.ocr.OcrLangController;
import ru.yandex.mt.translate.ocr.OcrSettings;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrSettings;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrUpdateVerifier;
import ru.yandex.mt.translate.realtime.ocr.impl.RealtimeOcrLoggerImpl;
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport;

public final class CameraOpenModelImpl
        extends RealtimeOcrCameraModelImpl
        implements TranslateOfflineListener {

    public final RealtimeOcrLogger realtimeOcrLogger;
    public final RealtimeOcrSettings realtimeOcrSettings;
    public final TranslateOfflineProvider translateOfflineProvider;
    /**
     * Stored exactly as the caller passed it.
     */
    public final int ocrOpenSource;

    public CameraOpenModelImpl(@NonNull CameraOpenPresenterImpl aOcrPresenter,
                               @NonNull OcrSettings aOcrSettings,
                               int aOcrOpenSource,
                               @NonNull OcrLangController aLangController,
                               @NonNull RealtimeOcrLogger aRealtimeOcrLogger,
                               @NonNull RealtimeOcrSettings aRealtimeOcrSettings,
                               @NonNull CameraImageConverter aImageConverter,
                               @NonNull TranslateOfflineProvider aTranslateOfflineProvider,
                               @NonNull RealtimeOcrUpdateVerifier aRealtimeOcrUpdateVerifier) {
        // The offline provider goes to the superclass and is also kept in a field here.
        super(aOcrPresenter, aImageConverter, aOcrSettings, aLangController, aRealtimeOcrUpdateVerifier,
                aTranslateOfflineProvider);
        realtimeOcrLogger = aRealtimeOcrLogger;
        realtimeOcrSettings = aRealtimeOcrSettings;
        translateOfflineProvider = aTranslateOfflineProvider;
        ocrOpenSource = aOcrOpenSource;
    }

    /**
     * Sends one event whose type is "pause" when aIsPaused is true and "play" otherwise, alongside
     * the sid.
     */
    public final void logPlayPauseClicked(boolean aIsPaused) {
        // Works only with RealtimeOcrLoggerImpl; any other RealtimeOcrLogger throws
        // ClassCastException here.
        UnifiedLogger logger = ((RealtimeOcrLoggerImpl) realtimeOcrLogger).logger;
        ArrayMap map = b$EnumUnboxingLocalUtility.m(logger, 0);
        Version env = logger.env;
        // The sid comes from the logger's env value.
        map.put("sid", env.value);
        map.put("type", aIsPaused ? "pause" : "play");
        ((UnifiedLoggerTransport) logger.transport).send("ocr_realtime_state_changed", map);
    }
}
