/*
 * Backs the div variable flex_ntp.scroll_position. The constructor builds a one-entry map, whose
 * factory creates the variable, and an observer for it. subscribeOnChanges attaches that observer
 * to the variable and registers a dispatcher listener holding both the variable and this
 * controller, so the activity callbacks can reach them.
 */
package com.yandex.browser.divntp.variables;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.datausage.AggregatedBucketLazyFactory;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.div.data.Variable;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.searchapp.flexntp.SearchappFlexNtpScrollPositionController;
import com.yandex.yatagan.Lazy;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class FlexNtpPositionVariableController extends BaseVariablesController {
    public final SearchappFlexNtpScrollPositionController flexNtpScrollPositionListener;
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final Map variablesCreator;
    public final GdprPopupFactoryLambda0 scrollPositionVariableObserver;

    public FlexNtpPositionVariableController(Lazy divContext, SearchappFlexNtpScrollPositionController searchappFlexNtpScrollPositionController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(divContext);
        this.flexNtpScrollPositionListener = searchappFlexNtpScrollPositionController;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        // This factory is built from a selector alone and holds no reference to the controller;
        // the key must match the lookup in subscribeOnChanges.
        this.variablesCreator = MapsKt.mapOf(new Pair<>("flex_ntp.scroll_position", new AggregatedBucketLazyFactory(11)));
        this.scrollPositionVariableObserver = new GdprPopupFactoryLambda0(this, 12);
    }

    @Override // com.yandex.browser.divntp.variables.BaseVariablesController
    public final Map getVariablesCreator() {
        return this.variablesCreator;
    }

    @Override // com.yandex.browser.divntp.variables.BaseVariablesController
    public final void subscribeOnChanges() {
        Variable variable = getVariable("flex_ntp.scroll_position");
        // With a null variable no observer is attached, yet the dispatcher listener is still
        // added, and it is given null.
        if (variable != null) {
            variable.addObserver(this.scrollPositionVariableObserver);
        }
        this.activityCallbackDispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(5, variable, this));
    }
}
