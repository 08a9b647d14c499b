/*
 * Receives the info string sent back in reply to a chat-info request.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

public interface YazekaChatInfoCallback$GetChatInfo_Response {
  void call(String info);
}
