/*
 * Keeps an activity-result launcher for a login flow and ties it to the activity lifecycle. The
 * constructor subscribes to the dispatcher. onActivityCreate then registers the launcher with the
 * contract from the login-flow launcher, and onActivityDestroy destroys any request held in state.
 * The launcher stays null until creation has run.
 */
package com.yandex.browser.autofill;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityLauncherImpl;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.morda.NetworkRequest;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;

public final class FillFromYandexIdController implements ActivityCreate, ActivityDestroy {
    public final AppCompatActivity activity;
    /**
     * This is null until onActivityCreate runs, so nothing may launch through it before then.
     */
    public ActivityResultCallerLauncher authLauncher;
    public final PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher;
    /**
     * It is not assigned in this class; onActivityDestroy destroys it only when it is non-null.
     */
    public NetworkRequest state;

    public FillFromYandexIdController(AppCompatActivity activity, PortalLoginFlowActivityLauncherImpl portalLoginFlowActivityLauncher, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activity = activity;
        this.portalLoginFlowActivityLauncher = portalLoginFlowActivityLauncher;
        // Without this registration the lifecycle callbacks below would never be called.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle savedInstance) {
        ActivityResultContract contract = this.portalLoginFlowActivityLauncher.createContract();
        // Registration has to happen during creation, because AndroidX rejects
        // registerForActivityResult once the activity is started. The result callback is built
        // around this controller.
        this.authLauncher = (ActivityResultCallerLauncher) this.activity.registerForActivityResult(contract, new SlothSlab$$ExternalSyntheticLambda7(this, 4));
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        NetworkRequest networkRequest = this.state;
        if (networkRequest != null) {
            networkRequest.destroy();
        }
    }
}
