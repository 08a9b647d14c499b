/*
 * Bridges the master-password reset dialog and the system and account checks behind it.
 * ResetDialogController observers register through addObserver and removeObserver.
 * onActivityResult tells each of them whether the proof check for request code 2 passed. The
 * constructor also builds the single lazy passport result registrar, which
 * provideLazyPassportResultRegistrars hands out.
 */
package com.yandex.browser.passman.reset;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.auth.browser.PassportOpenUrlAppHandlerSearchAppImpl;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate;
import com.yandex.auth.browser.api.result.LazyPassportResultLauncherRegistry;
import com.yandex.auth.browser.api.result.LazyPassportResultRegistrar;
import com.yandex.auth.browser.api.result.PassportOpenUrlAppHandler;
import com.yandex.auth.browser.impl.result.LazyPassportResultRegistrarFactoryImpl;
import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.newfavorites.WebViewLambda4;
import com.yandex.browser.report.PassmanReportManager;
import com.yandex.yatagan.Lazy;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class ResetMasterPasswordAuthenticator implements Observable, ActivityResult,
        LazyPassportResultLauncherDelegate {
    public final AppCompatActivity mActivity;
    /**
     * Holds the registered observers; onActivityResult walks it, so an observer must be added
     * before the result arrives to be told of it.
     */
    public final ObserverList mObserverList = new ObserverList();
    public final PassportOpenUrlAppHandler mOpenUrlHandler;
    public final Lazy mKeyguardManagerController;
    public final Lazy mPassportAccountsProvider;
    public final LazyPassportResultLauncherRegistry mLaunchersProvider;
    public final Lazy mSyncManager;
    public final LazyPassportResultRegistrar mLazyPassportResultRegistrar;

    public ResetMasterPasswordAuthenticator(AppCompatActivity activity, Lazy keyguardManagerController, Lazy passportProvider, Lazy passportAccountsProvider, LazyPassportResultRegistrarFactoryImpl passportResultRegistrarFactory, LazyPassportResultLauncherRegistry launchersRegistry, Lazy syncManagerProvider, PassportOpenUrlAppHandlerSearchAppImpl openUrlHandler) {
        this.mActivity = activity;
        this.mKeyguardManagerController = keyguardManagerController;
        this.mPassportAccountsProvider = passportAccountsProvider;
        this.mLaunchersProvider = launchersRegistry;
        // The provider is not stored in a field; WebViewLambda4 captures it, together with this
        // authenticator, as the registrar's action.
        this.mLazyPassportResultRegistrar = passportResultRegistrarFactory.createLazyPassportResultRegistrar(new WebViewLambda4(12, this, passportProvider));
        this.mSyncManager = syncManagerProvider;
        this.mOpenUrlHandler = openUrlHandler;
    }

    @Override
    public final void addObserver(Object obj) {
        // Only ResetDialogController$PasswordAuthenticatorObserver instances are accepted; any
        // other object fails this cast with a ClassCastException before anything is added.
        ResetDialogController$PasswordAuthenticatorObserver passwordAuthenticatorObserver = (ResetDialogController$PasswordAuthenticatorObserver) obj;
        this.mObserverList.addObserver(passwordAuthenticatorObserver);
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only result code -1 counts as success; every other code, including a cancelled activity,
        // is treated as a failed proof.
        boolean z = i2 == -1;
        // Results for other request codes are ignored, so the same activity can route other
        // results here without side effects.
        if (i == 2) {
            Iterator it = this.mObserverList.iterator();
            while (((ObserverList$ObserverListIterator) it).hasNext()) {
                // Each observer points back to its owning ResetDialogController, whose model
                // decides whether the result applies to it.
                ResetDialogController resetDialogController = ((ResetDialogController$PasswordAuthenticatorObserver) ((ObserverList$ObserverListIterator) it).next()).this$0;
                ResetDialogModel resetDialogModel = resetDialogController.mResetDialogModel;
                // Controllers whose model is not in state 9 skip the result, so a stale result
                // cannot reset a dialog in another step.
                if (resetDialogModel.mState == 9) {
                    if (z) {
                        // The reason passed on depends on the model, e.g. with mWasSyncDisabled
                        // true a success resets the database with "dsbl sync", otherwise with "sys
                        // pswd".
                        ResetDialogController._$$Nest$mresetPasswordsDatabase(resetDialogController, resetDialogModel.mWasSyncDisabled ? "dsbl sync" : "sys pswd");
                    } else {
                        ((PassmanReportManager) resetDialogController.mPassmanReportManager.get()).getClass();
                        PassmanReportManager.logResetMasterPasswordProofFailed("sys pswd");
                        // A failed proof is reported and then moves the model back to state 2.
                        resetDialogModel.setState(2);
                    }
                }
            }
        }
    }

    @Override
    public final List provideLazyPassportResultRegistrars() {
        // The returned list is immutable and always holds exactly this one registrar.
        return Collections.singletonList(this.mLazyPassportResultRegistrar);
    }

    @Override
    public final void removeObserver(Object obj) {
        ResetDialogController$PasswordAuthenticatorObserver passwordAuthenticatorObserver = (ResetDialogController$PasswordAuthenticatorObserver) obj;
        this.mObserverList.removeObserver(passwordAuthenticatorObserver);
    }
}
