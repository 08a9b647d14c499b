/*
 * Holds one observer list for promo event listeners and nothing else.
 */
package com.yandex.browser.tabs.tablist;

import org.chromium.base.ObserverList;

public final class TabListPromoEventsDispatcher {

   public final ObserverList mListeners = new ObserverList();

}
