package com.yandex.browser;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.SupportErrorDialogFragment;
import com.yandex.browser.utils.DaggerKt;
import com.yandex.divpro.ShowSource;

/**
 * Before a Play services error dialog fragment attaches, checks Play services availability against
 * the hosting activity. Other fragments are ignored.
 */
public final class YandexBrowserMainActivityController$HMSFragmentLifecycleCallbacks extends ShowSource {
    @Override // com.yandex.divpro.ShowSource
    public final void onFragmentPreAttached(Fragment fragment, FragmentActivity fragmentActivity) {
        if (fragment instanceof SupportErrorDialogFragment) {
            DaggerKt.isGooglePlayServicesAvailable(fragmentActivity);
        }
    }
}
