package ru.yandex.searchplugin.onboarding;

import com.yandex.browser.base.utils.Observable;
import com.yandex.browser.popup.div.DivPopup$disablePopupsChangeListener$1;

import org.chromium.base.ObserverList;

/**
 * Observers must be DivPopup$disablePopupsChangeListener$1. The Object overloads cast, so any
 * other type throws ClassCastException.
 */
public final class DisablePopupsHelper implements Observable {

    public boolean _isDisabled;
    public final ObserverList observers = new ObserverList();

    public final void removeObserver(DivPopup$disablePopupsChangeListener$1 listener) {
        observers.removeObserver(listener);
    }

    @Override
    public final void addObserver(Object listener) {
        observers.addObserver((DivPopup$disablePopupsChangeListener$1) listener);
    }

    @Override
    public final void removeObserver(Object listener) {
        removeObserver((DivPopup$disablePopupsChangeListener$1) listener);
    }
}
