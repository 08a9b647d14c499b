/*
 * Receives whether loading a dialog by its id succeeded.
 */
package com.yandex.browser.yazeka_chat.api.mojom;

public interface YazekaChatLoadDialogCallback$LoadDialogById_Response {
  void call(boolean success);
}
