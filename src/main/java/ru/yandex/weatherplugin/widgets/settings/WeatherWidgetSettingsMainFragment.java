/*
 * Hosts the widget settings screen: on creation it finds, or creates and caches, one
 * WeatherWidgetSettingsController per widget ID in a map held by the injected ConfigSaver. It then
 * installs a fragment factory built on that controller, so the child settings, preview and debug
 * fragments can be constructed with it. The view is inflated only after onCreate has set
 * mController. onDestroyView detaches the child fragments and the update controller from the
 * cached controller, which outlives this fragment's view.
 */
package ru.yandex.weatherplugin.widgets.settings;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.yandex.yazeka.R;

import java.util.concurrent.ExecutorService;

import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.searchplugin.widgets.weather.adapters.GeoSettingsAdapter;
import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderAdapter;
import ru.yandex.weatherlib.graphql.interactor.WeatherGraphQlApiServiceImpl;
import ru.yandex.weatherlib.graphql.model.location.Location;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

/**
 * Главный фрагмент для активити с настройками виджета погоды.
 * Содержит фрагменты с настройками виджета, превью виджета и дебагом.
 */
public class WeatherWidgetSettingsMainFragment extends Fragment {

    /**
     * Провайдер для получения контроллера настроек виджета по ID.
     */
    public final ConfigSaver mControllersProvider;

    /**
     * Основной контроллер для настройки виджета.
     */
    public WeatherWidgetSettingsController mController;

    /**
     * Фабрика для создания дочерних фрагментов.
     */
    @Nullable
    public WeatherWidgetSettingsFragmentFactory mFragmentFactory;

    /**
     * The ConfigSaver's fields supply both the controller cache and every dependency that a new
     * controller needs.
     */
    public WeatherWidgetSettingsMainFragment(ConfigSaver controllersProvider) {
        this.mControllersProvider = controllersProvider;
    }

    /**
     * Создает корневое View фрагмента.
     */
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                                   Bundle bundle) {

        View view = layoutInflater.inflate(R.layout.widget_weather_nowcast_settings_main_fragment,
                viewGroup, false);

        // блок с debug информацией в активити всегда скрыт
        WeatherWidgetConfig widgetConfig = mController.mWidgetConfig;
        view.findViewById(R.id.debug_settings_fragment).setVisibility(View.GONE);

        return view;
    }

    /**
     * Очищает данные контроллера
     */
    @Override
    public final void onDestroyView() {
        // The controller stays in the shared map after the view is gone, so its references to the
        // preview, info and debug fragments and to the update controller are cleared here; the
        // preview fragment sets mPreviewFragment and mUpdateController again when its view is next
        // created.
        WeatherWidgetSettingsController weatherWidgetSettingsController = this.mController;
        weatherWidgetSettingsController.mUpdateController = null;
        weatherWidgetSettingsController.mPreviewFragment = null;
        weatherWidgetSettingsController.mSettingsInfoFragment = null;
        weatherWidgetSettingsController.mSettingsDebugFragment = null;

        super.onDestroyView();
    }

    /**
     * Получает или создает контроллер для виджета и устанавливает фабрику фрагментов
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int widgetID = AppWidgetManager.INVALID_APPWIDGET_ID;

        Bundle args = getArguments();

        if (args != null) {
            // A missing key gives 0, the same value as INVALID_APPWIDGET_ID, so a fragment without
            // arguments uses the controller stored under key 0.
            widgetID = args.getInt("appWidgetId", 0);
        }

        // контроллеры хранятся по ID виджета, при отсутствии создается новый
        ArrayMap controllers = (ArrayMap) mControllersProvider.mLogsProvider;
        WeatherWidgetSettingsController controller = (WeatherWidgetSettingsController) controllers.get(widgetID);
        if (controller == null) {
            Context context = (Context) mControllersProvider.mAppPreferencesManagerProvider;
            // The controller is created with a config built from the widget ID; storing it in the
            // map lets a recreated fragment for the same widget reuse the same controller and its
            // state.
            controller = new WeatherWidgetSettingsController(context,
                    (WeatherGraphQlApiServiceImpl) mControllersProvider.mGeoSettingsManagerProvider,
                    (ExecutorService) mControllersProvider.mCookieManagerProvider,
                    (ImageLoaderAdapter) mControllersProvider.mFlagUpdaterProvider,
                    (GeoSettingsAdapter) mControllersProvider.mLocaleContextWrapperPreferences,
                    (Location) mControllersProvider.mVersioningPreferencesManager,
                    new WeatherWidgetConfig(context, widgetID, true));
            controllers.put(widgetID, controller);
        }

        this.mController = controller;
        this.mFragmentFactory = new WeatherWidgetSettingsFragmentFactory(this.mController);
        // This is set before super.onCreate because Fragment.onCreate restores saved child
        // fragments, and they must be built by this factory with the controller.
        getChildFragmentManager().setFragmentFactory(this.mFragmentFactory);

        super.onCreate(savedInstanceState);
    }
}
