/*
 * Connects the widget settings screen: it holds the shared WeatherWidgetConfig and the services
 * handed in at construction. It keeps references to the settings, debug and preview fragments,
 * which start null and are filled in from outside; the info and debug fragments do so in
 * onViewCreated. updateWidgetPreview locks the settings controls and queues a WidgetUpdateTask on
 * the update controller's executor. It then applies the background alpha to the preview image
 * right away on the main thread.
 */
package ru.yandex.weatherplugin.widgets.settings;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.ActivityResultLauncher;

import com.yandex.yazeka.R;

import java.util.concurrent.ExecutorService;

import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.widgets.weather.adapters.GeoSettingsAdapter;
import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderAdapter;
import ru.yandex.weatherlib.graphql.interactor.WeatherGraphQlApiServiceImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

import ru.yandex.weatherplugin.widgets.updaters.WidgetUpdateTask;

public final class WeatherWidgetSettingsController {

    public final ImageLoaderAdapter mImageLoader;
    public final ExecutorService mService;
    /**
     * Null until set from outside; while it is null, updateWidgetPreview does nothing at all.
     */
    @Nullable
    public InstallManager mUpdateController;

    @Nullable
    public WeatherWidgetSettingsInfoFragment mSettingsInfoFragment;
    @Nullable
    public WeatherWidgetDebugSettingsInfoFragment mSettingsDebugFragment;
    @Nullable
    public WeatherWidgetSettingsPreviewFragment mPreviewFragment;

    public final GeoSettingsAdapter mGeoProvider;
    public final Location mWeatherHostProvider;
    public final WeatherGraphQlApiServiceImpl mApiService;
    public final Context mContext;
    public final WeatherWidgetConfig mWidgetConfig;

    /**
     * Set by the info fragment when its view is created.
     */
    @Nullable
    public ActivityResultLauncher mSearchRegionActivityLauncher;

    @MainThread
    public WeatherWidgetSettingsController(@NonNull Context context,
                                           @NonNull WeatherGraphQlApiServiceImpl weatherApiService,
                                           @NonNull ExecutorService service,
                                           @NonNull ImageLoaderAdapter imageLoader,
                                           @NonNull GeoSettingsAdapter geoProvider,
                                           @NonNull Location weatherHostProvider,
                                           @NonNull WeatherWidgetConfig widgetConfig) {
        mContext = context;
        mApiService = weatherApiService;
        mService = service;
        mImageLoader = imageLoader;
        mGeoProvider = geoProvider;
        mWeatherHostProvider = weatherHostProvider;
        // The fragments pick up this config through BaseWidgetSettingsFragment.
        mWidgetConfig = widgetConfig;
    }

    @MainThread
    public final void updateBackgroundAlpha(@NonNull WeatherWidgetConfig widgetConfig) {
        if (mPreviewFragment != null) {
            // Mode 1 (image) ignores the configured alpha. The other modes, for example dark with
            // a saved alpha of 128, set the preview image alpha to that value.
            int backgroundMode = widgetConfig.getBackgroundMode();
            ImageView backgroundView = mPreviewFragment.mBackgroundView;
            switch (backgroundMode) {
                case 1:
                    // the image background is always drawn fully opaque
                    backgroundView.setImageAlpha(mPreviewFragment.requireContext().getResources()
                            .getInteger(R.integer.weather_widget_background_max_alpha));
                    break;
                default:
                    backgroundView.setImageAlpha(widgetConfig.getBackgroundAlpha());
            }
        }
    }

    @MainThread
    public final void updateWidgetPreview(@NonNull WeatherWidgetConfig widgetConfig) {
        if (mUpdateController == null) {
            return;
        }
        // Controls are disabled only when both fragments are registered, since the block touches
        // fields of each; with only one present, none are disabled.
        if (mSettingsInfoFragment != null && mSettingsDebugFragment != null) {
            mSettingsInfoFragment.mTransparencySeekBar.setEnabled(false);
            mSettingsInfoFragment.mRadioButtonDefaultBackground.setEnabled(false);
            mSettingsInfoFragment.mRadioButtonDarkBackground.setEnabled(false);
            mSettingsInfoFragment.mRadioButtonLightBackground.setEnabled(false);
            mSettingsInfoFragment.mRadioButtonSystemBackground.setEnabled(false);
            mSettingsDebugFragment.mShouldFailWithGeoErrorSwitch.setEnabled(false);
            mSettingsDebugFragment.mShouldFailWithCollectDataErrorSwitch.setEnabled(false);
            mSettingsDebugFragment.mRadioButtonDebugAlwaysFact.setEnabled(false);
            mSettingsDebugFragment.mRadioButtonDebugAlwaysNowcast.setEnabled(false);
            mSettingsDebugFragment.mRadioButtonDebugOrderDefault.setEnabled(false);
        }
        InstallManager updateController = mUpdateController;
        // the preview is rebuilt on the update controller's executor
        ((ExecutorService) updateController.mBarSplashConfig)
                .execute(new WidgetUpdateTask(updateController, widgetConfig));
        // Applied on the main thread straight after queueing, so the preview's alpha follows the
        // config without waiting for the task.
        updateBackgroundAlpha(widgetConfig);
    }
}
