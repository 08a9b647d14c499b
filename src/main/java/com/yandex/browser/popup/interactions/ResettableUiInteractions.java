/*
 * ObservableBoolean flag set together with UIInteractions by the interaction observers.
 */
package com.yandex.browser.popup.interactions;

import com.yandex.browser.base.utils.stateobservables.ObservableBoolean;

public final class ResettableUiInteractions extends ObservableBoolean {
}
