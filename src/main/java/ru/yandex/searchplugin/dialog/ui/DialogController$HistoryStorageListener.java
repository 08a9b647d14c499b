/*
 * Keeps the dialog list in step with the history storage. Until the first onItemsChanged call,
 * added items are held in mPendingItems. That first call merges them in front of the loaded items.
 * From then on, additions, changes and removals go straight to the adapter. After each addition,
 * removal or bulk change, the decorator receives the current item list. Load errors post a delayed
 * message on the main thread, but only when a snackbar factory exists and the SHOW_HISTORY_ERRORS
 * flag is on.
 */
package ru.yandex.searchplugin.dialog.ui;

import com.yandex.alicekit.core.experiments.ExperimentConfig;
import android.animation.Animator;
import android.os.Handler;
import android.os.Looper;

import androidx.transition.Transition$2;

import com.yandex.alice.contextmenu.actions.Alice2SuggestsPreferencesEditor;
import com.yandex.alice.experiments.AliceFlags;
import com.yandex.alice.model.DialogItem;
import com.yandex.alice.storage.AliceHistoryStorage$Listener;
import com.yandex.alice.storage.DialogPage;
import com.yandex.android.common.logger.Log;
import com.yandex.yatagan.Lazy;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Objects;

import ru.yandex.searchplugin.GdprHandlerRunnable;
import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;

public final class DialogController$HistoryStorageListener
  implements AliceHistoryStorage$Listener
{
  public final DialogController controller;
  /**
   * False until the first onItemsChanged call, then true for the rest of this listener's life.
   */
  public boolean mIsDataLoaded;
  // items added before the first history load completed
  public final ArrayList mPendingItems = new ArrayList();
  
  public DialogController$HistoryStorageListener(DialogController controller)
  {
    this.controller = controller;
  }
  
  @Override
  public final void onErrorLoad(Throwable error, DialogPage page)
  {
    DialogController dialogController = controller;
    if ((!dialogController.mAliceSnackbarFactory.isPresent()) || (!dialogController.mAlicengerExperiments.experimentConfig.getBooleanValue(AliceFlags.SHOW_HISTORY_ERRORS))) {
      return;
    }
    // Both branches post to the main looper after 300 ms. A host lookup failure gets its own
    // action instead of a retry message bound to the page.
    if ((error instanceof UnknownHostException))
    {
      Handler handler = new Handler(Looper.getMainLooper());
      AliceFragment$$ExternalSyntheticLambda0 action = new AliceFragment$$ExternalSyntheticLambda0(this, 10);
      handler.postDelayed(action, 300L);
    }
    else
    {
      DialogController$HistoryStorageListener$SyncErrorInfo errorInfo = new DialogController$HistoryStorageListener$SyncErrorInfo(this, page);
      Handler handler = new Handler(Looper.getMainLooper());
      GdprHandlerRunnable action = new GdprHandlerRunnable(13, this, errorInfo);
      handler.postDelayed(action, 300L);
    }
  }
  
  @Override
  public final void onItemAdded(DialogItem item)
  {
    DialogController dialogController = controller;
    AllouAdapter adapter = dialogController.mAdapter;
    if (!mIsDataLoaded)
    {
      // Inserted at index 0, so the newest item comes first: adding A and then B leaves [B, A].
      mPendingItems.add(0, item);
      return;
    }
    // Only when the optional editor is present, the suggests visibility preference is set to true
    // on each live addition.
    if (dialogController.mAlice2SuggestsPreferencesEditor.value != null) {
      ((Alice2SuggestsPreferencesEditor)((Lazy)dialogController.mAlice2SuggestsPreferencesEditor.value).get()).alicePreferences.mPreferencesProvider.setValue("is_suggests_visible_in_alice_v2", true);
    }
    // With a progress item shown, the item goes to onAddPhraseAnimationEnd. This happens at once
    // if no phrase animator exists, and otherwise through a listener on that animator.
    if (adapter.hasProgressItem())
    {
      // wait for the running phrase animation before adding the item
      Animator animator = adapter.mAddPhraseAnimator;
      if (animator == null)
      {
        adapter.onAddPhraseAnimationEnd(item);
      }
      else
      {
        Transition$2 animationEndListener = new Transition$2(adapter, item);
        animator.addListener(animationEndListener);
      }
    }
    else
    {
      adapter.addItemAndNotify(item);
    }
    dialogController.mDecorator.updateHistory(adapter.mAdapter.mItems);
    // Every live addition scrolls the list back to adapter position 0.
    dialogController.mList.scrollToPosition(0);
  }
  
  @Override
  public final void onItemChanged(int position, DialogItem item)
  {
    AllouAdapter adapter = controller.mAdapter;
    DialogItemsInnerAdapter innerAdapter = adapter.mAdapter;
    // Only positions inside the inner list replace an item.
    if (position < innerAdapter.mItems.size())
    {
      if (Log.isEnabled())
      {
        Objects.toString(item);
        Objects.toString(innerAdapter.mItems);
      }
      innerAdapter.mItems.set(position, item);
    }
    else
    {
      innerAdapter.mItems.size();
    }
    if (position != -1) {
      // Inner positions are shifted by the adapter's first inner position. For example, first
      // inner position 2 and position 4 notify position 6, with payload 3 so the holder can be
      // rebound partially.
      adapter.notifyItemChanged(adapter.getFirstInnerAdapterPosition() + position, Integer.valueOf(3));
    }
  }
  
  @Override
  public final void onItemRemoved(DialogItem item)
  {
    DialogController dialogController = controller;
    AllouAdapter adapter = dialogController.mAdapter;
    DialogItemsInnerAdapter innerAdapter = adapter.mAdapter;
    // indexOf matches by equals, so only the first equal item is removed.
    int index = innerAdapter.mItems.indexOf(item);
    if (index != -1)
    {
      if (Log.isEnabled())
      {
        Objects.toString(item);
        Objects.toString(innerAdapter.mItems);
      }
      innerAdapter.mItems.remove(index);
    }
    if (index != -1)
    {
      adapter.notifyItemRemoved(adapter.getFirstInnerAdapterPosition() + index);
      // the first item was removed, so its suggests are cleared
      if (adapter.getFirstInnerAdapterPosition() == adapter.getFirstInnerAdapterPosition() + index) {
        adapter.updateSuggest(Collections.emptyList());
      }
    }
    // The decorator is refreshed even when the item was not found.
    dialogController.mDecorator.updateHistory(adapter.mAdapter.mItems);
  }
  
  @Override
  public final void onItemsChanged(ArrayList items)
  {
    DialogController dialogController = controller;
    AllouAdapter adapter = dialogController.mAdapter;
    if (!mIsDataLoaded)
    {
      // first load: put the pending items in front of the loaded ones
      mIsDataLoaded = true;
      Iterator iterator = mPendingItems.iterator();
      while (iterator.hasNext()) {
        // Loaded items equal to a pending one are dropped, so each appears once: pending [D, C]
        // and loaded [C, B] give [D, C, B]. The passed-in list itself is modified.
        items.remove((DialogItem)iterator.next());
      }
      ArrayList mergedItems = new ArrayList(mPendingItems);
      mergedItems.addAll(items);
      adapter.setItems(mergedItems);
      // The merged list is a separate copy, so clearing the pending list leaves what the adapter
      // received intact.
      mPendingItems.clear();
    }
    else
    {
      // Later loads replace the adapter items without any merging.
      adapter.setItems(items);
    }
    dialogController.mDecorator.updateHistory(adapter.mAdapter.mItems);
  }
}
