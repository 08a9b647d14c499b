/*
 * Keeps the current key conflicts for the conflicts screen in step with KeyConflictsController.
 * The constructor registers mConflictsObserver with the controller, and onActivityDestroy removes
 * it; that call arrives through the dispatcher the model subscribes to. Between those points, the
 * observer overwrites mKeyConflicts and updates the listeners in mObserverList.
 */
package com.yandex.browser.passman.conflicts;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Arrays;

import org.chromium.base.ObserverList;

public final class ConflictsViewModel implements ActivityDestroy, Observable {
    public final KeyConflictsController mKeyConflictsController = KeyConflictsController.get();
    public final ConflictsViewModel$ConflictsObserver mConflictsObserver = new ConflictsViewModel$ConflictsObserver(this, 0);
    public final ObserverList mObserverList = new ObserverList();
    /**
     * An empty array until the constructor copies the controller's list, so this initializer never
     * leaves the field null.
     */
    public KeyConflictsController.KeyConflict[] mKeyConflicts =
        new KeyConflictsController.KeyConflict[0];
    public byte[] mSelectedConflictKey;

    public ConflictsViewModel(ActivityCallbackDispatcher bundleCollector) {
        mKeyConflictsController.mObservers.addObserver(mConflictsObserver);
        mKeyConflicts = mKeyConflictsController.mKeyConflicts;
        // Subscribing here is what delivers onActivityDestroy; without it the observer would stay
        // registered on the shared controller after the activity is gone.
        bundleCollector.addListener(this);
    }
    
    @Override
    public final void addObserver(Object listener) {
        // Casts to ConflictsViewModel$Listener, so any other type throws ClassCastException;
        // ConflictsObserver further needs ConflictsViewController$ConflictsListener instances.
        mObserverList.addObserver((ConflictsViewModel$Listener) listener);
    }

    // The first conflict is the local one.
    public final KeyConflictsController.KeyConflict[] getKeyConflictsWithoutLocal() {
        KeyConflictsController.KeyConflict[] keyConflictsController = mKeyConflicts;
        // With fewer than two entries, an empty array is returned. With three entries, indexes 1
        // and 2 are copied into a new two-element array.
        return keyConflictsController.length < 2 ? new KeyConflictsController.KeyConflict[0]
                : Arrays.copyOfRange(keyConflictsController, 1, keyConflictsController.length);
    }

    @Override
    public final void onActivityDestroy() {
        mKeyConflictsController.mObservers.removeObserver(mConflictsObserver);
    }

    @Override
    public final void removeObserver(Object listener) {
        mObserverList.removeObserver((ConflictsViewModel$Listener) listener);
    }
}
