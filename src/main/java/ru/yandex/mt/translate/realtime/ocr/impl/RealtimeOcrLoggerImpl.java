/*
 * Reports realtime OCR analytics events through a UnifiedLogger whose default location is fixed
 * once in the constructor, so every event from one instance carries the same location. Each method
 * sends one named event with a parameter map. The map holds a single entry for the open source or
 * the language pair's direction string, is empty for zoom, and has two entries for image loads.
 */
package ru.yandex.mt.translate.realtime.ocr.impl;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.common.models.LangPair;
import ru.yandex.mt.translate.realtime.ocr.base.RealtimeOcrLogger;
import ru.yandex.mt.translate.realtime.ocr.base.camera.CameraLiteLogger;

public final class RealtimeOcrLoggerImpl
        implements RealtimeOcrLogger, CameraLiteLogger {

    /**
     * Already carries the default location; getLogger hands out this configured logger, not the
     * one passed to the constructor.
     */
    public final UnifiedLogger logger;

    // type 1 selects the lite camera location, any other value the full realtime one
    public RealtimeOcrLoggerImpl(UnifiedLogger logger, int type) {
        this.logger = type == 1
                ? logger.withDefaultLocation("realtime_lite")
                : logger.withDefaultLocation("realtime");
    }

    public UnifiedLogger getLogger() {
        return logger;
    }

    /** source tells where the camera was opened from. */
    @Override
    public void logRealtimeOcrOpen(int source) {
        logger.report("realtime_ocr_open", Collections.singletonMap("source", source));
    }

    public void logRealtimeOcrZoomStarted() {
        logger.report("realtime_ocr_zoom_started", Collections.emptyMap());
    }

    public void logRealtimeOcrLoadImage(boolean fromGallery, boolean realtimeEnabled) {
        // A mutable map because two flags are sent; for example, a gallery load with realtime off
        // reports from_gallery=true and realtime_enabled=false.
        Map<String, Object> params = new HashMap<>();
        params.put("from_gallery", fromGallery);
        params.put("realtime_enabled", realtimeEnabled);
        logger.report("realtime_ocr_load_image", params);
    }

    public void logRealtimeOcrDownloadViewShow(LangPair langPair) {
        logger.report("realtime_ocr_download_view_show", Collections.singletonMap("dir", langPair.getStr()));
    }

    public void logRealtimeOcrDownloadViewClose(LangPair langPair) {
        logger.report("realtime_ocr_download_view_close", Collections.singletonMap("dir", langPair.getStr()));
    }

    public void logRealtimeOcrDownloadViewDownloadTap(LangPair langPair) {
        logger.report("realtime_ocr_download_view_download_tap", Collections.singletonMap("dir", langPair.getStr()));
    }
}
