/*
 * Supplies the live boolean that decides whether the container shows.
 */
package com.yandex.browser.tabs.fab.container;

import androidx.lifecycle.SafeImmutableLiveData;

public interface FabContainerViewController$FabContainerVisibilityState {
  SafeImmutableLiveData<Boolean> getVisibilityState();
}
