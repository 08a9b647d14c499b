/*
 * Receives the result of a weather request for one widget. On success it gets a view updater from
 * the InstallManager for the config and the returned weather, and redraws the widget. On error it
 * waits a short random time and then calls updateWidgetImpl again with the next step number. Once
 * the step reaches 3, it reports a data-collection error instead.
 */
package ru.yandex.weatherplugin.widgets.updaters;

import java.util.Random;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.video.player.feature.FeatureConfigurator;
import ru.yandex.weatherlib.graphql.api.WeatherRequestCallback;
import ru.yandex.weatherlib.graphql.model.Weather;
import ru.yandex.weatherlib.graphql.model.location.Location;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

public final class WidgetUpdateController$WeatherWidgetRequestCallback implements WeatherRequestCallback {

    public final Location mWeatherHostProvider;
    public final InstallManager mUpdateController;
    public final WeatherWidgetConfig mWidgetConfig;

    public final int mRetryStep;

    public WidgetUpdateController$WeatherWidgetRequestCallback(final WeatherWidgetConfig weatherWidgetConfig,
                                                               final InstallManager installManager,
                                                               final Location weatherHostProvider,
                                                               final int retryStep) {
        this.mWidgetConfig = weatherWidgetConfig;
        this.mUpdateController = installManager;
        this.mWeatherHostProvider = weatherHostProvider;
        this.mRetryStep = retryStep;
    }

    @Override
    public final void onSuccess(final Weather weather) {
        this.mUpdateController.getActualViewUpdater(3, this.mWidgetConfig, new FeatureConfigurator(weather, this.mWeatherHostProvider))
                .updateWidget(false);
    }

    @Override
    public final void onError(final Throwable t) {
        // An error at step 0, 1 or 2 leads to one more attempt, while an error at step 3 or above
        // ends the retries.
        if (this.mRetryStep >= 3) {
            this.mUpdateController.updateDataCollectionError(this.mWidgetConfig);
            return;
        }
        final int retryStep = this.mRetryStep + 1;
        // случайная задержка перед повтором, растущая с номером попытки
        final int pow = (int)Math.pow(2.0, retryStep);
        try {
            // The delay is 0 to (2^step − 1) × 50 ms; for example, next step 3 gives nextInt(8),
            // which is up to 350 ms. The bound is capped at 15, and the sleep blocks the thread
            // that delivered the error.
            Thread.sleep(new Random().nextInt((pow <= 0 || pow > 15) ? 15 : pow) * 50L);
            this.mUpdateController.updateWidgetImpl(this.mWidgetConfig, retryStep);
        }
        catch (InterruptedException ex) {
            // On interrupt the retry is dropped and the interrupt flag is restored for the caller.
            Thread.currentThread().interrupt();
        }
    }
}
