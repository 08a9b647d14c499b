/*
 * Wraps a PowerSavingViewController so that PowerSavingWidgetModel can call its update when the
 * model notifies its observers.
 */
package com.yandex.browser.omnibar.menu.widgets.powersaving;

public final class PowerSavingObserver {

    public final PowerSavingViewController controller;

    public PowerSavingObserver(PowerSavingViewController controller) {
        this.controller = controller;
    }
}
