/*
 * Declares the calls a chat backend accepts. It has four notifications about chat setup and the
 * streaming lifecycle, one of which carries an error string, and five register/unregister pairs
 * that each install or drop one kind of callback proxy; the unregister calls take no argument.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

import org.chromium.mojo.bindings.Interface;

public interface YazekaChatBackend extends Interface {
  void notifyChatInitialized();

  void notifyStreamingStarted();

  void notifyStreamingSuccess();

  void notifyStreamingFailure(String error);

  void registerRequestCallback(YazekaChatRequestCallback_Internal$Proxy callback);

  void unregisterRequestCallback();

  void registerChatInfoCallback(YazekaChatInfoCallback_Internal$Proxy callback);

  void unregisterChatInfoCallback();

  void registerLoadDialogCallback(YazekaChatLoadDialogCallback_Internal$Proxy callback);

  void unregisterLoadDialogCallback();

  void registerStreamingStopCallback(YazekaChatStreamingStopCallback_Internal$Proxy callback);

  void unregisterStreamingStopCallback();

  void registerStreamingStatusCallback(YazekaChatStreamingStatusCallback_Internal$Proxy callback);

  void unregisterStreamingStatusCallback();
}
