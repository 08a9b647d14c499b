/*
 * Stores a HideableContainer's visibility flag and notifies the observers in mObserverList only
 * when that flag actually changes.
 */
package com.yandex.bricks;

import com.yandex.alicekit.core.base.ObserverList;

/** Holds a HideableContainer's visibility and tells its observers when it changes. */
public final class HideableHelper {
    public final HideableContainer mContainer;
    public final ObserverList<HideableContainer$Observer> mObserverList = new ObserverList<>();
    public boolean mVisible;

    public HideableHelper(HideableContainer container, boolean visible) {
        mContainer = container;
        mVisible = visible;
    }

    public boolean isVisible() {
        return mVisible;
    }

    public void setVisibility(boolean visible) {
        // Setting the same value again is a no-op, so observers see only real transitions, such as
        // a single call when true becomes false.
        if (mVisible == visible) {
            return;
        }
        mVisible = visible;
        for (HideableContainer$Observer observer : mObserverList) {
            observer.onVisibilityChanged(visible);
        }
    }
}
