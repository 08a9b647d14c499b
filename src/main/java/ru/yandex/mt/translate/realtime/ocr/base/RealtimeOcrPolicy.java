/*
 * An abortable realtime OCR policy: update requests and their listener, co-recognition line count,
 * online permission and error handling.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

import ru.yandex.mt.core.Abortable;

public interface RealtimeOcrPolicy extends Abortable {

  void requestUpdate();

  void setUpdateListener(Runnable listener);

  int getCoRecognitionLinesCount();

  boolean isOnlineAllowedForAll();

   void handleError(boolean isError);
}
