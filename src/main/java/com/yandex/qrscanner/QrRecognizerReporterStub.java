/*
 * Reporter whose three methods do nothing; the shared INSTANCE can be passed where no reporting is
 * wanted.
 */
package com.yandex.qrscanner;

import java.util.Map;

public final class QrRecognizerReporterStub implements QrRecognizerReporter {
  public static final QrRecognizerReporterStub INSTANCE = new QrRecognizerReporterStub();

  public final void reportEvent(Map map) {
  }

  public final void reportError(Throwable th) {
  }

  public final void reportEvent() {
  }
}
