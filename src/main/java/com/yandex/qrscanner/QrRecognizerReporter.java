/*
 * Sink for QR recognizer errors and events, with or without a map of parameters.
 */
package com.yandex.qrscanner;

import java.util.Map;

public interface QrRecognizerReporter {
  void reportError(Throwable th);

  void reportEvent();

  void reportEvent(Map map);
}
