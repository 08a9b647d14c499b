/*
 * Backs the div variable active_morda_mode with the morda-mode store and observable. The
 * constructor builds the one-entry variable map and both observers but registers nothing.
 * subscribeOnChanges links the two sides, sending mode changes to the changed listener and
 * variable changes to the variable observer. It also hands the variable to a dispatcher listener
 * for activity callbacks.
 */
package com.yandex.browser.divntp.variables;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.browser.morda.modes.ActiveMordaModeObservable;
import com.yandex.browser.morda.modes.ActiveMordaModeStore;
import com.yandex.div.data.Variable;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class ActiveMordaModeVariableController extends BaseVariablesController {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final ActiveMordaModeStore activeMordaModeStore;
    public final ActiveMordaModeObservable activeMordaModeObservable;
    public final GdprPopupFactoryLambda0 activeModeVariableObserver;
    public final ActiveMordaModeChangedListener activeMordaModeChangedObserver;
    public final Map variablesCreator;

    public ActiveMordaModeVariableController(Lazy divContext, ActivityCallbackDispatcher activityCallbackDispatcher, ActiveMordaModeStore activeMordaModeStore, ActiveMordaModeObservable activeMordaModeObservable) {
        super(divContext);
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activeMordaModeStore = activeMordaModeStore;
        this.activeMordaModeObservable = activeMordaModeObservable;
        this.activeModeVariableObserver = new GdprPopupFactoryLambda0(this, 11);
        this.activeMordaModeChangedObserver = new ActiveMordaModeChangedListener(this);
        // The key here must match the one looked up in subscribeOnChanges; the map holds this one
        // fixed entry.
        this.variablesCreator = MapsKt.mapOf(new Pair<>("active_morda_mode", new ActiveMordaModeVariableController$ActiveModeVariable(this)));
    }

    @Override // com.yandex.browser.divntp.variables.BaseVariablesController
    public final Map getVariablesCreator() {
        return this.variablesCreator;
    }

    /**
     * Call this once per controller, because each call registers the observers again.
     */
    @Override // com.yandex.browser.divntp.variables.BaseVariablesController
    public final void subscribeOnChanges() {
        this.activeMordaModeObservable.observableDelegate.addObserver(this.activeMordaModeChangedObserver);
        // getVariable can return null; then only the variable observer is skipped, and the
        // dispatcher listener below is still registered and receives null.
        Variable variable = getVariable("active_morda_mode");
        if (variable != null) {
            variable.addObserver(this.activeModeVariableObserver);
        }
        this.activityCallbackDispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(4, this, variable));
    }
}
