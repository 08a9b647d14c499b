/*
 * Boolean saying whether the user has interacted with the UI, linked to a
 * ResettableUiInteractions. The interaction observers set the resettable flag first, then this
 * one.
 */
package com.yandex.browser.popup.interactions;

import com.yandex.browser.base.utils.stateobservables.ObservableBoolean;

public final class UIInteractions extends ObservableBoolean {
    public final ResettableUiInteractions mResettableUiInteractions;

    public UIInteractions(ResettableUiInteractions resettableUiInteractions) {
        this.mResettableUiInteractions = resettableUiInteractions;
    }
}
