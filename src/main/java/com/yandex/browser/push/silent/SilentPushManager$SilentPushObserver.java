/*
 * Callback that receives a silent push's id and data, either of which may be null.
 */
package com.yandex.browser.push.silent;

public interface SilentPushManager$SilentPushObserver {
  void onSilentPushReceived(String pushId, String data);
}
