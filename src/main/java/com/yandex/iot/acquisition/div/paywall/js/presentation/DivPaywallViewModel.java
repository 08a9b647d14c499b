/*
 * Holds the paywall screen's two coroutine job handles, one for a subscription purchase and one
 * for a refresh, plus three static key objects created once when the class loads.
 */
package com.yandex.iot.acquisition.div.paywall.js.presentation;

import androidx.lifecycle.ViewModel;

import com.yandex.clid.ClidIntentReporter;
import com.yandex.divpro.di.ViewModule;
import com.yandex.images.EmptyImageCache;
import com.yandex.io.all.AllLauncher$$ExternalSyntheticLambda0;

import kotlinx.coroutines.Job;

public final class DivPaywallViewModel extends ViewModel {

    public static final ViewModule LAUNCH_PARAMS_KEY = new ViewModule(23);

    public static final ClidIntentReporter RESULT_HOLDER_KEY = new ClidIntentReporter();

    public static final EmptyImageCache DELEGATE_KEY = new EmptyImageCache(23);

    /**
     * Null until a purchase job is assigned.
     */
    public Job purchaseSubscriptionJob;

    public Job refreshJob;

    static {
        // Creates a lambda instance and discards it, so only its construction runs.
        new AllLauncher$$ExternalSyntheticLambda0(23);
    }
}
