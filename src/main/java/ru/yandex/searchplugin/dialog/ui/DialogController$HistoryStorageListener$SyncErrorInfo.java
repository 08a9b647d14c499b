/*
 * Carries a failed history page load into an error message. getText names the string resource, and
 * getActionListener builds a RetryListener for the failed page.
 */
package ru.yandex.searchplugin.dialog.ui;

import com.yandex.alice.contextmenu.snackbar.DismissListener;
import com.yandex.alice.storage.DialogPage;
import com.yandex.contacts.task.Result;
import com.yandex.yazeka.R;

public final class DialogController$HistoryStorageListener$SyncErrorInfo
  extends Result
{
  public final DialogPage page;
  public final DialogController$HistoryStorageListener listener;
  
  public DialogController$HistoryStorageListener$SyncErrorInfo(DialogController$HistoryStorageListener listener, DialogPage page)
  {
    this.page = page;
    this.listener = listener;
  }
  
  @Override
  public final DismissListener getActionListener()
  {
    // A new listener is built on each call, each one bound to this info and the same page.
    return new DialogController$HistoryStorageListener$SyncErrorInfo$RetryListener(this, page);
  }
  
  @Override
  public final int getText()
  {
    return R.string.alice_2_chats_sync_error_info;
  }
}
