package com.yandex.browser.dashboard.morda;

import androidx.recyclerview.widget.GridLayoutManager;

public class DashboardLayoutManager extends GridLayoutManager {
  @Override
  public final boolean supportsPredictiveItemAnimations() {
    return false;
  }

  protected DashboardLayoutManager() {
    // GridLayoutManager keeps no context. It rejects a span count below 1, so the given 0 throws.
    super(null, 0);
  }
}
