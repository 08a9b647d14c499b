/*
 * Holds the tab model, the tab reporter and the "main" reporter for omnibox scroll logging, and
 * implements ScrollLoggingListener. The overscroll direction is the only mutable state.
 */
package com.yandex.browser.omnibar.bars.address.view;

import com.yandex.browser.report.reporter.TabReporter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

public final class OmniboxSwipeReporter implements OmniboxScrollingLayout.ScrollLoggingListener {
  public final AbstractReporter reporter;
  public final TabModelAdapter tabModel;
  public final TabReporter tabReporter;
  /**
   * Boxed, so it has three states: null until a direction is recorded, then true or false.
   */
  public Boolean overScrolledLeft = null;

  public OmniboxSwipeReporter(final TabModelAdapter tabModel,
      final TabReporter tabReporter) {
    this.tabModel = tabModel;
    this.tabReporter = tabReporter;
    this.reporter = ReportManager.getReporter("main");
  }
}
