/*
 * Immutable battery reading holding the charge percentage and whether power is plugged in;
 * INVALID_STATE (0, not charging) stands for no reading.
 */
package ru.yandex.searchlib.widget.ext;

public final class BatteryState {

    public final int mValue;
    public final boolean mIsCharging;

    public static final BatteryState INVALID_STATE = new BatteryState(0, false);

    public BatteryState(final int value, final boolean isCharging) {
        mValue = value;
        mIsCharging = isCharging;
    }

}
