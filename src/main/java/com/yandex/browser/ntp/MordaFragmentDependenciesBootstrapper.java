/*
 * Prepares the main browser activity so the new-tab page view can be built during activity
 * creation. Before fragments are restored, it registers fragment lifecycle callbacks that receive
 * this object. At activity creation it checks a public flag and, only if it is set, resolves the
 * lazy provider and asks it for its view.
 */
package com.yandex.browser.ntp;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.di.BeforeFragmentsRestoredDelegate;
import com.yandex.browser.firstscreen.FirstScreenCallbacks;
import com.yandex.yatagan.Lazy;

import ru.yandex.searchplugin.browser.ntp.MobileYandexNtpViewProvider;

public final class MordaFragmentDependenciesBootstrapper implements BeforeFragmentsRestoredDelegate, ActivityCreate {
    public final FragmentActivity activity;
    public final Lazy ntpViewProvider;
    /**
     * Starts false and nothing in this class sets it, so it must be set from outside before
     * onActivityCreate runs to have any effect.
     */
    public boolean needCreateNtpInActivityOnCreate = false;

    public MordaFragmentDependenciesBootstrapper(YandexBrowserMainActivity activity, Lazy ntpViewProvider) {
        this.activity = activity;
        this.ntpViewProvider = ntpViewProvider;
    }

    @Override // com.yandex.browser.di.BeforeFragmentsRestoredDelegate
    public final void onCreateBeforeFragmentsRestored() {
        // Passing false makes the callbacks non-recursive, so they see only fragments in the
        // activity's own manager, not child fragments.
        this.activity.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FirstScreenCallbacks(this, 2), false);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // The provider is resolved from the lazy holder only on this path, and the returned view
        // is discarded because the call is made just to build it.
        if (this.needCreateNtpInActivityOnCreate) {
            ((MobileYandexNtpViewProvider) this.ntpViewProvider.get()).getView();
        }
    }
}
