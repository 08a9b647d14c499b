/*
 * Shows the widget in its loading state. The background is set, and the hourly forecast area is
 * filled with placeholder items in portrait or hidden in landscape. The footer swaps the refresh
 * icon for a progress bar, and getState reports 2 for this state.
 */
package ru.yandex.weatherplugin.widgets.updaters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.yandex.smartcamera.search2.data.AndroidOcrRepository;
import com.yandex.yazeka.R;

import java.util.concurrent.ExecutorService;

import ru.yandex.searchplugin.morda.teaser.ContextfulTeaser;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;
import ru.yandex.weatherplugin.widgets.utils.WeatherUiUtils;
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews;

/**
 * Обновляет состояние виджета, заменяя его содержимое заглушками и показывая индикатор загрузки.
 */
public final class WidgetViewPlaceholdersUpdater extends AndroidOcrRepository {

    public WidgetViewPlaceholdersUpdater(@NonNull final Context context, @NonNull final ContextfulTeaser weatherWidgetContext,
                                         @NonNull final ExecutorService imageExecutor, final int widgetCategory,
                                         @NonNull final WeatherWidgetConfig weatherWidgetConfig) {
        super(context, weatherWidgetContext, imageExecutor, widgetCategory, weatherWidgetConfig);
    }

    @Override
    public final void setupMainContent(@NonNull final SynchronizedRemoteViews synchronizedRemoteViews, @NonNull final SynchronizedRemoteViews synchronizedRemoteViews2) {
        this.setupBackgroundColor(synchronizedRemoteViews);
        // 8 is View.GONE, so in landscape the hourly stub takes no space and no placeholders are
        // built. In portrait the stub is shown and cleared, so each update starts with no
        // placeholders in it.
        if (WeatherUiUtils.isLandscape((Context) super.ocrRepository)) {
            (synchronizedRemoteViews2).setViewVisibility(R.id.hourly_forecast_block_stub, 8);
            return;
        }
        (synchronizedRemoteViews2).setViewVisibility(R.id.hourly_forecast_block_stub, View.VISIBLE);
        (synchronizedRemoteViews2).removeAllViews(R.id.hourly_forecast_block_stub);
        // Seven placeholder items go into the stub; a spacer is added into
        // hourly_forecast_container after each of the first six (i < 6), so none follows the last.
        for (int i = 0; i < 7; ++i) {
            (synchronizedRemoteViews2).addView(R.id.hourly_forecast_block_stub, this.createRemoteViews(R.layout.weather_hourly_forecast_item_placeholder));
            if (i < 6) {
                (synchronizedRemoteViews2).addView(R.id.hourly_forecast_container, this.createRemoteViews(R.layout.weather_hourly_forecast_item_spacer));
            }
        }
    }

    /**
     * The refresh icon is set to 4, View.INVISIBLE, so it is hidden but keeps its layout space
     * while the progress bar shows.
     */
    @Override
    public final void setupFooter(@NonNull final SynchronizedRemoteViews synchronizedRemoteViews) {
        (synchronizedRemoteViews).setViewVisibility(R.id.weather_nowcast_widget_refresh_progress_bar, View.VISIBLE);
        (synchronizedRemoteViews).setViewVisibility(R.id.weather_nowcast_widget_refresh_icon, 4);
    }

    @Override
    public final int getState() {
        return 2;
    }
}
