/*
 * Receives whether changing the chat request succeeded.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

public interface YazekaChatRequestCallback$ChangeChatRequest_Response {
  void call(boolean success);
}
