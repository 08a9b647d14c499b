/*
 * Debug page of the widget settings, with two switches for geo and data errors and three radio
 * buttons for the display order. When its view is created, it registers itself with the
 * controller, so the controller can disable these controls while a preview rebuild runs. One
 * listener, built from the fragment and the shared config, handles every control.
 */
package ru.yandex.weatherplugin.widgets.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.widget.ext.preferences.informerlines.LineCheckedChangeListener;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

public class WeatherWidgetDebugSettingsInfoFragment extends BaseWidgetSettingsFragment {

    public SwitchCompat mShouldFailWithGeoErrorSwitch;
    public SwitchCompat mShouldFailWithCollectDataErrorSwitch;

    public RadioButton mRadioButtonDebugAlwaysFact;
    public RadioButton mRadioButtonDebugAlwaysNowcast;
    public RadioButton mRadioButtonDebugOrderDefault;

    public LineCheckedChangeListener mCheckedChangeListener;


    @MainThread
    public WeatherWidgetDebugSettingsInfoFragment(@NonNull WeatherWidgetSettingsController settingsController) {
        super(settingsController);
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment framework.
        return inflater.inflate(R.layout.widget_weather_nowcast_settings_debug_fragment,
                container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        final WeatherWidgetConfig widgetConfig = mWidgetConfig;
        mCheckedChangeListener = new LineCheckedChangeListener(this, widgetConfig);
        mShouldFailWithGeoErrorSwitch = view.findViewById(R.id.widget_debug_geo_error_switch);
        mShouldFailWithCollectDataErrorSwitch = view.findViewById(R.id.widget_debug_data_error_switch);
        mRadioButtonDebugAlwaysFact = view.findViewById(R.id.widget_debug_always_fact);
        mRadioButtonDebugAlwaysNowcast = view.findViewById(R.id.widget_debug_always_nowcast);
        mRadioButtonDebugOrderDefault = view.findViewById(R.id.widget_debug_alert_order_default);
        // Registered before any control changes, so updateWidgetPreview can reach these fields.
        mSettingsController.mSettingsDebugFragment = this;
        // The controls always start in their default state (default order, both error switches
        // off), matching the false debug flags that commit() writes. They are set before the
        // listener is attached, so these calls do not reach it.
        mRadioButtonDebugOrderDefault.setChecked(true);
        mRadioButtonDebugAlwaysFact.setChecked(false);
        mRadioButtonDebugAlwaysNowcast.setChecked(false);
        mShouldFailWithGeoErrorSwitch.setChecked(false);
        mShouldFailWithCollectDataErrorSwitch.setChecked(false);

        // One listener instance serves all five controls.
        mShouldFailWithGeoErrorSwitch.setOnCheckedChangeListener(mCheckedChangeListener);
        mShouldFailWithCollectDataErrorSwitch.setOnCheckedChangeListener(mCheckedChangeListener);

        mRadioButtonDebugOrderDefault.setOnCheckedChangeListener(mCheckedChangeListener);
        mRadioButtonDebugAlwaysFact.setOnCheckedChangeListener(mCheckedChangeListener);
        mRadioButtonDebugAlwaysNowcast.setOnCheckedChangeListener(mCheckedChangeListener);
    }
}
