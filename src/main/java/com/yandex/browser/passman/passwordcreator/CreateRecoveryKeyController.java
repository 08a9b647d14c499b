/*
 * Drives the recovery key step of master password creation and pushes its state to the registered
 * view listeners. The two static notify methods walk every key creation listener and reconfigure
 * the widgets held in that listener's view controller. The begin state shows the offer texts, with
 * the main button wired to one click listener and a secondary button wired to another. The success
 * state swaps in success texts, moves the secondary button's listener onto the main button and
 * hides the secondary one. The public state flags are written by the click listener, and
 * destroying the activity removes the storage observer and drops every listener.
 */
package com.yandex.browser.passman.passwordcreator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.browser.newfavorites.WebView;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.MasterPasswordSwitchObserver;
import com.yandex.browser.passman.RecoveryKeyController;
import com.yandex.browser.rtm.android.JvmNetwork;
import com.yandex.browser.sync.ui.SyncActivityLauncher;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.yazeka.R;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class CreateRecoveryKeyController implements ActivityDestroy, ActivityCreate, Observable {
    public final MasterPasswordCreatorActivity mActivity;
    public final JvmNetwork mCreateRecoveryKeyActionListener;
    public final FinishCreationController mFinishCreationController;
    public final FragmentManager mFragmentManager;
    /**
     * Set by the click listener just before a key request is run or queued.
     */
    public boolean mIsCreatingKey;
    /**
     * While true, the click listener takes the sign-out path even for a signed-in user, and clears
     * the flag there.
     */
    public boolean mIsLoggedWithSocialAccount;
    /**
     * Set by the click listener when creation has to wait for sync, either after logging out or
     * when nobody is signed in.
     */
    public boolean mIsWaitingForSync;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    public final MasterPasswordSwitchObserver mMasterPasswordObserver = new MasterPasswordSwitchObserver(this, 5);
    public final ObserverList mKeyCreationListeners = new ObserverList();
    /**
     * Obtained once from RecoveryKeyController.get() when this object is built.
     */
    public final RecoveryKeyController mRecoveryKeyController = RecoveryKeyController.get();
    /**
     * Resolved with get() only in the click listener, when a signed-in user has to be logged out.
     */
    public final Lazy mSyncManager;
    public final SyncActivityLauncher mSyncActivityLauncher;
    public final Lazy mYandexAccountManagerDelegate;

    // Shows the recovery key offer on every listener's screen.
    public static void notifyRecoveryKeyCreateBegin(CreateRecoveryKeyController controller) {
        // Each listener carries a view controller whose fields hold the title, the body text, two
        // buttons and an extra view; they are cast to widget types here.
        Iterator iterator = controller.mKeyCreationListeners.iterator();
        while (iterator.hasNext()) {
            WebView viewController = ((CreateRecoveryKeyViewController$KeyCreationListener) iterator.next()).webView;
            TextView titleView = (TextView) viewController.delegate;
            Button actionButton = (Button) viewController.delayedClose;
            titleView.setText(R.string.bro_passman_create_reset_offer_title);
            ((TextView) viewController.controller).setText(R.string.bro_passman_create_reset_offer_text);
            // 0 is View.VISIBLE; the 8 passed to setVisibility below is View.GONE, so the main
            // button shows and the extra view is hidden.
            actionButton.setVisibility(0);
            actionButton.setText(R.string.bro_passman_create_reset_button_text);
            // The main button gets the listener from the container field and the secondary button
            // gets the one from the callbacks field.
            actionButton.setOnClickListener((CreateRecoveryKeyClickListener) viewController.container);
            ((View) viewController.activityCallbackDispatcher).setVisibility(8);
            ((Button) viewController.loadingTask).setOnClickListener((CreateRecoveryKeyClickListener) viewController.callbacks);
        }
    }

    // Shows the success state on every listener's screen.
    public static void notifyRecoveryKeyCreateSuccess(CreateRecoveryKeyController controller) {
        Iterator iterator = controller.mKeyCreationListeners.iterator();
        while (iterator.hasNext()) {
            WebView viewController = ((CreateRecoveryKeyViewController$KeyCreationListener) iterator.next()).webView;
            TextView titleView = (TextView) viewController.delegate;
            Button actionButton = (Button) viewController.delayedClose;
            titleView.setText(R.string.bro_passman_create_reset_success_title);
            ((TextView) viewController.controller).setText(R.string.bro_passman_create_reset_success_text);
            actionButton.setText(R.string.bro_passman_create_success_button_text);
            // After success the main button takes the callbacks listener that the secondary button
            // held in the begin state, and the secondary button is hidden.
            actionButton.setOnClickListener((CreateRecoveryKeyClickListener) viewController.callbacks);
            actionButton.setVisibility(0);
            ((Button) viewController.loadingTask).setVisibility(8);
            ((View) viewController.activityCallbackDispatcher).setVisibility(8);
        }
    }

    @Override
    public void addObserver(Object obj) {
        // A listener of any other type fails with ClassCastException before being added.
        CreateRecoveryKeyViewController$KeyCreationListener keyCreationListener = (CreateRecoveryKeyViewController$KeyCreationListener) obj;
        this.mKeyCreationListeners.addObserver(keyCreationListener);
    }

    @Override
    public void removeObserver(Object obj) {
        CreateRecoveryKeyViewController$KeyCreationListener keyCreationListener = (CreateRecoveryKeyViewController$KeyCreationListener) obj;
        this.mKeyCreationListeners.removeObserver(keyCreationListener);
    }

    public CreateRecoveryKeyController(MasterPasswordCreatorActivity activity, FragmentManager fragmentManager, FinishCreationController finishController, Lazy syncManager, MasterPasswordStorageController masterPasswordStorageController, ActivityCallbackDispatcher activityCallbackDispatcher, Lazy yandexAccountManagerDelegate, SyncActivityLauncher syncActivityLauncher) {
        this.mActivity = activity;
        this.mFragmentManager = fragmentManager;
        // false limits the callbacks to this manager's own fragments.
        this.mFragmentManager.registerFragmentLifecycleCallbacks(new FirstScreenCallbacks(this, 4), false);
        // Built around this controller. The click listener reaches a controller of this type
        // through a JvmNetwork's httpUrlConnectionTweaker field.
        this.mCreateRecoveryKeyActionListener = new JvmNetwork(this);
        this.mFinishCreationController = finishController;
        this.mSyncManager = syncManager;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
        this.mYandexAccountManagerDelegate = yandexAccountManagerDelegate;
        this.mSyncActivityLauncher = syncActivityLauncher;
        this.mMasterPasswordStorageController.addObserver(this.mMasterPasswordObserver);
        // Registration makes onActivityDestroy run; onActivityCreate does nothing.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroy() {
        this.mMasterPasswordStorageController.removeObserver(this.mMasterPasswordObserver);
        // With the list cleared after the activity is gone, later notify calls reach no views.
        this.mKeyCreationListeners.clear();
    }
}
