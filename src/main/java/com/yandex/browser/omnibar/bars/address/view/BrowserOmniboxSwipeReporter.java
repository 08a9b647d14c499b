/*
 * Bundles the tab model adapter, the tab reporter and the "main" reporter from ReportManager. It
 * has no methods, so other code reads these references through its public fields.
 */
package com.yandex.browser.omnibar.bars.address.view;

import com.yandex.browser.report.reporter.TabReporter;
import com.yandex.browser.tabs.navigation.TabModelAdapter;
import com.yandex.report.AbstractReporter;
import com.yandex.report.ReportManager;

public final class BrowserOmniboxSwipeReporter {
  public final AbstractReporter reporter;
  public final TabModelAdapter tabModel;
  public final TabReporter tabReporter;

  public BrowserOmniboxSwipeReporter(final TabModelAdapter tabModel,
      final TabReporter tabReporter) {
    this.tabModel = tabModel;
    this.tabReporter = tabReporter;
    // The reporter is looked up once, in the constructor, rather than passed in.
    this.reporter = ReportManager.getReporter("main");
  }
}
