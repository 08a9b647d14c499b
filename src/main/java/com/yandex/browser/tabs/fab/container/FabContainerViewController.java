/*
 * Base for containers that stack fab views in one container view and tie the container's
 * visibility to a visibility state. The container is re-evaluated whenever that state changes or
 * the view provider notifies its listener. When the container turns visible, the callbacks
 * deferred by addFab are fired and discarded. addFab orders fab views by their class's position in
 * the registered list, restacks all children vertically and attaches a drag trigger to
 * drag-capable fabs; removeFab undoes the view and callback parts.
 */
package com.yandex.browser.tabs.fab.container;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.progress.ProgressBarViewProvider;
import com.yandex.browser.tabs.fab.Fab;
import com.yandex.chatlist.UtilsKt;
import com.yandex.yatagan.Lazy;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class FabContainerViewController {

  @NonNull public final FabContainerViewController$FabContainerVisibilityState mVisibilityState;
  @NonNull public final FabRightContainerDimensionsProvider mDimensionsProvider;
  @NonNull public final ProgressBarViewProvider mViewProvider;
  @NonNull public final Lazy<FabContainerViewTouchController> mFabContainerViewTouchController;
  @NonNull public final Lazy mFabDragController;

  /**
   * Registration order sets the insertion order of fab views; a fab whose class is absent from
   * this list fails the assertion in addFab.
   */
  @NonNull public final List<Class<? extends Fab>> mRegisteredFabs;

  /**
   * Callbacks waiting for the container to become visible, one per fab, so adding the same fab
   * again replaces its callback.
   */
  @NonNull public final HashMap<Fab, FabContainerViewController$AddedCallback> mCallbackMap = new HashMap<>();

  public FabContainerViewController(@NonNull AppCompatActivity activity,
                            @NonNull ProgressBarViewProvider viewProvider,
                            @NonNull List<Class<? extends Fab>> registeredFabs,
                            @NonNull Lazy<FabContainerViewTouchController> controller,
                            @NonNull Lazy fabDragController,
                            @NonNull FabContainerViewController$FabContainerVisibilityState visibilityState,
                            @NonNull FabRightContainerDimensionsProvider dimensionsProvider) {
    this.mViewProvider = viewProvider;
    this.mRegisteredFabs = registeredFabs;
    this.mFabContainerViewTouchController = controller;
    this.mFabDragController = fabDragController;
    this.mVisibilityState = visibilityState;
    this.mDimensionsProvider = dimensionsProvider;

    this.mVisibilityState.getVisibilityState().observe(activity, it -> updateContainerVisibility());
    viewProvider.addListener(provider -> updateContainerVisibility());
  }

  public abstract void setFollowOmniboxCollapse(boolean followOmniboxCollapse);

  /**
   * Does nothing until the provider's view is prepared. The state value is unboxed, so it must be
   * set and non-null by this point.
   */
  public final void updateContainerVisibility() {
    if (!this.mViewProvider.isViewPrepared()) {
      return;
    }

    //noinspection ConstantConditions
    if (this.mVisibilityState.getVisibilityState().getValue()) {
      this.mViewProvider.getView().setVisibility(View.VISIBLE);
      final Collection<FabContainerViewController$AddedCallback> callbacks = this.mCallbackMap.values();
      for (FabContainerViewController$AddedCallback callback : callbacks) {
        callback.onFabAdded();
      }
      // Cleared after firing so that each deferred callback runs once; while the container is
      // hidden, callbacks stay pending.
      this.mCallbackMap.clear();

    } else {
      this.mViewProvider.getView().setVisibility(View.GONE);
    }
  }

  public final void addFab(@NonNull Fab fab, @Nullable FabContainerViewController$AddedCallback callback) {
    ProgressBarViewProvider provider = this.mViewProvider;

    ViewGroup viewGroup = provider.getContainerView();

    int count = viewGroup.getChildCount();

    int fabIndex = this.mRegisteredFabs.indexOf(fab.getFabClass());

    UtilsKt.assertTrue("View provider for fab must be registered", fabIndex >= 0);

    View fabView = fab.getView();

    // Clamped to the current child count, e.g. registered index 3 with one child present inserts
    // at 1, and a fab added later with a lower index is placed before it.
    int indexToAdd = fabIndex < count ? fabIndex : count;

    this.mViewProvider.getContainerView().addView(fabView, indexToAdd);

    fabView.setLayoutParams(provider.getDefaultFabLayoutParams());

    ViewGroup viewGroup3 = provider.getContainerView();

    // Every child is restacked, not only the new one: the child at index i is lifted by i item
    // offsets, so with an offset of 150 px the child at index 2 moves up 300 px.
    for (int index = 0, max = viewGroup3.getChildCount(); index < max; ++index) {
      View childObbView = provider.getContainerView().getChildAt(index);
      childObbView.setTranslationX(0);
      childObbView.setTranslationY(-index * this.mDimensionsProvider.mItemTranslationY);
    }

    if (fab.supportDragAndDrop()) {
      fabView.setOnTouchListener(new FabContainerViewController$DragTriggerListener(this, fab));
    }

    if (callback != null) {
      // Fires at once when the container is already visible; otherwise it is stored until
      // updateContainerVisibility shows the container.
      if (provider.getView().getVisibility() == View.VISIBLE) {
        callback.onFabAdded();
      } else {
        this.mCallbackMap.put(fab, callback);
      }
    }
  }

  public final void removeFab(@NonNull Fab fab) {
    ProgressBarViewProvider provider = this.mViewProvider;
    // When the view is not prepared, the fab's view and any pending callback are left as they are.
    if (provider.isViewPrepared()) {
      fab.getView().setOnLongClickListener(null);
      provider.getContainerView().removeView(fab.getView());
      this.mCallbackMap.remove(fab);
    }
  }
}
