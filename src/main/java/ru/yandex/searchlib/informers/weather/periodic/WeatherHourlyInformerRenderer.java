/*
 * Draws a periodic weather informer into widget RemoteViews in one of two layouts chosen by
 * mVariant: 0 for hourly items, any other value for day-interval items. show clears the variant's
 * container, then adds either an empty-weather layout when there is no data or one item layout per
 * entry, at most six hourly or four interval items, each filled with title, temperature and icon.
 * canBeShown tells whether at least one item is complete enough to draw.
 */
package ru.yandex.searchlib.informers.weather.periodic;

import android.content.Context;
import android.view.View;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import java.util.Iterator;

import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;

public class WeatherHourlyInformerRenderer extends WeatherInformerViewRenderer {
    /**
     * May be null; show then draws the empty layout and canBeShown returns false.
     */
    public final BaseWeatherPeriodicInformerData mInformerData;
    // 0 renders hourly items, any other value renders day interval items
    public final int mVariant;

    public WeatherHourlyInformerRenderer(Context context, BaseWeatherPeriodicInformerData informerData,
                                         int variant) {
        super(context);
        mVariant = variant;
        this.mInformerData = informerData;
    }

    @Override
    public final boolean canBeShown() {
        if (mInformerData != null) {
            Iterator iterator = mInformerData.mWeatherPeriodicItems.iterator();
            while (iterator.hasNext()) {
                WeatherPeriodicItemImpl item = (WeatherPeriodicItemImpl) iterator.next();
                // An item counts only with a title, an icon and a temperature MainInformers
                // accepts; the first such item ends the scan with true, and an empty list falls
                // through to false.
                if (item.mTitle == null || !MainInformers.isWeatherTemperatureValid(item.mTemperature)
                        || item.mIcon == null) {
                    continue;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Hourly titles are hour numbers shown with a fixed zero-minutes suffix, so title "10" fills
     * hours with "10" next to the minutes string; interval titles are keys translated to localized
     * names.
     */
    public void drawTitle(Context context, RemoteViews rw, String title, int index) {
        switch (mVariant) {
            case 0:
                if (title == null) {
                    // INVISIBLE, unlike GONE, keeps the minutes view's layout space while the dash
                    // stands in for the hour.
                    rw.setViewVisibility(R.id.minutes, View.INVISIBLE);
                    rw.setTextViewText(R.id.hours, "—");
                } else {
                    rw.setViewVisibility(R.id.minutes, View.VISIBLE);
                    rw.setTextViewText(R.id.minutes, context.getString(R.string.searchlib_weather_zero_minutes));
                    rw.setTextViewText(R.id.hours, title);
                }
                break;
            default:
                String intervalTitle;
                if (title == null) {
                    intervalTitle = null;
                } else {
                    // Only the four known keys get localized text; any other key shows a dash, and
                    // a null title reaches setTextViewText as null.
                    switch (title) {
                        case "evening":
                            intervalTitle = context.getString(R.string.searchlib_weather_interval_title_evening);
                            break;
                        case "day":
                            intervalTitle = context.getString(R.string.searchlib_weather_interval_title_daytime);
                            break;
                        case "night":
                            intervalTitle = context.getString(R.string.searchlib_weather_interval_title_night);
                            break;
                        case "morning":
                            intervalTitle = context.getString(R.string.searchlib_weather_interval_title_morning);
                            break;
                        default:
                            intervalTitle = "—";
                            break;
                    }
                }
                rw.setTextViewText(R.id.interval_title, intervalTitle);
                break;
        }
    }

    /**
     * Items are added into the container named here, so container and item layout must both follow
     * the same variant.
     */
    public final int getContainerId() {
        switch (mVariant) {
            case 0:
                return R.id.weather_hourly_element_container;
            default:
                return R.id.weather_interval_element_container;
        }
    }

    public int getEmptyWeatherLayout() {
        return R.layout.searchlib_widget_weather_empty_element;
    }

    public int getItemLayoutRes() {
        switch (mVariant) {
            case 0:
                return R.layout.searchlib_widget_weather_hourly_item;
            default:
                return R.layout.searchlib_widget_weather_interval_item;
        }
    }


    @Override
    public final void show(Context context, RemoteViews remoteViews, boolean showButtons) {
        // Clearing first makes repeated show calls replace the previous items instead of appending
        // to them.
        remoteViews.removeAllViews(this.getContainerId());
        if (mInformerData == null) {
            // The placeholder goes into the same container that was just cleared, so the area is
            // not left empty.
            RemoteViews emptyWeatherView = new RemoteViews(context.getPackageName(), this.getEmptyWeatherLayout());
            remoteViews.addView(this.getContainerId(), emptyWeatherView);
            return;
        }
        // toArray gives a new array, so the loop walks a snapshot of the list.
        Object[] array = mInformerData.mWeatherPeriodicItems.toArray();

        // For example, ten hourly items draw only the first six, while three interval items all
        // draw since three is under the cap of four.
        int maxItems = mVariant == 0 ? 6 : 4;
        int itemCount = array.length;
        int index = 0;

        for (; index < itemCount; ++index) {
            Object item = array[index];
            if (index >= maxItems) {
                break;
            }
            WeatherPeriodicItemImpl weatherItem = (WeatherPeriodicItemImpl) item;

            RemoteViews itemView = new RemoteViews(context.getPackageName(), this.getItemLayoutRes());
            this.drawTitle(context, itemView, weatherItem.mTitle, index);
            // Temperature text comes from the base renderer's formatter rather than a plain number
            // conversion.
            itemView.setTextViewText(R.id.temperature, super.getTemperatureString(context, weatherItem.mTemperature));
            // The invalid-weather drawable is passed with the item's icon string to the base
            // class's drawIcon.
            this.drawIcon(context, itemView, weatherItem.mIcon, R.id.weather_icon, R.drawable.searchlib_informer_weather_invalid);
            remoteViews.addView(this.getContainerId(), itemView);
        }
    }
}
