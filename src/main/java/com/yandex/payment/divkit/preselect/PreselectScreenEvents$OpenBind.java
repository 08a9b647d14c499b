/*
 * A preselect screen event that carries one flag, isBackButtonEnabled, fixed when the event is
 * built.
 */
package com.yandex.payment.divkit.preselect;

public final class PreselectScreenEvents$OpenBind extends PreselectScreenEvents {
    public final boolean isBackButtonEnabled;

    public PreselectScreenEvents$OpenBind(boolean isBackButtonEnabled) {
        this.isBackButtonEnabled = isBackButtonEnabled;
    }
}
