/*
 * Redraws a widget in one of two error layouts, chosen by classId: 0 means the location error and
 * any other value means the data error. setupMainContent always starts with setupMainContentBase,
 * which sets the background, the error text, the title and their colours from the widget's
 * background mode. It then attaches click intents: the error area refreshes the widget, and in the
 * location case a button opens settings. updateWidget builds the views and hands them to the
 * ContextfulTeaser together with getState. The context, the ContextfulTeaser and the widget config
 * are read back from superclass fields by cast.
 */
package ru.yandex.weatherplugin.widgets.updaters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.yandex.smartcamera.search2.data.AndroidOcrRepository;
import com.yandex.yazeka.R;

import java.util.concurrent.ExecutorService;

import ru.yandex.searchplugin.morda.teaser.ContextfulTeaser;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews;

import yads.bz$EnumUnboxingLocalUtility;

/**
 * Обновляет состояние виджета, заменяя его содержимое блоком с ошибкой определения геолокации
 * (classId == 0) или блоком с ошибкой получения данных.
 */
public final class WidgetViewLocationErrorUpdater extends AndroidOcrRepository {
    /** 0 - ошибка геолокации, иначе - ошибка получения данных. */
    public final int classId;

    /**
     * classId is kept as given; only 0 is treated specially, and every other value gives the
     * data-error layout.
     */
    public WidgetViewLocationErrorUpdater(@NonNull final Context context, @NonNull final ContextfulTeaser weatherWidgetContext, @NonNull final ExecutorService imageExecutor, final int widgetCategory, @NonNull final WeatherWidgetConfig weatherWidgetConfig, final int classId) {
        super(context, weatherWidgetContext, imageExecutor, widgetCategory, weatherWidgetConfig);
        this.classId = classId;
    }

    @Override
    public final int getState() {
        // The state passed along with the views is 5 for the location error and 4 for the data
        // error.
        return (this.classId == 0 ? 5 : 4);
    }

    @Override
    public final void setupMainContent(@NonNull final SynchronizedRemoteViews synchronizedRemoteViews, @NonNull final SynchronizedRemoteViews synchronizedRemoteViews2) {
        switch (this.classId) {
            // In the data-error case, a tap on the error view parent sends the refresh intent for
            // this widget ID.
            default: {
                this.setupMainContentBase(synchronizedRemoteViews, synchronizedRemoteViews2);
                (synchronizedRemoteViews2).setOnClickPendingIntent(R.id.widget_weather_nowcast_error_view_parent, (((ContextfulTeaser) (super.scaleImageTask))).createRefreshPendingIntent(((WeatherWidgetConfig) (super.networkCallHistogramName)).mWidgetId));
                return;
            }
            case 0: {
                // In the location-error case, the parent view refreshes on tap and the button
                // opens the settings intent for this widget.
                this.setupMainContentBase(synchronizedRemoteViews, synchronizedRemoteViews2);
                final ContextfulTeaser weatherWidgetContext = (ContextfulTeaser) (super.scaleImageTask);
                final WeatherWidgetConfig weatherWidgetConfig = (WeatherWidgetConfig) (super.networkCallHistogramName);
                (synchronizedRemoteViews2).setOnClickPendingIntent(R.id.widget_weather_nowcast_geo_error_view_parent, weatherWidgetContext.createRefreshPendingIntent(weatherWidgetConfig.mWidgetId));
                (synchronizedRemoteViews2).setOnClickPendingIntent(R.id.geo_enabled_button, weatherWidgetContext.createSettingsIntent(weatherWidgetConfig.mWidgetId));
                // The button takes the main text colour for the background mode, as the title
                // does, not the error text colour.
                synchronizedRemoteViews2.setTextColor(R.id.geo_enabled_button, ContextCompat.getColor(((Context) (super.ocrRepository)), bz$EnumUnboxingLocalUtility.getMMainTextColor(weatherWidgetConfig.getBackgroundMode())));
                (synchronizedRemoteViews2).setTextViewText(R.id.geo_enabled_button, ((Context) (super.ocrRepository)).getString(R.string.widget_weather_nowcast_geo_enabled_button_text));
                return;
            }
        }
    }

    /**
     * The first view set only gets the background colour; all text and colour changes go to the
     * second.
     */
    public final void setupMainContentBase(@NonNull final SynchronizedRemoteViews synchronizedRemoteViews, @NonNull final SynchronizedRemoteViews synchronizedRemoteViews2) {
        this.setupBackgroundColor(synchronizedRemoteViews);
        final Context context = (Context) (super.ocrRepository);
        final WeatherWidgetConfig weatherWidgetConfig = (WeatherWidgetConfig) (super.networkCallHistogramName);
        int n = 0;
        // Only background modes 1 to 4 are handled here, mapping to the default, dark, light and
        // plain error text colours in that order.
        switch (weatherWidgetConfig.getBackgroundMode()) {
            default: {
                throw null;
            }
            case 4: {
                n = R.color.weather_nowcast_widget_error_text_color;
                break;
            }
            case 3: {
                n = R.color.weather_nowcast_widget_light_error_text_color;
                break;
            }
            case 2: {
                n = R.color.weather_nowcast_widget_dark_error_text_color;
                break;
            }
            case 1: {
                n = R.color.weather_nowcast_widget_default_error_text_color;
                break;
            }
        }
        synchronizedRemoteViews2.setTextColor(R.id.error_view_text, ContextCompat.getColor(context, n));
        // The message and the title both switch on classId: 0 selects the disabled-location texts
        // and other values select the data-error texts.
        synchronizedRemoteViews2.setTextViewText(R.id.error_view_text,
                context.getString(this.classId != 0 ? R.string.widget_weather_nowcast_data_error_text : R.string.widget_weather_nowcast_disabled_location_error_text));

        synchronizedRemoteViews2.setTextViewText(R.id.location_block,
                context.getString(this.classId != 0 ? R.string.widget_error_state_title : R.string.widget_weather_nowcast_location_error_title));

        synchronizedRemoteViews2.setTextColor(R.id.location_block, ContextCompat.getColor(context, bz$EnumUnboxingLocalUtility.getMMainTextColor(weatherWidgetConfig.getBackgroundMode())));
    }

    @Override
    public final void updateWidget(final boolean hasAirAlert) {
        // hasAirAlert is only forwarded to buildContentViews, and the state sent with the views
        // comes from getState.
        final SynchronizedRemoteViews buildContentViews = this.buildContentViews(hasAirAlert);
        (((ContextfulTeaser) (super.scaleImageTask))).updateWidget(buildContentViews, (WeatherWidgetConfig)( super.networkCallHistogramName), this.getState());
    }
}
