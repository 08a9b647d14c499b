/*
 * On deferred browser start, asks the Alice Pro subscription controller to fetch status with the
 * CLOUD_3 source. The fetch happens only while the AliceLib preference
 * "alice_pro_api_request_first_launch" reads true, which is also the default when it is unset. The
 * subscription controller comes from the injected provider at each start. AliceLib is read through
 * a holder whose delegate, an AliceProGlobalSupplier over the application, is set in the
 * constructor.
 */
package com.yandex.browser.lib.alice.pro;

import android.app.Application;

import com.yandex.alice.alicepro.AliceProSubscriptionController;
import com.yandex.alice.alicepro.FetchingSource$Cloud;
import com.yandex.alice.impl.DefaultAlicePreferences;
import com.yandex.alicekit.core.lazy.LazyComponentHolder;
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;
import com.yandex.feedsdk.di.DoubleCheckProvider;

import ru.yandex.searchplugin.dialog.AliceLib;

public final class AliceProGlobalController implements DeferredActivityStartWithoutDestroy {
    public final DoubleCheckProvider aliceProSubscriptionController;
    public final LazyComponentHolder aliceLib;

    @Override
    public final void onDeferredBrowserStart() {
        AliceProSubscriptionController aliceProSubscriptionController = (AliceProSubscriptionController) this.aliceProSubscriptionController.get();
        // Nothing in this class writes this flag; it only decides whether the fetch runs.
        if (((DefaultAlicePreferences) ((AliceLib) this.aliceLib.get()).mConfiguration.mPreferences).mPreferencesProvider.getBoolean("alice_pro_api_request_first_launch", true)) {
            aliceProSubscriptionController.fetchStatusIfAllowed(FetchingSource$Cloud.CLOUD_3);
        }
    }

    public AliceProGlobalController(Application context, DoubleCheckProvider provider) {
        this.aliceProSubscriptionController = provider;
        LazyComponentHolder aliceLibHolder = new LazyComponentHolder();
        aliceLibHolder.delegate = new AliceProGlobalSupplier(context, 0);
        this.aliceLib = aliceLibHolder;
    }
}
