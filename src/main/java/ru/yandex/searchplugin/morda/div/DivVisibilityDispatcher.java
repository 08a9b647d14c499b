/*
 * Fans each div visibility change out to all registered observers, so many listeners appear as one
 * DivVisibilityChangeListener. Observers are added and removed through the Observable methods, and
 * mObservers must be assigned before any of them is called.
 */
package ru.yandex.searchplugin.morda.div;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.base.utils.SingleIteratorObserverList;
import com.yandex.div.core.DivVisibilityChangeListener;

import java.util.Iterator;
import java.util.Map;

public final class DivVisibilityDispatcher implements DivVisibilityChangeListener, Observable {
    public SingleIteratorObserverList mObservers;

    @Override
    public void addObserver(final Object o) {
        this.mObservers.addObserver(o);
    }

    @Override
    public void onViewsVisibilityChanged(final Map map) {
        final Iterator iterator = this.mObservers.iterator();
        // Each observer is cast to DivVisibilityChangeListener, so only such listeners may be
        // registered.
        while (iterator.hasNext()) {
            ((DivVisibilityChangeListener) iterator.next()).onViewsVisibilityChanged(map);
        }
    }

    @Override
    public void removeObserver(final Object o) {
        this.mObservers.removeObserver(o);
    }
}
