/*
 * Handler that reaches its callback only through a weak reference, so queued messages do not keep
 * the callback alive. Once the callback is collected, messages are dropped.
 */
package com.yandex.pulse.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakHandler extends Handler {
  public final WeakReference callback;

  public WeakHandler(Looper looper, WeakHandler$Callback callback) {
    super(looper);
    this.callback = new WeakReference(callback);
  }

  /**
   * Binds to the calling thread's Looper through the no-argument Handler constructor.
   */
  public WeakHandler(WeakHandler$Callback callback) {
    this.callback = new WeakReference(callback);
  }

  public final void handleMessage(Message message) {
    WeakHandler$Callback callback = (WeakHandler$Callback) this.callback.get();
    if (callback != null) {
      callback.handleMessage(message);
    }
  }
}
