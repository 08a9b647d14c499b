/*
 * Callbacks that FabScrollTracker sends to its listeners; each defaults to a no-op, so an
 * implementer overrides only the events it needs.
 */
package com.yandex.browser.tabs.fab;

public interface FabScrollTracker$Observer {

    default public void onScrollStarted() {}

    default public void onScroll() {}

    default public void onScrollEnded() {}

    default public void onFabShouldBeShown(boolean firstShow) {}

    default public void onFabShouldBeHidden() {}
}
