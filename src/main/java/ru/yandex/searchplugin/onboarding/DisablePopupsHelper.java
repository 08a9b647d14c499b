/*
 * Holds a disabled flag and a list of popup-disable listeners, and exposes the list through the
 * untyped Observable interface.
 */
package ru.yandex.searchplugin.onboarding;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.popup.div.DivPopupDisablePopupsChangeListener;

import org.chromium.base.ObserverList;

/**
 * Observers must be DivPopupDisablePopupsChangeListener. The Object overloads cast, so any
 * other type throws ClassCastException.
 */
public final class DisablePopupsHelper implements Observable {

    /**
     * Public mutable flag; no method of this class reads it or changes it.
     */
    public boolean _isDisabled;
    public final ObserverList observers = new ObserverList();

    public final void removeObserver(DivPopupDisablePopupsChangeListener listener) {
        observers.removeObserver(listener);
    }

    @Override
    public final void addObserver(Object listener) {
        observers.addObserver((DivPopupDisablePopupsChangeListener) listener);
    }

    @Override
    public final void removeObserver(Object listener) {
        // The untyped overload delegates to the typed one, so both removal paths act on the same
        // list.
        removeObserver((DivPopupDisablePopupsChangeListener) listener);
    }
}
