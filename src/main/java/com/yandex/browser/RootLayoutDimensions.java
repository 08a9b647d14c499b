/*
 * Keeps the last screen width and height and notifies registered observers when the height
 * changes. Observers join and leave through typed or Object overloads, and the Object overloads
 * cast to the observer type.
 */
package com.yandex.browser;

import android.graphics.Rect;

import com.yandex.browser.base.utils.Observable;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class RootLayoutDimensions implements Observable {
    public final ObserverList mDimensionsChangeListeners = new ObserverList();
    public final Rect mCurrentMargins = new Rect();
    /**
     * Both sizes start at 0, so the first call with a non-zero height notifies observers.
     */
    public int mScreenHeight;
    public int mScreenWidth;

    /**
     * Stores each new size, and a height change notifies observers through onHeightChanged, while
     * a width change is only stored. Example: stored 1080 by 1920, then called with 1920 and 1080,
     * so the height becomes 1080 and observers are notified, and the width becomes 1920.
     */
    public final void setScreenDimensions(int screenWidth, int screenHeight) {
        boolean heightChanged = screenHeight != this.mScreenHeight;
        ObserverList observerList = this.mDimensionsChangeListeners;
        if (heightChanged) {
            // The height is stored before observers run, so any of them reading mScreenHeight see
            // the new value.
            this.mScreenHeight = screenHeight;
            Iterator it = observerList.iterator();
            while (it.hasNext()) {
                ((RootLayoutDimensions$DimensionsChangeObserver) it.next()).onHeightChanged();
            }
        }
        boolean widthChanged = screenWidth != this.mScreenWidth;
        if (widthChanged) {
            this.mScreenWidth = screenWidth;
        }
        if (!heightChanged && !widthChanged) {
            return;
        }
        Iterator it2 = observerList.iterator();
        while (it2.hasNext()) {
            RootLayoutDimensions$DimensionsChangeObserver dimensionsChangeObserver = (RootLayoutDimensions$DimensionsChangeObserver) it2.next();
            dimensionsChangeObserver.getClass();
        }
    }

    public final void addObserver(RootLayoutDimensions$DimensionsChangeObserver dimensionsChangeObserver) {
        this.mDimensionsChangeListeners.addObserver(dimensionsChangeObserver);
    }

    public final void removeObserver(RootLayoutDimensions$DimensionsChangeObserver dimensionsChangeObserver) {
        this.mDimensionsChangeListeners.removeObserver(dimensionsChangeObserver);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        // Passing an object of another type throws ClassCastException here.
        addObserver((RootLayoutDimensions$DimensionsChangeObserver) observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        removeObserver((RootLayoutDimensions$DimensionsChangeObserver) observer);
    }
}
