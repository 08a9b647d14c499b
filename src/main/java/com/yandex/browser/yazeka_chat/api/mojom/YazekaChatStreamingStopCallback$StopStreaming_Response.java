/*
 * Callback that receives whether a stop-streaming request succeeded.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

public interface YazekaChatStreamingStopCallback$StopStreaming_Response {
   void call(boolean success);
}
