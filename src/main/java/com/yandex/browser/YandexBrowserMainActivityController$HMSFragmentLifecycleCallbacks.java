/*
 * Fragment lifecycle observer that acts only on SupportErrorDialogFragment instances: just before
 * one attaches, it calls TraceApp.getAreGooglePlayServicesAvailable with the attach context.
 */
package com.yandex.browser;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.tracing.TraceApp;

import com.google.android.gms.common.SupportErrorDialogFragment;

public final class YandexBrowserMainActivityController$HMSFragmentLifecycleCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    @Override
    public final void onFragmentPreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
        if (fragment instanceof SupportErrorDialogFragment) {
            // The return value is discarded, and fragments of any other type pass through with no
            // effect.
            TraceApp.getAreGooglePlayServicesAvailable(context);
        }
    }
}
