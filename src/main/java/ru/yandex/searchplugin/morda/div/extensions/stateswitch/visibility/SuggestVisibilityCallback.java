package ru.yandex.searchplugin.morda.div.extensions.stateswitch.visibility;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The suggest-visibility observer of the in-suggest state switch visibility (merged unicorn Store
 * lambda, kind 7): on each suggest visibility value it checks the visibility again, as the stories
 * observer (StateSwitchVisibilityObserver) does, and runs the observers only on a real change.
 */
public final class SuggestVisibilityCallback implements Function1<Object, Unit> {
    public final StateSwitchWithProgressBarVisibilityInSuggestObservable observable;

    public SuggestVisibilityCallback(StateSwitchWithProgressBarVisibilityInSuggestObservable observable) {
        this.observable = observable;
    }

    @Override
    public Unit invoke(Object suggestVisible) {
        boolean oldValue = observable.isVisible;
        boolean newValue = observable.checkVisibility();
        // Updated first, so the observers read the new value.
        observable.isVisible = newValue;
        if (newValue != oldValue) {
            for (Object observer : observable.observers) {
                ((Function0) observer).invoke();
            }
        }
        return Unit.INSTANCE;
    }
}
