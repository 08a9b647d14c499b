/*
 * Static checks: whether a credit card has a server origin, and whether an Activity holds a
 * fragment of a given class.
 */
package com.yandex.browser.passman;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public abstract class PassmanUtils {

    public static final boolean isFromTrust(PersonalDataManager.CreditCard $this$isFromTrust) {
        // True for any non-local card, and for a local one with a non-empty server id.
        return !$this$isFromTrust.mIsLocal || $this$isFromTrust.mServerId.length() > 0;
    }

    /** True when the activity's fragment manager holds an added fragment of the given class. */
    public static boolean isFragmentPresent(Activity activity, Class<?> fragmentClass) {
        // A plain Activity has no support fragment manager, so it never matches.
        if (!(activity instanceof FragmentActivity)) {
            return false;
        }
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragmentClass.isInstance(fragment)) {
                return true;
            }
        }
        return false;
    }
}
