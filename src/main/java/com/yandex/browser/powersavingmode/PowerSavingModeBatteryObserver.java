/*
 * Pairs an owner with an integer id; PowerSavingModeController registers one with BatteryMonitor,
 * using itself as owner and id 0.
 */
package com.yandex.browser.powersavingmode;

public final class PowerSavingModeBatteryObserver {

    public final int classId;
    public final Object owner;

    public PowerSavingModeBatteryObserver(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }
}
