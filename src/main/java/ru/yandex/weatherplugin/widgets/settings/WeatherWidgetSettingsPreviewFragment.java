/*
 * Shows a live preview of the widget inside the settings screen. onCreateView sizes the preview
 * container to the configured widget width. onViewCreated registers this fragment on the shared
 * controller and builds an update chain of UpdateWidgetStrategy, SdkComponentHolder2 and
 * InstallManager that draws into this fragment's own view hierarchy. It stores that chain as the
 * controller's mUpdateController and then asks the controller to render the preview.
 */
package ru.yandex.weatherplugin.widgets.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yazeka.R;

import java.util.concurrent.ExecutorService;

import ru.rustore.sdk.appupdate.SdkComponentHolder2;
import ru.yandex.searchlib.InstallManager;
import ru.yandex.searchplugin.widgets.weather.UpdateWidgetStrategy;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

public class WeatherWidgetSettingsPreviewFragment extends BaseWidgetSettingsFragment {

    @Nullable
    public ImageView mBackgroundView;

    public WeatherWidgetSettingsPreviewFragment(@NonNull WeatherWidgetSettingsController controller) {
        super(controller);
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull final LayoutInflater layoutInflater,
                             @Nullable final ViewGroup viewGroup,
                             @Nullable final Bundle bundle) {
        final View view = layoutInflater
                .inflate(R.layout.widget_weather_nowcast_settings_preview_fragment, viewGroup, false);
        final FrameLayout widgetContainer = view.findViewById(R.id.weather_widget_preview_container);
        // The width is the config's dp width converted to pixels and the height wraps the content,
        // so the centred preview matches the widget's configured width.
        final FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                WeatherWidgetConfig.dpToPx(mWidgetConfig.getWidthDp()),
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        widgetContainer.setLayoutParams(params);
        return view;
    }

    @Override
    public final void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle bundle) {
        mBackgroundView = view. findViewById(R.id.widget_weather_nowcast_background_img);

        // превью отрисовывается через собственный контроллер обновления виджета
        final ViewGroup viewGroup = (ViewGroup) view;
        final WeatherWidgetSettingsController controller = mSettingsController;
        // Both mPreviewFragment and mUpdateController are cleared by the main settings fragment's
        // onDestroyView, so they are only valid while this view exists.
        controller.mPreviewFragment = this;
        final Context context = controller.mContext;
        final UpdateWidgetStrategy strategy = new UpdateWidgetStrategy(context, viewGroup, controller, 1);
        final ExecutorService service = controller.mService;
        final SdkComponentHolder2 viewUpdaterProvider = new SdkComponentHolder2(context, strategy, service, controller.mImageLoader, 25);
        controller.mUpdateController = new InstallManager(viewUpdaterProvider, controller.mGeoProvider, service,
                context, controller.mApiService, controller.mWeatherHostProvider);
        // This runs after mUpdateController is assigned, so the chain built above is in place when
        // the preview is requested.
        controller.updateWidgetPreview(mWidgetConfig);
    }
}
