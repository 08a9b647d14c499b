/*
 * Sets up the dialog's message list and keeps it tied to the dialog history. The constructor
 * attaches the adapter, layout manager, decoration, animator and scroll listeners to the list
 * view. It also registers listeners on the history storage and the skill ad dispatcher, and
 * subscribes to ad visibility and account changes. The page holder and history storage are shared
 * with the loading scroll listener, which reads them as the list scrolls. cancelImitation later
 * removes the adapter's progress item and restores its suggest actions.
 */
package ru.yandex.searchplugin.dialog.ui;

import android.view.ViewGroup;

import com.yandex.alice.AliceExperimentsHolder;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.yandex.alice.AliceAccessibilityController;
import com.yandex.alice.AliceHost;
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl;
import com.yandex.alice.storage.DialogPage;
import com.yandex.alice.ui.ads.PinnedSkillAdController;
import com.yandex.alice.ui.ads.SkillAdDispatcher;
import com.yandex.alice.ui.ads.SkillAdDispatcher$HistoryListener;
import com.yandex.alice.views.VerticalRecyclerView;
import com.yandex.alicekit.core.Disposable;
import com.yandex.alicekit.core.auth.AccountInfoProvider;
import com.yandex.browser.speech.alice.BroAliceActivity;
import com.yandex.div.core.view2.DivLogScrollListener;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import flex.logger.FlexLogger;

import kotlin.collections.AbstractMap$$ExternalSyntheticLambda0;


import ru.rustore.sdk.pushclient.ipc.b;
import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.searchplugin.dialog.AliceFragment;
import ru.yandex.searchplugin.menu.sheet.BottomSheetContentDemonstrator1;

import yads.fo1;
import ru.yandex.searchplugin.dialog.alicev2.DialogItemLongClickHandler;
import yads.uc0;

public final class DialogController
{
  public final AliceAccessibilityController mAccessibilityController;
  public final Optional mAliceSnackbarFactory;
  public final AliceExperimentsHolder mAlicengerExperiments;
  public final Optional mAlice2SuggestsPreferencesEditor;
  public final AllouAdapter mAdapter;
  public final BroAliceActivity mActivity;
  public final DialogItemLongClickHandler mDialogItemLongClickHandler;
  public final DialogItemDecoration mDecorator;
  public final fo1 mDialogInputController;
  public final AliceHost mDialogPageHolder;
  public final DialogSuggestController mDialogSuggestController;
  public final DialogLayoutManager mLayoutManager;
  /**
   * Not final because addLoadingScrollListener replaces it; each call attaches another listener to
   * the list, and this field keeps only the latest one.
   */
  public LoadingScrollListener mLoadingScrollListener;
  public final VerticalRecyclerView mList;
  public final AliceHistoryStorageAliceV2Impl mHistoryStorage;
  public final AliceV2KeyboardController mKeyboardController;
  /**
   * Created during field initialization with a reference to this controller, then added to the
   * history storage's observers in the constructor.
   */
  public final DialogController$HistoryStorageListener mStorageListener = new DialogController$HistoryStorageListener(this);
  /**
   * Holds the account-change subscription; it stays null until the last step of the constructor
   * assigns it.
   */
  public Disposable mUpdateAccountDisposable = null;
  public final ViewGroup mView;
  
