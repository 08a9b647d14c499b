/*
 * On activity creation, registers a new callback holding this locker with the observer list of the
 * application exit controller. Two of the providers are only stored here, and the third supplies
 * the exit controller.
 */
package com.yandex.browser.passman;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.menu.items.exit.ApplicationExitController;
import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class AtExitStorageLocker implements ActivityCreate {

    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mStorageController;

    public final Yatagan$PilotServiceComponent$ProviderImpl mStoreLockController;

    /**
     * The get() result is cast to ApplicationExitController, so any other type throws
     * ClassCastException.
     */
    public final Yatagan$PilotServiceComponent$ProviderImpl mExitController;

    public AtExitStorageLocker(Yatagan$YazekaAppMainApplicationComponent$ProviderImpl storageController, Yatagan$PilotServiceComponent$ProviderImpl storeLockController, Yatagan$PilotServiceComponent$ProviderImpl exitController) {
        mStorageController = storageController;
        mStoreLockController = storeLockController;
        mExitController = exitController;
    }

    /**
     * Each call adds a fresh callback object, so a second activity creation registers a second,
     * separate observer.
     */
    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        ((ApplicationExitController) mExitController.get()).mObserverList.addObserver(new AtExitStorageLockerCallback(this));
    }
}
