/*
 * Provides morda header variables to the base variables controller. The constructor registers a
 * listener with the activity callback dispatcher and builds a fixed map of three variable names to
 * creator objects. getVariablesCreator hands out that map. subscribeOnChanges installs this
 * controller in the views-controller holder.
 */
package com.yandex.searchapp.flexntp;

import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.divntp.variables.BaseVariablesController;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.push.inapp.ui.InAppPushMordaViewsControllerHolder;
import com.yandex.browser.sovetnik.SovetnikScopeActionsPerformer$1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.quasar.ble.BlePowerStatus$$ExternalSyntheticLambda0;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MordaHeaderVariableController extends BaseVariablesController {
    public final AppCompatActivity activity;
    public final InAppPushMordaViewsControllerHolder mordaViewsControllerHolder;
    /**
     * Typed Object but only ever assigned the map built in the constructor, which is why
     * getVariablesCreator can cast it back to Map.
     */
    public final Object variablesCreator;

    public MordaHeaderVariableController(Lazy engineContextProvider, YandexBrowserMainActivity activity, InAppPushMordaViewsControllerHolder mordaViewsControllerHolder, ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(engineContextProvider);
        this.activity = activity;
        this.mordaViewsControllerHolder = mordaViewsControllerHolder;
        // The listener receives this controller and is registered during construction, so it is in
        // place before any variables are requested.
        activityCallbackDispatcher.addListener(new SovetnikScopeActionsPerformer$1(this, 6));
        // Kotlin mapOf with several pairs gives a read-only map that keeps this key order. The
        // three names are the keys the base controller looks up.
        this.variablesCreator = MapsKt.mapOf(new Pair("morda_header_favs_button_state", new BlePowerStatus$$ExternalSyntheticLambda0(12)), new Pair("morda_header_favs_counter_trigger_update", new BlePowerStatus$$ExternalSyntheticLambda0(13)), new Pair("morda_header_favs_counter_trigger_increment", new BlePowerStatus$$ExternalSyntheticLambda0(14)));
    }

    @Override // com.yandex.browser.divntp.variables.BaseVariablesController
    public Map getVariablesCreator() {
        return (Map) this.variablesCreator;
    }

    @Override // com.yandex.browser.divntp.variables.BaseVariablesController
    public void subscribeOnChanges() {
        // Overwrites any controller the holder held before; nothing shown here clears it again.
        this.mordaViewsControllerHolder.controller = this;
    }
}
