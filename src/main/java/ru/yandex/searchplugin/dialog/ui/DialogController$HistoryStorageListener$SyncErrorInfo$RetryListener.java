/*
 * Dismiss listener for the history sync error message. On reason 1 it asks the history storage,
 * reached through errorInfo.listener.controller, to load again the page stored at construction.
 * Every other reason is ignored.
 */
package ru.yandex.searchplugin.dialog.ui;

import com.yandex.alice.contextmenu.snackbar.DismissListener;
import com.yandex.alice.storage.DialogPage;

public final class DialogController$HistoryStorageListener$SyncErrorInfo$RetryListener
  implements DismissListener
{
  public final DialogController$HistoryStorageListener$SyncErrorInfo errorInfo;
  public final DialogPage page;
  
  public DialogController$HistoryStorageListener$SyncErrorInfo$RetryListener(DialogController$HistoryStorageListener$SyncErrorInfo errorInfo, DialogPage page)
  {
    this.errorInfo = errorInfo;
    this.page = page;
  }
  
  @Override
  public final void onDismiss(int reason)
  {
    // reload the page that failed to load
    if (reason == 1) {
      errorInfo.listener.controller.mHistoryStorage.load(page, true);
    }
  }
}
