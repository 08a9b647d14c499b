/*
 * Holds the reset dialog's numeric state and pushes each change to the registered controller
 * observers. Click handlers move the state with setState, or with changeState, which advances the
 * confirmation steps. From construction until the activity is destroyed, it also keeps an observer
 * on the master password storage controller.
 */
package com.yandex.browser.passman.reset;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordSwitchObserver;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class ResetDialogModel implements Observable, ActivityDestroy {

    public final ObserverList mObservers = new ObserverList();

    public final MasterPasswordStorageController mMasterPasswordStorageController;

    public final MasterPasswordSwitchObserver mMasterPasswordObserver =
            new MasterPasswordSwitchObserver(this, 7);

    /**
     * Starts at 0, the value closeDialog restores.
     */
    public int mState = 0;

    public boolean mWasSyncDisabled = false;

    public ResetDialogModel(
            MasterPasswordStorageController masterPasswordStorageController,
            ActivityCallbackDispatcher activityCallbackDispatcher) {

        mMasterPasswordStorageController = masterPasswordStorageController;
        // The observer stays registered until onActivityDestroy removes it; the listener added
        // here is this model itself.
        masterPasswordStorageController.addObserver(mMasterPasswordObserver);
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * A repeat of the current state is ignored, so observers hear only real changes. Every
     * registered observer must be a ResetDialogController$DialogModelObserver, because each one is
     * cast to that type.
     */
    public final void setState(int state) {
        if (mState == state) {
            return;
        }

        mState = state;
        Iterator it = mObservers.iterator();
        while (it.hasNext()) {
            ResetDialogController._$$Nest$mupdateDialogViewContent(((ResetDialogController$DialogModelObserver) it.next()).this$0);
        }
    }

    @Override
    public final void onActivityDestroy() {
        mMasterPasswordStorageController.removeObserver(mMasterPasswordObserver);
    }

    @Override
    public final void addObserver(Object obj) {
        mObservers.addObserver(obj);
    }

    @Override
    public final void removeObserver(Object obj) {
        mObservers.removeObserver(obj);
    }

    /**
     * Moves states 0, 1 and 7 to 2 and state 2 to 3, and leaves any other state alone. Example:
     * from 7 the call lands on 2, the delete confirmation view.
     */
    public final void changeState() {
        int state = mState;
        if (state != 0 &&
                state != 1 &&
                state != 7) {
            if (state == 2) {
                setState(3);
            }
        } else {
            setState(2);
        }
    }
}
