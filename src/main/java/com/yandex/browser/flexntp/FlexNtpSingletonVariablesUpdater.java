/*
 * Forwards configuration changes from the engine lifecycle to the lifecycle delegate of the
 * currently registered FlexNtpVariablesUpdater. That updater sets the field on activity create and
 * clears it on destroy, so changes outside that window are dropped.
 */
package com.yandex.browser.flexntp;

import android.view.View;

import androidx.room.util.DBUtilApp;

import flex.engine.lifecycle.DefaultEngineLifecycle;
import flex.lifecycle.EngineLifecycleCallbacks;

import kotlin.Lazy;

public final class FlexNtpSingletonVariablesUpdater extends EngineLifecycleCallbacks {
    public FlexNtpVariablesUpdater flexNtpVariablesUpdater;

    @Override // flex.lifecycle.EngineLifecycleCallbacks
    public void onConfigurationChanged(View view) {
        // A missing updater is reported through DBUtilApp.assertsAreIgnored, then the null check
        // below turns the call into a no-op.
        if (this.flexNtpVariablesUpdater == null) {
            DBUtilApp.assertsAreIgnored();
        }

        FlexNtpVariablesUpdater flexNtpVariablesUpdater = this.flexNtpVariablesUpdater;
        if (flexNtpVariablesUpdater != null) {
             // Reading the lazy value builds the delegate on first use, and the result may still
             // be null, which the next check handles.
             DefaultEngineLifecycle lifecycleCallbacks = (DefaultEngineLifecycle) ((Lazy) flexNtpVariablesUpdater.delegate$delegate).getValue();
             if (lifecycleCallbacks != null) {
                  lifecycleCallbacks.onConfigurationChanged(view);
             }
        }
    }
}
