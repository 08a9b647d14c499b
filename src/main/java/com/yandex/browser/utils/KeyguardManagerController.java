/*
 * Runs the device credential confirmation screen and passes its result on to registered unlock
 * observers. requestAuthentication starts the screen for a result with request code 2. The
 * activity's result must be routed to onActivityResult, which calls onSuccess on each observer for
 * RESULT_OK and onCanceled for any other result code. Observers are added and removed through the
 * Observable methods.
 */
package com.yandex.browser.utils;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Intent;

import com.yandex.browser.base.lifecycle.ActivityResult;
import com.yandex.browser.base.utils.Observable;

import java.util.Iterator;

import org.chromium.base.ObserverList;

public final class KeyguardManagerController implements ActivityResult, Observable {
    public final Activity mActivity;
    public final KeyguardManager mKeyguardManager;
    public final ObserverList mResultObserverList;

    public KeyguardManagerController(Activity activity) {
        super();
        this.mResultObserverList = new ObserverList();
        this.mActivity = activity;
        // getSystemService may return null, and each later use of this field checks for that.
        this.mKeyguardManager = (KeyguardManager) activity.getSystemService("keyguard");
    }

    public final boolean isAvailable() {
        // Available only when the device has a secure lock such as a PIN, pattern or password.
        return this.mKeyguardManager != null && this.mKeyguardManager.isDeviceSecure();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with other request codes are ignored, so this code must match the one used in
        // requestAuthentication.
        if (requestCode == 2) {
            // -1 is Activity.RESULT_OK. Any other code, including RESULT_CANCELED, counts as a
            // cancellation.
            if (resultCode == -1) {
                Iterator it = this.mResultObserverList.iterator();
                while (it.hasNext()) {
                    ((KeyguardManagerController$UnlockObserver) it.next()).onSuccess();
                }
                return;
            }
            Iterator it2 = this.mResultObserverList.iterator();
            while (it2.hasNext()) {
                ((KeyguardManagerController$UnlockObserver) it2.next()).onCanceled();
            }
        }
    }

    @Override
    public final void addObserver(Object observer) {
        this.mResultObserverList.addObserver((KeyguardManagerController$UnlockObserver) observer);
    }

    @Override
    public final void removeObserver(Object observer) {
        this.mResultObserverList.removeObserver((KeyguardManagerController$UnlockObserver) observer);
    }

    public final void requestAuthentication(String title) {
        if (this.mKeyguardManager != null) {
            // The intent is null when no secure lock is set. Then nothing is started and no
            // observer is called.
            Intent confirmDeviceCredentialIntent = this.mKeyguardManager.createConfirmDeviceCredentialIntent(title, null);
            if (confirmDeviceCredentialIntent != null) {
                this.mActivity.startActivityForResult(confirmDeviceCredentialIntent, 2);
            }
        }
    }
}
