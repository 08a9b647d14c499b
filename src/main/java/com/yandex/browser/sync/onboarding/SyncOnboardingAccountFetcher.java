/*
 * Prefetches the user's accounts in the background when the hosting activity is created, so the
 * onboarding screen can read them later without waiting. The started task is kept in futureTask.
 * SyncOnboardingPassportFacadeImpl polls that task and uses its result only once it is done.
 * Depending on a remote config flag, this also ends the late activity-creation critical section
 * early.
 */
package com.yandex.browser.sync.onboarding;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.auth.browser.api.PassportAccountsProvider;
import com.yandex.auth.browser.impl.PassportAccountsProviderImpl;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.base.utils.async.PrefetcherFutureTask;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.SectionsFeature;
import com.yandex.browser.utils.criticalsections.CriticalSectionsProvider;

import io.appmetrica.analytics.impl.Y$$ExternalSyntheticLambda0;

public final class SyncOnboardingAccountFetcher implements ActivityCreate {
    public final PassportAccountsProvider passportAccountsProvider;
    public final CriticalSectionsProvider criticalSectionProvider;
    /**
     * Null until onActivityCreate runs; readers must treat null as "not prefetched yet".
     */
    public PrefetcherFutureTask futureTask;

    public SyncOnboardingAccountFetcher(PassportAccountsProviderImpl passportAccountsProviderImpl, CriticalSectionsProvider criticalSectionsProviderImpl) {
        passportAccountsProvider = passportAccountsProviderImpl;
        criticalSectionProvider = criticalSectionsProviderImpl;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // The fetch runs on the parallel executor, so activity creation does not wait for it.
        futureTask = PrefetcherFutureTask.prefetch(YaExecutor.PARALLEL_EXECUTOR, new Y$$ExternalSyntheticLambda0(this, 15));
        SectionsFeature sectionsFeature = Features.SEARCHAPP_PROFILE_LOGIN;
        // The flag defaults to false, so the section is ended here only when the config turns it
        // on.
        if (ConfigCore.getParam_gJ3kvFI(sectionsFeature, "ignore_critical_section_at_onboarding", false)) {
            criticalSectionProvider.activityLateOnCreateCriticalSection().endSection();
        }
    }
}
