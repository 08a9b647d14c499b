/*
 * Callback run once the container holding an added fab is visible.
 */
package com.yandex.browser.tabs.fab.container;

public interface FabContainerViewController$AddedCallback {
  void onFabAdded();
}
