/*
 * Coordinates the confirmation step of master password creation. On construction it hooks itself
 * into the fragment manager's lifecycle callbacks, the creation controller's listener list and the
 * master password storage observers, and registers with the activity callback dispatcher.
 * Confirmation listeners live in an ObserverList and are added or removed through the Observable
 * methods, which cast each object to the listener type first. onActivityDestroy undoes only the
 * storage observer registration; the other registrations stay in place.
 */
package com.yandex.browser.passman.passwordcreator;

import androidx.fragment.app.FragmentManager;


import com.yandex.browser.BrowserKeyboardController;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.crashreports.Storage;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordSwitchObserver;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import org.chromium.base.ObserverList;


public final class ConfirmationController implements Observable, ActivityDestroy {
    public final Storage mClickListener;
    public ConfirmationViewController mConfirmationViewController;
    public final FragmentManager mFragmentManager;
    public final BrowserKeyboardController mKeyboardController;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    public String mPassword;
    public final CreationStateKeeper mStateKeeper;
    public final ObserverList mConfirmationListeners = new ObserverList();
    /**
     * Created at field initialization so it exists before the constructor registers it, and this
     * same instance is what onActivityDestroy removes; removing a different instance would leave
     * this one registered.
     */
    public final MasterPasswordSwitchObserver mMasterPasswordObserver = new MasterPasswordSwitchObserver(this, 4);

    @Override
    public void addObserver(Object obj) {
        // Any object that is not a confirmation listener fails here with ClassCastException before
        // the list is touched.
        ConfirmationController$MasterPasswordConfirmationListener masterPasswordConfirmationListener = (ConfirmationController$MasterPasswordConfirmationListener) obj;
        this.mConfirmationListeners.addObserver(masterPasswordConfirmationListener);
    }

    @Override
    public void removeObserver(Object obj) {
        // Removal casts the same way, so only confirmation listener instances can be passed in.
        ConfirmationController$MasterPasswordConfirmationListener masterPasswordConfirmationListener = (ConfirmationController$MasterPasswordConfirmationListener) obj;
        this.mConfirmationListeners.removeObserver(masterPasswordConfirmationListener);
    }

    public ConfirmationController(FragmentManager fragmentManager, CreationController creationController, BrowserKeyboardController keyboardController, CreationStateKeeper stateKeeper, MasterPasswordStorageController masterPasswordStorageController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mFragmentManager = fragmentManager;
        this.mKeyboardController = keyboardController;
        this.mStateKeeper = stateKeeper;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
        this.mClickListener = new Storage(this, 29);
        // The false argument limits the callbacks to this manager's own fragments, not those of
        // child fragment managers.
        this.mFragmentManager.registerFragmentLifecycleCallbacks(new FirstScreenCallbacks(this, 3), false);
        creationController.mCreationListeners.addObserver(new CreationListener(this));
        this.mMasterPasswordStorageController.addObserver(this.mMasterPasswordObserver);
        // Registering with the dispatcher is what makes onActivityDestroy run later.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityDestroy() {
        // Removes the exact observer added in the constructor; the fragment callbacks and the
        // creation listener remain registered.
        this.mMasterPasswordStorageController.removeObserver(this.mMasterPasswordObserver);
    }
}
