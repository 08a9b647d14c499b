/*
 * Battery element with the base layout and icons; getBatteryIcon switches on mClassId, and every
 * value other than 1 falls through to the charging-aware base lookup.
 */
package ru.yandex.searchlib.widget.ext.elements.battery;

import ru.yandex.searchlib.widget.ext.BatteryState;

public final class BatteryElementApi15 extends BatteryElement {
    // 1 always shows the non-charging icons
    public final int mClassId;

    public BatteryElementApi15(final int classId) {
        mClassId = classId;
    }

    @Override
    public int getBatteryIcon(final BatteryState batteryState, final int batteryIndex) {
        switch (mClassId) {
            default:
                return super.getBatteryIcon(batteryState, batteryIndex);
            case 1:
                return BATTERY_ICONS[batteryIndex];
        }
    }
}
