/*
 * Holds an observer list, exposed as a public final field.
 */
package com.yandex.browser.stories;

import com.yandex.browser.base.utils.SingleIteratorObserverList;

public final class StoriesVisibilityObservable {
    public final SingleIteratorObserverList observers;

    /**
     * Every variant ends with observers set to a newly created list, so the argument does not
     * change the resulting state.
     */
    public StoriesVisibilityObservable(int variant) {
        switch (variant) {
            case 1:
                new SingleIteratorObserverList();
                this.observers = new SingleIteratorObserverList();
                return;
            default:
                this.observers = new SingleIteratorObserverList();
                return;
        }
    }
}
