/*
 * Holds one ObserverList that all holders of this dispatcher share.
 */
package com.yandex.browser.divtooltips.internal;

import org.chromium.base.ObserverList;

public final class ShowTooltipDispatcher {
    public final ObserverList observers = new ObserverList();
}
