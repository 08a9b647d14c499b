/*
 * A history-storage listener whose every callback has an empty body, so load errors and item add,
 * change and remove events are all received and ignored.
 */
package com.yandex.alice

import com.yandex.alice.model.DialogItem
import com.yandex.alice.storage.`AliceHistoryStorage$Listener`
import com.yandex.alice.storage.DialogPage

public class DialogSessionStorageListener : `AliceHistoryStorage$Listener` {
  override public fun onErrorLoad(e: Throwable, page: DialogPage) {
  }

  override public fun onItemAdded(item: DialogItem) {
  }

  override public fun onItemChanged(index: Int, item: DialogItem) {
  }

  override public fun onItemRemoved(item: DialogItem) {
  }

  override public fun onItemsChanged(items: ArrayList<DialogItem>) {
  }
}
