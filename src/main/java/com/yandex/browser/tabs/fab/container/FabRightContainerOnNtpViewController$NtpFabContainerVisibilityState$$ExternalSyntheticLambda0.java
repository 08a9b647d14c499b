/*
 * Bridges two events into a BarrierHolder. Each barrier change writes into the holder's callback
 * live data whether the barrier's source set is now empty, and the end of the welcome screen
 * switches the WELCOME_SCREEN source off.
 */
package com.yandex.browser.tabs.fab.container;

import androidx.annotation.NonNull;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.startup.BarrierHolder;
import com.yandex.browser.utils.Barrier;

import java.util.EnumSet;

/**
 * Publishes whether any fab block is left and lifts the welcome screen block once it is finished.
 */
public final class FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$$ExternalSyntheticLambda0
    implements Barrier.OnBarrierStateChangedListener, WelcomeScreenFinishedObserver$Listener {
  @NonNull public final BarrierHolder holder;

  public FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$$ExternalSyntheticLambda0(@NonNull BarrierHolder holder) {
    this.holder = holder;
  }

  @Override
  public void onBarrierStateChanged() {
    final BarrierHolder barrierHolder = this.holder;
    final SafeLiveData callback = (SafeLiveData) barrierHolder.callback;
    final Barrier barrier = (Barrier) barrierHolder.holder;
    final EnumSet barriers = (EnumSet) barrier.mBarriers;
    // True only when no source is set; any single remaining source gives false.
    callback.setValue(barriers.isEmpty());
  }

  @Override
  public void onWelcomeScreenFinished() {
    // Clears only the WELCOME_SCREEN source; any other sources in the barrier are left as they
    // are.
    final FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource source =
        FabRightContainerOnNtpViewController$NtpFabContainerVisibilityState$FabBlockSource.WELCOME_SCREEN;
    ((Barrier) this.holder.holder).setBarrierSourceState(source, false);
  }
}
