package com.yandex.browser.dashboard.morda;

import androidx.recyclerview.widget.GridLayoutManager;

public class DashboardLayoutManager extends GridLayoutManager {
  @Override
  public final boolean supportsPredictiveItemAnimations() {
    return false;
  }

  protected DashboardLayoutManager() {
    // GridLayoutManager keeps no context; the span count is the one given.
    super(null, 0);
  }
}
