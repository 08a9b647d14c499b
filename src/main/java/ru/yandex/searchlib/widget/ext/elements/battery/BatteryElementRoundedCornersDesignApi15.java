/*
 * Battery element with the rounded-corners layout and its own icon set. Its static BATTERY_ICONS
 * and BATTERY_ICONS_CHARGING hide the base fields of the same names. The base renderView still
 * computes the index, while this class's getBatteryIcon maps it to rounded artwork. The overridden
 * getLayoutRes is what the base getView inflates.
 */
package ru.yandex.searchlib.widget.ext.elements.battery;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.widget.ext.BatteryState;

public final class BatteryElementRoundedCornersDesignApi15 extends BatteryElement {

    /**
     * Same 13-step order as BatteryElement.BATTERY_STATUS_VALUES; a shorter array would make the
     * clamped index 12 throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] BATTERY_ICONS = new int[]{
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_empty,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_5,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_10,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_15,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_20,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_30,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_40,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_50,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_60,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_70,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_80,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_90,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_100
    };

    /**
     * Charging variants, indexed the same way as BATTERY_ICONS above.
     */
    public static final int[] BATTERY_ICONS_CHARGING = new int[]{
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_empty_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_5_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_10_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_15_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_20_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_30_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_40_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_50_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_60_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_70_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_80_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_90_charging,
            R.drawable.searchlib_widget_rounded_corners_design_informer_battery_100_charging
    };

    // 1 always shows the non-charging icons
    public final int mClassId;

    /**
     * Within this class classId is read only by getBatteryIcon.
     */
    public BatteryElementRoundedCornersDesignApi15(final int classId) {
        mClassId = classId;
    }

    @Override
    public final int getLayoutRes() {
        return R.layout.searchlib_widget_rounded_corners_design_battery_element;
    }

    /**
     * Does not call super, since the base method reads BatteryElement's arrays and would return
     * the standard icons instead of the rounded ones.
     */
    @Override
    public int getBatteryIcon(final BatteryState batteryState, final int batteryIndex) {
        switch (mClassId) {
            case 1:
                return BATTERY_ICONS[batteryIndex];
            // The default case repeats the base charging choice but against this class's arrays;
            // for example, classId 0 while charging at index 7 gives the rounded 50_charging icon.
            default:
                if (!batteryState.mIsCharging) {
                    return BATTERY_ICONS[batteryIndex];
                } else {
                    return BATTERY_ICONS_CHARGING[batteryIndex];
                }
        }
    }
}
