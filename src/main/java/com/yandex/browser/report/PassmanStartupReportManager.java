/*
 * Gathers password-manager settings into one "passman startup" event after deferred browser start.
 * Three values are read at once from preferences, and two come later through StartupReportCallback
 * instances: whether a master password exists, and how often it is requested. Every source writes
 * into the shared mReportParams map and then calls sendReportIfReady, which logs only once all
 * five keys in mAllParams are present. The key-conflicts observer is registered in the constructor
 * and removed when the activity is destroyed.
 */
package com.yandex.browser.report;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.deferredstart.DeferredActivityStart;
import com.yandex.browser.passman.KeyConflictsController;
import com.yandex.browser.passman.MasterPasswordStorageController;
import com.yandex.browser.passman.StoreLockController;
import com.yandex.browser.passman.StoreLockController$2;
import com.yandex.browser.passman.settings.PassmanPreferencesImpl;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.report.ReportManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class PassmanStartupReportManager implements DeferredActivityStart, ActivityDestroy {
    /**
     * The observer keeps a reference to this manager so it can reach mKeyConflictsController when
     * it fires.
     */
    public final KeyConflictsReportObserver mConflictsObserver = new KeyConflictsReportObserver(this);
    public final MasterPasswordStorageController mMasterPasswordController;
    public final PassmanPreferencesImpl mPassmanPreferences;
    public final KeyConflictsController mKeyConflictsController;
    public final StoreLockController mStoreLockController;
    public final HashMap mReportParams = new HashMap();
    /**
     * sendReportIfReady logs only after each of these five keys has a value in mReportParams.
     */
    public final List mAllParams = Arrays.asList("password save", "password autofill", "fingerprint unblock", "mpassword created", "mpassword frequency");

    public PassmanStartupReportManager(PassmanPreferencesImpl passmanPreferencesImpl, StoreLockController storeLockController, MasterPasswordStorageController masterPasswordStorageController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mPassmanPreferences = passmanPreferencesImpl;
        this.mMasterPasswordController = masterPasswordStorageController;
        this.mStoreLockController = storeLockController;
        this.mKeyConflictsController = KeyConflictsController.get();
        // Registered here and removed in onActivityDestroy, so conflict events are reported only
        // while the activity lives.
        this.mKeyConflictsController.mObservers.addObserver(this.mConflictsObserver);
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        KeyConflictsReportObserver conflictsObserver = this.mConflictsObserver;
        this.mKeyConflictsController.mObservers.removeObserver(conflictsObserver);
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        boolean booleanValue = ((Boolean) this.mPassmanPreferences.mPreferencesManager.savePasswords.retrieve()).booleanValue();
        HashMap hashMap = this.mReportParams;
        hashMap.put("password save", booleanValue ? "on" : "off");
        hashMap.put("password autofill", ((Boolean) this.mPassmanPreferences.mPreferencesManager.enableAutofillProfile.retrieve()).booleanValue() ? "on" : "off");
        // "on" only when the touch-id preference is set and the master password is also protected
        // by credentials; otherwise "off".
        hashMap.put("fingerprint unblock", (CommonPreferences.getBoolean("master_password_is_protected_by_touch_id", false) && MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()) ? "on" : "off");
        StartupReportCallback createdCallback = new StartupReportCallback(this, 0);
        // The result arrives through callback kind 0, which stores "mpassword created" and checks
        // readiness again.
        this.mMasterPasswordController.checkIsProtectedByMasterPassword(createdCallback);
        StartupReportCallback frequencyCallback = new StartupReportCallback(this, 1);
        StoreLockController storeLockController = this.mStoreLockController;
        // Frequency is delivered through callback kind 1 after the browser loading listener fires,
        // so it can come after this method returns.
        storeLockController.mBrowserLoadingController.addLoadingListener(new StoreLockController$2(0, storeLockController, frequencyCallback));
        // This covers the case where both callbacks already ran before the three settings above
        // were stored, since their own readiness checks would have failed then.
        sendReportIfReady();
    }

    public final void sendReportIfReady() {
        boolean containsAll;
        synchronized (this) {
            containsAll = this.mReportParams.keySet().containsAll(this.mAllParams);
        }
        if (containsAll) {
            HashMap hashMap = this.mReportParams;
            // With no master password the frequency is forced to "off", e.g. created "off" and
            // frequency "never" is sent as "off".
            if ("off".equals(hashMap.get("mpassword created"))) {
                hashMap.put("mpassword frequency", "off");
            }
            ReportManager.getReporter("main").logEvent("passman startup", this.mReportParams);
        }
    }
}
