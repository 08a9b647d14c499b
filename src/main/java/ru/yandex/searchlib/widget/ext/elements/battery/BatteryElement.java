/*
 * Widget element that shows the battery charge as a percentage label and a level icon, and sets a
 * tap action built from a deep link for the "battery" informer. getView builds RemoteViews from
 * getLayoutRes, and renderView fills the battery_status text, the battery_image icon and the click
 * intent of battery_widget. The icon is found by snapping the charge to BATTERY_STATUS_VALUES and
 * using that position in an icon array chosen by getBatteryIcon. Subclasses override
 * getBatteryIcon and getLayoutRes to swap artwork and layout.
 */
package ru.yandex.searchlib.widget.ext.elements.battery;

import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.yandex.yazeka.R;

import java.util.Arrays;

import ru.yandex.searchlib.deeplinking.WidgetDeepLinkBuilder;
import ru.yandex.searchlib.widget.ext.Battery;
import ru.yandex.searchlib.widget.ext.BatteryState;
import ru.yandex.searchlib.widget.ext.elements.WidgetElement;

public abstract class BatteryElement implements WidgetElement {
    /**
     * Icons for a battery that is not charging; entry i pairs with BATTERY_STATUS_VALUES[i], so
     * all three arrays must keep the same length of 13.
     */
    public static final int[] BATTERY_ICONS = new int[]{
            R.drawable.searchlib_widget_informer_battery_empty_low,
            R.drawable.searchlib_widget_informer_battery_5_low,
            R.drawable.searchlib_widget_informer_battery_10_low,
            R.drawable.searchlib_widget_informer_battery_15_low,
            R.drawable.searchlib_widget_informer_battery_20,
            R.drawable.searchlib_widget_informer_battery_30,
            R.drawable.searchlib_widget_informer_battery_40,
            R.drawable.searchlib_widget_informer_battery_50,
            R.drawable.searchlib_widget_informer_battery_60,
            R.drawable.searchlib_widget_informer_battery_70,
            R.drawable.searchlib_widget_informer_battery_80,
            R.drawable.searchlib_widget_informer_battery_90,
            R.drawable.searchlib_widget_informer_battery_100
    };

    public static final int[] BATTERY_ICONS_CHARGING = new int[]{
            R.drawable.searchlib_widget_informer_battery_empty_charging,
            R.drawable.searchlib_widget_informer_battery_5_charging,
            R.drawable.searchlib_widget_informer_battery_10_charging,
            R.drawable.searchlib_widget_informer_battery_15_charging,
            R.drawable.searchlib_widget_informer_battery_20_charging,
            R.drawable.searchlib_widget_informer_battery_30_charging,
            R.drawable.searchlib_widget_informer_battery_40_charging,
            R.drawable.searchlib_widget_informer_battery_50_charging,
            R.drawable.searchlib_widget_informer_battery_60_charging,
            R.drawable.searchlib_widget_informer_battery_70_charging,
            R.drawable.searchlib_widget_informer_battery_80_charging,
            R.drawable.searchlib_widget_informer_battery_90_charging,
            R.drawable.searchlib_widget_informer_battery_100_charging
    };

    /**
     * Lower bounds of each icon step, sorted ascending as Arrays.binarySearch requires; a charge
     * below 0 clamps to the first icon.
     */
    public static final int[] BATTERY_STATUS_VALUES = {0, 3, 8, 12, 16, 25, 35, 45, 55, 65, 75, 85, 95};

    @Override
    public final String getId() {
        return "Battery";
    }

    @Override
    public final String getName(final Context context) {
        return context.getString(R.string.searchlib_widget_preferences_element_battery_title);
    }

    @Override
    public final int getIcon() {
        return R.drawable.searchlib_widget_informer_battery_100;
    }

    @Override
    public final int getFixedPosition() {
        return -1;
    }

    @Override
    public final int getPreviewBackground(final Context context) {
        return ContextCompat.getColor(context, R.color.searchlib_widget_preview_element_battery_background);
    }

    @Override
    public final RemoteViews getView(final Context context) {
        return new RemoteViews(context.getPackageName(), getLayoutRes());
    }

    public int getLayoutRes() {
        return R.layout.searchlib_widget_battery_element;
    }

    @Override
    public final void renderView(final int widgetId, final Context context, final RemoteViews views) {
        final BatteryState batteryState = Battery.getBatteryState(context);

        final int batteryValue = batteryState.mValue;
        final String batteryValueString;
        // A value of -1 marks an unknown charge and is shown as "?"; any other value is shown as,
        // for example, "57%".
        if (batteryValue != -1) {
            batteryValueString = String.valueOf(batteryValue) + '%';
        } else {
            batteryValueString = "?";
        }
        views.setTextViewText(R.id.battery_status, batteryValueString);

        // binarySearch returns the index on an exact hit, else -(insertionPoint) - 1, so -pos - 2
        // is the entry just below. For 50 the insertion point is 8, pos is -9 and the index is 7
        // (the 50 icon); for -1 pos is -1 and the index clamps to 0; for 100 or more pos is -14
        // and the index is 12, so the index stays within 0..12.
        final int batteryStatusImagePosition = Arrays.binarySearch(BATTERY_STATUS_VALUES, batteryValue);
        final int batteryIconIndex;
        if (batteryStatusImagePosition >= 0) {
            batteryIconIndex = batteryStatusImagePosition;
        } else {
            // Not an exact match: take the nearest lower status value
            batteryIconIndex = Math.max(0, -batteryStatusImagePosition - 2);
        }
        // getBatteryIcon is virtual, so subclasses choose the array while the index logic stays
        // here.
        views.setImageViewResource(R.id.battery_image, getBatteryIcon(batteryState, batteryIconIndex));

        // FLAG_UPDATE_CURRENT makes a repeated render replace the extras of an existing matching
        // PendingIntent rather than keep the old ones.
        views.setOnClickPendingIntent(R.id.battery_widget,
                WidgetDeepLinkBuilder
                        .informer(widgetId, "battery")
                        .toPendingIntent(context, PendingIntent.FLAG_UPDATE_CURRENT));
    }

    /**
     * Picks the charging or plain array from mIsCharging; batteryIndex must lie in 0..12.
     */
    public int getBatteryIcon(final BatteryState batteryState, final int batteryIndex) {
        if (!batteryState.mIsCharging) {
            return BATTERY_ICONS[batteryIndex];
        } else {
            return BATTERY_ICONS_CHARGING[batteryIndex];
        }
    }
}
