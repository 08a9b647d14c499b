/*
 * Holds process-wide test switches in volatile static fields, written by static setters marked
 * @Keep so that shrinking does not strip them. setEspressoEnvironment turns on the test profile in
 * the current process. makeAllProcessUseTestEnvironment persists the network redirect flag to the
 * default shared preferences, and updateForNonMainProcess reads it back in another process.
 */
package com.yandex.browser.base;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.annotation.Keep;

import com.yandex.browser.base.ui.view.BottomSheetDialog;

import java.util.concurrent.CountDownLatch;

public class GlobalEnvironment {
    public static volatile String[] sCmdFlagsOverrides;
    public static volatile String[] sHostResolverExcludes;
    public static volatile boolean sIsCmdEnabled;
    public static volatile String sFeaturesOverrides;
    public static volatile boolean sIsTestDevelopmentMode;
    public static volatile boolean sRedirectNetworkToLocalhost;
    public static volatile boolean sEnableAccessibilityForTesting;
    public static volatile String[] sTreatAsSecureOrigins;
    public static volatile int sRepeatCount;
    public static volatile boolean sIsAnimationsEnabled;
    public static volatile boolean sisSnackbarDurationOverridden;
    public static volatile boolean sEspressoEnvironment;
    public static final PopupState sPopupState;

    static {
        new CountDownLatch(1);
        // -1 is the repeat count outside the Espresso profile, which sets it to 1.
        sRepeatCount = -1;
        sIsAnimationsEnabled = true;
        sisSnackbarDurationOverridden = false;
        sEspressoEnvironment = false;

        PopupState popupState = new PopupState(0);
        sPopupState = popupState;
    }

    public static void updateForNonMainProcess(Application application) {
        // This only turns the redirect on: a false or missing preference leaves any value already
        // set in this process.
        if (PreferenceManager.getDefaultSharedPreferences(application).getBoolean("espresso_environment", false)) {
            sRedirectNetworkToLocalhost = true;
        }
    }

    @Keep
    public static void excludeFromHostResolver(String... excludes) {
        sHostResolverExcludes = excludes;
    }

    @Keep
    public static void treatAsSecureOrigins(String... origins) {
        sTreatAsSecureOrigins = origins;
    }

    @SuppressLint("ApplySharedPref")
    @Keep
    public static void makeAllProcessUseTestEnvironment(Context context) {
        // Stores whatever the field holds now, so true is persisted only after
        // setEspressoEnvironment(true) or another write has set it.
        boolean value = sRedirectNetworkToLocalhost;
        // commit() blocks until the value is written, so a process started afterwards can read it
        // in updateForNonMainProcess.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean("espresso_environment", value)
                .commit();
    }

    @Keep
    public static void setCmdOverrides(String[] cmdFlagsOverrides, String featureOverrides, boolean isTestDevelopmentMode) {
        sCmdFlagsOverrides = cmdFlagsOverrides;
        sFeaturesOverrides = featureOverrides;
        sIsTestDevelopmentMode = isTestDevelopmentMode;
    }

    @Keep
    public static void setEspressoEnvironment(boolean isRedirectNetworkToLocalhost) {
        // Turns on the whole Espresso profile at once, including disabling the bottom sheet
        // opening animation; no method here reverts it.
        sEspressoEnvironment = true;
        sisSnackbarDurationOverridden = true;
        sIsAnimationsEnabled = false;
        sRepeatCount = 1;
        BottomSheetDialog.isOpeningAnimationEnabled = false;
        sIsCmdEnabled = true;
        sRedirectNetworkToLocalhost = isRedirectNetworkToLocalhost;
        sEnableAccessibilityForTesting = true;
    }
}
