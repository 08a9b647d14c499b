/*
 * Declares the lite camera's analytics calls: access to the underlying UnifiedLogger plus events
 * for opening, zoom start and image loading, and for the download view being shown, closed or
 * tapped to download, the last three keyed by language pair.
 */
package ru.yandex.mt.translate.realtime.ocr.base.camera;

import ru.yandex.mt.logger.UnifiedLogger;
import ru.yandex.mt.translate.common.models.LangPair;

/**
 * The lite camera's logger; RealtimeOcrLoggerImpl implements it alongside RealtimeOcrLogger.
 */
public interface CameraLiteLogger {

    UnifiedLogger getLogger();

    void logRealtimeOcrOpen(int source);

    void logRealtimeOcrZoomStarted();

    void logRealtimeOcrLoadImage(boolean fromGallery, boolean realtimeEnabled);

    void logRealtimeOcrDownloadViewShow(LangPair langPair);

    void logRealtimeOcrDownloadViewClose(LangPair langPair);

    void logRealtimeOcrDownloadViewDownloadTap(LangPair langPair);
}
