/*
 * Keeps a bottom bar button color, starting at black, and exposes it as read-only live data that
 * skips repeated values. The constructor registers one variable key with a factory bound to this
 * controller; subscribeOnChanges then observes that variable, if present, and adds an activity
 * listener.
 */
package com.yandex.browser.bottombar;

import android.graphics.Color;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SafeImmutableLiveData;
import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.divntp.variables.BaseVariablesController;
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0;
import com.yandex.div.data.Variable;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.yatagan.Lazy;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class BottomBarButtonColorVariableController extends BaseVariablesController {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final Map variablesCreator;
    public final MutableLiveData<Integer> _color = new MutableLiveData<>(Integer.valueOf((int) Color.BLACK));
    /**
     * Repeated equal values set on _color reach observers only once.
     */
    public final SafeImmutableLiveData color = new SafeLiveData(FlowExtAppKt.distinctUntilChanged(_color), null).toImmutable();
    public final GdprPopupFactoryLambda0 colorVariableObserver = new GdprPopupFactoryLambda0(this, 1);

    public BottomBarButtonColorVariableController(Lazy componentProvider, ActivityCallbackDispatcher activityCallbackDispatcher) {
        super(componentProvider);
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.variablesCreator = MapsKt.mapOf(new Pair<>("bottombar_button_color", new BottomBarButtonColorVariableFactory(this)));
    }

    @Override
    public final void subscribeOnChanges() {
        Variable variable = getVariable("bottombar_button_color");
        // getVariable can return null when nothing is stored under the key, so the observer is
        // skipped.
        if (variable != null) {
            variable.addObserver(this.colorVariableObserver);
        }
        // Added even when variable is null; the listener captures that possibly null reference.
        activityCallbackDispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(3, variable, this));
    }

    @Override
    public final Map getVariablesCreator() {
        // Each call returns the same map built in the constructor.
        return this.variablesCreator;
    }
}
