package com.yandex.browser.preferences.behavior.passman;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordSwitchObserver;
import com.yandex.browser.report.PassmanReportManager;

import org.chromium.base.ObserverList;

/**
 * Holds whether a master password exists and passes changes on to its ObserverNotifier observers.
 */
public final class MasterPasswordAvailability implements DefaultLifecycleObserver, Observable {
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    public final PassmanReportManager mPassmanReportManager;
    public boolean mIsExist;
    public final ObserverList mObservers = new ObserverList();
    public final MasterPasswordSwitchObserver mMasterPasswordObserver = new MasterPasswordSwitchObserver(this, 9);

    public MasterPasswordAvailability(@NonNull Lifecycle lifecycle,
            @NonNull PassmanReportManager passmanReportManager,
            @NonNull MasterPasswordStorageController masterPasswordStorageController) {
        mPassmanReportManager = passmanReportManager;
        mMasterPasswordStorageController = masterPasswordStorageController;
        // Registering on the lifecycle lets onDestroy detach this object from the storage
        // controller.
        lifecycle.addObserver(this);
        mMasterPasswordStorageController.addObserver(mMasterPasswordObserver);
        // Asks the storage controller once, at construction, whether data is protected by a master
        // password.
        mMasterPasswordStorageController.checkIsProtectedByMasterPassword(
                new MasterPasswordAvailability$ProtectionStatusCallback(this));
    }

    @Override
    public void addObserver(Object obj) {
        // Only ObserverNotifier instances are accepted. Anything else throws ClassCastException.
        this.mObservers.addObserver((ObserverNotifier) obj);
    }

    @Override
    public void removeObserver(Object obj) {
        this.mObservers.removeObserver((ObserverNotifier) obj);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner lifecycleOwner) {
        // Only the storage registration is undone here. Entries in mObservers stay until their
        // owners remove them.
        this.mMasterPasswordStorageController.removeObserver(this.mMasterPasswordObserver);
    }
}
