/*
 * Forwards expand-controller events and activity pause and resume to a MenuSwitchController, so
 * the omnibar, menu views and navigation bar follow both expansion and lifecycle.
 */
package com.yandex.browser.omnibar.bars.address.phone;

import com.yandex.ioc.ActivityPauseResume;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionListener;
import com.yandex.omnibarmenu.sliding.MenuExpandController$MenuExpansionStateListener;

public final class MenuSwitchController$UpdatesDispatcher implements MenuExpandController$MenuExpansionListener, MenuExpandController$MenuExpansionStateListener, ActivityPauseResume {
  public final MenuSwitchController controller;

  public MenuSwitchController$UpdatesDispatcher(final MenuSwitchController controller) {
    this.controller = controller;
    // Both updates run once here, so the views match the current state before any event arrives.
    controller.onExpansionStateChanged();
    controller.onExpansionChanged();
  }

  @Override
  public final void onActivityPause() {
    // Pause and resume refresh everything, because each controller method reads isResumed() and
    // treats a paused activity as collapsed.
    controller.moveProgressBarAndPip();
    controller.onExpansionChanged();
    controller.onExpansionStateChanged();
  }

  @Override
  public final void onActivityResume() {
    controller.moveProgressBarAndPip();
    controller.onExpansionChanged();
    controller.onExpansionStateChanged();
  }

  @Override
  public final void onExpandStateChanged() {
    controller.onExpansionStateChanged();
  }

  @Override
  public final void onStep() {
    controller.onExpansionChanged();
  }
}
