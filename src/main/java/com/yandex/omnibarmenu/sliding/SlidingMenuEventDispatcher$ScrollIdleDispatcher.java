/*
 * Runs the dispatcher's queued idle actions once the menu list stops scrolling, by reacting to
 * RecyclerView scroll state changes and posting itself to the dispatcher's handler.
 */
package com.yandex.omnibarmenu.sliding;

import androidx.recyclerview.widget.RecyclerView;

import org.chromium.base.ObserverList;

public final class SlidingMenuEventDispatcher$ScrollIdleDispatcher extends RecyclerView.OnScrollListener implements Runnable {

  public final SlidingMenuEventDispatcher dispatcher;

  public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    // A state change with pending actions posts a check instead of running them inline; nothing is
    // posted while the queue is empty.
    if (!this.dispatcher.idleActions.isEmpty()) {
      this.dispatcher.handler.post(this);
    }
  }

  public void run() {
    ObserverList<Runnable> tasks = this.dispatcher.idleActions;
    // Scrolling is checked again because the state can change before the posted message runs; if
    // the list is still scrolling, the actions stay queued for the next state change.
    if (!this.dispatcher.isScrolling()) {
      for (final Runnable task : tasks) {
        task.run();
      }
      // Cleared only after every action has run, so each queued action runs once.
      tasks.clear();
    }
  }

  public SlidingMenuEventDispatcher$ScrollIdleDispatcher(SlidingMenuEventDispatcher dispatcher) {
    this.dispatcher = dispatcher;
  }
}
