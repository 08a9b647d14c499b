/*
 * Holds the two dependencies for the price-comparison menu feature: a WebSearcher stored as
 * menuItemModel and a DataUsageStorage stored as the reporter.
 */
package com.yandex.browser.lib.alice.cheaper;

import com.yandex.browser.datausage.DataUsageStorage;
import com.yandex.browser.longtap.WebSearcher;

public final class CheaperAliceComponent {
  public final WebSearcher menuItemModel;
  public final DataUsageStorage cheaperAliceReporter;

  public CheaperAliceComponent(
      WebSearcher webSearcher,
      DataUsageStorage dataUsageStorage) {
    this.menuItemModel = webSearcher;
    this.cheaperAliceReporter = dataUsageStorage;
  }
}
