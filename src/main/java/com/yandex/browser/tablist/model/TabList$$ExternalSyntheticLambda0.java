/*
 * Carries a pair of int values to each observer of a tab list when TabList hands it to its
 * observer list's forEach.
 */
package com.yandex.browser.tablist.model;

import java.util.function.Consumer;

// Dispatches a two-argument list event to an observer; eventType selects the callback.
public final class TabList$$ExternalSyntheticLambda0 implements Consumer {
    public final int eventType;
    public final int first;
    public final int second;

    public TabList$$ExternalSyntheticLambda0(int first, int second, int eventType) {
        this.eventType = eventType;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.eventType) {
            // Type 0 reports a range insert with first as the start and second as the count. Any
            // other type reports a move from first to second, and TabList passes 1 for moves.
            case 0:
                ((TabListObserver) obj).onTabRangeAdded(this.first, this.second);
                return;
            default:
                ((TabListObserver) obj).onTabMoved(this.first, this.second);
                return;
        }
    }
}
