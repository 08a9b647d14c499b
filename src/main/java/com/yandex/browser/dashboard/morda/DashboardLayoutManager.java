package com.yandex.browser.dashboard.morda;

import androidx.recyclerview.widget.GridLayoutManager;

public class DashboardLayoutManager extends GridLayoutManager {
  @Override
  public final boolean supportsPredictiveItemAnimations() {
    return false;
  }

  protected DashboardLayoutManager() {
    super(0);
  }
}
