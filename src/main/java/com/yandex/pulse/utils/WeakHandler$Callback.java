/*
 * Receives the messages that WeakHandler forwards while the callback is still reachable.
 */
package com.yandex.pulse.utils;

import android.os.Message;

public interface WeakHandler$Callback {
  void handleMessage(Message message);
}
