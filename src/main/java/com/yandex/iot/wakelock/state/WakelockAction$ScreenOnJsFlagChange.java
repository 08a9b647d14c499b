/*
 * WakelockAction carrying one boolean; unlike the stateless lifecycle actions, instances compare
 * by value, so two changes with the same flag are equal and hash alike.
 */
package com.yandex.iot.wakelock.state;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;

public final class WakelockAction$ScreenOnJsFlagChange implements WakelockAction {

    public final boolean flag;

    public WakelockAction$ScreenOnJsFlagChange(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // A different WakelockAction, or null, never equals a flag change.
        if (!(o instanceof WakelockAction$ScreenOnJsFlagChange)) {
            return false;
        }
        WakelockAction$ScreenOnJsFlagChange other = (WakelockAction$ScreenOnJsFlagChange) o;
        return this.flag == other.flag;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(this.flag);
    }

    @Override
    public final String toString() {
        return ToNumberPolicy$EnumUnboxingLocalUtility.concatWithBoolean("ScreenOnJsFlagChange(flag=", ")", this.flag);
    }
}
