/*
 * Base class for a paint source: a subclass returns a paint or null from mayBeProvidePaintData.
 * The observers list carries change notifications. In PaintControllerCore, the list going from
 * empty to non-empty and back drives observingActive and observingInactive, which do nothing by
 * default.
 */
package com.yandex.browser.omnibar.bars.address.theme;

import org.chromium.base.ObserverList;

public abstract class PaintDataProvider {

    public final PaintDataSource paintDataSource;

    public abstract PaintData mayBeProvidePaintData();

    public final ObserverList<Runnable> observers;

    public PaintDataProvider(PaintDataSource paintDataSource) {
        this.paintDataSource = paintDataSource;
        observers = new ObserverList<>();
    }

    public void observingActive() {

    }

    public void observingInactive() {

    }

    public final void notifyObservers$17() {
        for (Runnable observer : observers) {
            observer.run();
        }
    }

}
