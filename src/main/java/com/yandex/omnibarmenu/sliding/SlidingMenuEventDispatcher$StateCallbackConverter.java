/*
 * Translates expansion state changes from MenuExpandController into onExpanded or onCollapsed
 * calls on the dispatcher's observers, then posts a follow-up task carrying the direction of the
 * change to the dispatcher's handler. It remembers the previous state so it can tell which way the
 * menu moved.
 */
package com.yandex.omnibarmenu.sliding;

import com.yandex.omnibarmenu.MenuEventObserver;

import java.util.Iterator;

import org.chromium.base.ObserverList;

import yads.dl$$ExternalSyntheticLambda7;

public final class SlidingMenuEventDispatcher$StateCallbackConverter implements MenuExpandController$MenuExpansionStateListener {

  public final SlidingMenuEventDispatcher dispatcher;
  /**
   * Last state from toState, seeded in the constructor from the current step so the first change
   * is compared against the real starting state.
   */
  public int lastKnownState;

  public void onExpandStateChanged() {
    ObserverList<MenuEventObserver> observers = this.dispatcher.observers;
    int state = MenuExpandController.toState(this.dispatcher.menuExpandController.expandStep);
    // The in-between state (0) triggers neither onExpanded nor onCollapsed, but still reaches the
    // posted task below.
    if (state != -1) {
      if (state == 1) {
        Iterator iterator = observers.iterator();
        while (iterator.hasNext()) {
          ((MenuEventObserver)iterator.next()).onExpanded();
        }
      }
    } else {
      Iterator iterator = observers.iterator();
      while (iterator.hasNext()) {
        ((MenuEventObserver)iterator.next()).onCollapsed();
      }
    }
    // True only when the state rose: -1 to 0 or 0 to 1 gives true, 1 to 0 gives false, and an
    // unchanged state gives false.
    boolean isExpanded = state > lastKnownState;
    lastKnownState = state;
    this.dispatcher.handler.post(new dl$$ExternalSyntheticLambda7(isExpanded, this.dispatcher, 11));
  }

  public SlidingMenuEventDispatcher$StateCallbackConverter(SlidingMenuEventDispatcher dispatcher) {
    this.dispatcher = dispatcher;
    // Reads the controller through the dispatcher, so the dispatcher's menuExpandController must
    // already be assigned when this runs.
    this.lastKnownState = MenuExpandController.toState(dispatcher.menuExpandController.expandStep);
  }
}
