/*
 * Boolean state that notifies its observers only when an update actually changes the stored value.
 */
package com.yandex.browser.base.utils.stateobservables;

public abstract class ObservableBoolean extends StateObservable {
    public boolean mValue;

    public final void updateValue(boolean newValue) {
        if (newValue != mValue) {
            mValue = newValue;
            notifyObservers();
        }
    }
}