  public DialogController(ViewGroup view, BroAliceActivity activity, AliceV2KeyboardController keyboardController, AliceHistoryStorageAliceV2Impl historyStorage, fo1 dialogInputController, DialogSuggestController dialogSuggestController, SkillAdDispatcher skillAdDispatcher, FlexLogger flexLogger, e listHolder, AllouAdapter adapter, DialogLayoutManager layoutManager, uc0 decorationConfig, Optional alice2SuggestsPreferencesEditor, DialogItemLongClickHandler dialogItemLongClickHandler, AliceExperimentsHolder alicengerExperiments, AccountInfoProvider accountInfoProvider, AliceHost dialogIdProvider, DialogItemAnimator itemAnimator, AliceHost dialogPageHolder, Optional aliceSnackbarFactory, AliceAccessibilityController accessibilityController)
  {
    mView = view;
    mActivity = activity;
    mKeyboardController = keyboardController;
    mDialogInputController = dialogInputController;
    mDialogItemLongClickHandler = dialogItemLongClickHandler;
    mAlicengerExperiments = alicengerExperiments;
    mAlice2SuggestsPreferencesEditor = alice2SuggestsPreferencesEditor;
    mDialogSuggestController = dialogSuggestController;
    mDialogPageHolder = dialogPageHolder;
    mAliceSnackbarFactory = aliceSnackbarFactory;
    mAccessibilityController = accessibilityController;
    // The list view is the b field of the holder, cast to VerticalRecyclerView; any other type
    // there throws ClassCastException.
    mList = ((VerticalRecyclerView)listHolder.b);
    mHistoryStorage = historyStorage;
    mHistoryStorage.listeners.addObserver(mStorageListener);
    mView.setBackgroundColor(ContextCompat.getColor(mView.getContext(), R.color.alicenger_background_alice_v2));
    mAdapter = adapter;
    mList.setAdapter(mAdapter);
    mLayoutManager = layoutManager;
    // With this flag set, the layout manager recycles its child views when the list is detached
    // from its window.
    mLayoutManager.setRecycleChildrenOnDetach(true);
    mList.setLayoutManager(mLayoutManager);
    mDecorator = new DialogItemDecoration(mView.getContext(), decorationConfig);
    // Only skill dialogs get the item decoration and the history scroll listener; the loading
    // listener and the Div log listener below are added in every dialog.
    if (dialogIdProvider.isSkillId())
    {
      mList.addItemDecoration(mDecorator);
      mList.addOnScrollListener(new DialogController$HistoryScrollListener(this));
    }
    addLoadingScrollListener();
    mList.addOnScrollListener(new DivLogScrollListener(mLayoutManager, new b(20, adapter, layoutManager)));
    mList.setItemAnimator(itemAnimator);
    // the ad dispatcher listens to the history only once and only in skill dialogs
    if (skillAdDispatcher.isEnabled && !skillAdDispatcher.isRegistered && skillAdDispatcher.dialogIdProvider.isSkillId())
    {
      // The listener goes on the dispatcher's own historyStorage field rather than on
      // mHistoryStorage; setting isRegistered afterwards stops a later controller from adding a
      // second one.
      AliceHistoryStorageAliceV2Impl adHistoryStorage = skillAdDispatcher.historyStorage;
      SkillAdDispatcher$HistoryListener adHistoryListener = new SkillAdDispatcher$HistoryListener(skillAdDispatcher);
      adHistoryStorage.listeners.addObserver(adHistoryListener);
      skillAdDispatcher.isRegistered = true;
    }
    // The visibility LiveData and the lifecycle owner come from the logger's tags and handler
    // fields, cast to PinnedSkillAdController and AliceFragment.
    LiveData visibility = ((PinnedSkillAdController)flexLogger.tags).getVisibility();
    // Bound to the fragment's view lifecycle, so LiveData only delivers while that view is active
    // and drops the observer once it is destroyed.
    LifecycleOwner lifecycleOwner = ((AliceFragment)flexLogger.handler).getViewLifecycleOwner();
    AbstractMap$$ExternalSyntheticLambda0 visibilityCallback = new AbstractMap$$ExternalSyntheticLambda0(flexLogger, 28);
    visibility.observe(lifecycleOwner, new BottomSheetContentDemonstrator1(visibilityCallback, 10));
    // The returned Disposable is kept so the account subscription can be ended later.
    mUpdateAccountDisposable = accountInfoProvider.observeChanges(new AbstractMap$$ExternalSyntheticLambda0(this, 26));
  }
  
  public final void addLoadingScrollListener()
  {
    // history pages are loaded while the list is scrolled
    DialogPage page = new DialogPage(0, 20, 2);
    // Replaces whatever page the holder held; the listener created next reads pages through this
    // same holder.
    mDialogPageHolder.mAliceDependencies = page;
    mLoadingScrollListener = new LoadingScrollListener(mLayoutManager, mHistoryStorage, mDialogPageHolder);
    mList.addOnScrollListener(mLoadingScrollListener);
  }
  
  public final void cancelImitation()
  {
    // Does nothing when no progress item is present, so repeated calls are harmless.
    if (mAdapter.hasProgressItem())
    {
      mAdapter.mProgressItem = null;
      // The suggest actions are restored from the wrapped adapter before the change notifications
      // are sent, so the list reads the updated data when it rebinds.
      mAdapter.mSuggestActions = mAdapter.mAdapter.getSuggests();
      mAdapter.notifyItemChanged(1);
      mAdapter.notifyItemRemoved(2);
    }
  }
}
