/*
 * Carries one int to each observer of a tab list, for single-tab add, change and remove events and
 * for bulk range removal.
 */
package com.yandex.browser.tablist.model;

import java.util.function.Consumer;

// Dispatches a one-argument list event to an observer; eventType selects the callback.
public final class TabList$$ExternalSyntheticLambda1 implements Consumer {
    public final int eventType;
    public final int value;

    public TabList$$ExternalSyntheticLambda1(int value, int eventType) {
        this.eventType = eventType;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        TabListObserver observer = (TabListObserver) obj;
        // 0 means changed, 1 added, 2 range removed, and 3 or any other value removed.
        // TabList.clear passes the old size with type 2, so value is a count there and a position
        // in every other case.
        switch (this.eventType) {
            case 0:
                observer.onTabChanged(this.value);
                return;
            case 1:
                observer.onTabAdded(this.value);
                return;
            case 2:
                observer.onTabRangeRemoved(this.value);
                return;
            default:
                observer.onTabRemoved(this.value);
                return;
        }
    }
}
