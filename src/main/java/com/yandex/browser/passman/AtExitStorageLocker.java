/*
 * When an activity is created, registers an observer with the application exit controller's
 * observer list. The observer is built around this object, so it can reach the three lazily
 * resolved controllers held here. Registration happens on every activity creation.
 */
package com.yandex.browser.passman;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.menu.items.exit.ApplicationExitController;

public final class AtExitStorageLocker implements ActivityCreate {

    public final Lazy mStorageController;

    public final Lazy mStoreLockController;

    public final Lazy mExitController;

    public AtExitStorageLocker(Lazy storageController, Lazy storeLockController, Lazy exitController) {
        mStorageController = storageController;
        mStoreLockController = storeLockController;
        mExitController = exitController;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        ((ApplicationExitController) mExitController.get()).mObserverList.addObserver(new AtExitStorageLockerCallback(this));
    }
}
