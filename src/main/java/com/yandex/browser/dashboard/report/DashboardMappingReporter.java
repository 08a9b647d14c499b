/*
 * Keeps an insertion-ordered set of logged cells and an insertion-ordered map of cells to log,
 * both created empty with the instance.
 */
package com.yandex.browser.dashboard.report;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class DashboardMappingReporter {
  public DashboardMappingReporter() {
  }

  public final LinkedHashSet loggedCells = new LinkedHashSet();

  public final LinkedHashMap cellsToLog = new LinkedHashMap();
}
