/*
 * A stateless singleton whose update, listener, error and abort methods do nothing, and which
 * always allows online use for all.
 */
package ru.yandex.mt.translate.realtime.ocr.base;

public final class RealtimeOcrPolicyOnline implements RealtimeOcrPolicy {
  public static final RealtimeOcrPolicyOnline INSTANCE = new RealtimeOcrPolicyOnline();

  @Override
  public final void requestUpdate() {
  }

  @Override
  public final void setUpdateListener(Runnable updateListener) {
  }

  @Override
  public final int getCoRecognitionLinesCount() {
    // Returns Integer.MAX_VALUE as the co-recognition line count in place of a finite number.
    return Integer.MAX_VALUE;
  }

  @Override
  public final boolean isOnlineAllowedForAll() {
    return true;
  }

  @Override
  public final void handleError(boolean isError) {
  }

  @Override
  public final void abort() {
  }

}
