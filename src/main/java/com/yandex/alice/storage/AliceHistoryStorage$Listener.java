/*
 * Callback contract for a history storage: a hook for a failed page load, and hooks for a single
 * item being added, changed or removed or the whole list changing.
 */
package com.yandex.alice.storage;

import com.yandex.alice.model.DialogItem;

import java.util.ArrayList;

public interface AliceHistoryStorage$Listener {
  void onErrorLoad(Throwable th, DialogPage dialogPage);

  void onItemAdded(DialogItem dialogItem);

  void onItemChanged(int i, DialogItem dialogItem);

  void onItemRemoved(DialogItem dialogItem);

  void onItemsChanged(ArrayList<DialogItem> items);
}
