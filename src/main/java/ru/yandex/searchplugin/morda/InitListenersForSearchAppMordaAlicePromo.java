/*
 * Runs on each activity creation. It updates the launch counter stored under
 * "searchapp_morda_force_alice_launch_counter" and, when the dialog is enabled and the stored
 * counter equals the "app_launch_count_for_open_dialog" param of MORDA_FORCE_ALICE, registers an
 * observer for morda-on-top changes. The observer is created once in the constructor from this
 * instance and the value 1, so every registration from this instance passes the same object. The
 * preference update comes before the read, so the comparison sees this launch's updated value.
 */
package ru.yandex.searchplugin.morda;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.alice.io.sdk.IOSdkClientConnection;
import com.yandex.browser.appsflyer.AppsFlyerStarter$appsFlyerReadyToStartObserver$1;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.NightMode;
import com.yandex.browser.perf.MiscHelpers;

import ru.yandex.searchplugin.event.morda.MordaOnTopChangedObservable;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class InitListenersForSearchAppMordaAlicePromo implements ActivityCreate {
    public final AppsFlyerStarter$appsFlyerReadyToStartObserver$1 allMordaOnTopChangedObserver;
    public final AppPreferencesManagerImpl appPreferencesManager;
    public final MordaOnTopChangedObservable mordaOnTopChangedObservable;
    public final IOSdkClientConnection mordaAlicePromoLauncher;

    public InitListenersForSearchAppMordaAlicePromo(IOSdkClientConnection mordaAlicePromoLauncher, AppPreferencesManagerImpl appPreferencesManager, MordaOnTopChangedObservable mordaOnTopChangedObservable) {
        this.mordaAlicePromoLauncher = mordaAlicePromoLauncher;
        this.appPreferencesManager = appPreferencesManager;
        this.mordaOnTopChangedObservable = mordaOnTopChangedObservable;
        // Built once per instance, so addObserver always receives the same observer object.
        this.allMordaOnTopChangedObserver = new AppsFlyerStarter$appsFlyerReadyToStartObserver$1(this, 1);
    }

    /**
     * The counter is updated through MiscHelpers.addToPreference before it is read, so the check
     * below sees the value after this launch's update.
     */
    @Override
    public final void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        MiscHelpers.addToPreference(0, 1, "searchapp_morda_force_alice_launch_counter", "searchapp_morda_force_alice_launch_counter");
        // Both the stored counter and the param default to 0. The test is an equality, so with the
        // param at 3 the observer is added only when the counter reads exactly 3, and not on any
        // earlier or later launch.
        NightMode forceAliceFeature = Features.MORDA_FORCE_ALICE;
        // Start watching the morda only on the configured app launch.
        if (this.appPreferencesManager.isDialogEnabled() && CommonPreferences.getInt("searchapp_morda_force_alice_launch_counter", 0) == ConfigCore.getParam_kN8jCws(forceAliceFeature, "app_launch_count_for_open_dialog", 0)) {
            this.mordaOnTopChangedObservable.addObserver(this.allMordaOnTopChangedObserver);
        }
    }
}
