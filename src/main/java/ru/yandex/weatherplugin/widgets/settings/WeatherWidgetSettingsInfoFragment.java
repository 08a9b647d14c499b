/*
 * Main page of the widget settings: radio buttons for the background mode, a transparency seek
 * bar, and a region row. onViewCreated registers the fragment and a region result launcher with
 * the controller. It fills the controls from the shared config and only then attaches listeners,
 * so the initial values do not fire them. Changes update the config in memory, and
 * updateRegionSettingsInfo redraws the region row; the region result callback also calls it after
 * a change.
 */
package ru.yandex.weatherplugin.widgets.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.iot.qr.presentation.ScanQrContract;
import com.yandex.yazeka.R;

import ru.yandex.searchlib.ui.labelinglayout.LabelInfoProviderSeekBar;
import ru.yandex.searchlib.util.ToolbarHelper$1;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;

public class WeatherWidgetSettingsInfoFragment extends BaseWidgetSettingsFragment {

    public RadioButton mRadioButtonDefaultBackground;
    public RadioButton mRadioButtonLightBackground;
    public RadioButton mRadioButtonDarkBackground;
    public RadioButton mRadioButtonSystemBackground;

    public ViewGroup mTransparencyContainer;
    public SeekBar mTransparencySeekBar;

    public TextView mRegionNameText;
    public TextView mRegionSettingsHintText;
    public ViewGroup mRegionSettingsButton;

    public WidgetBackgroundModeCheckedListener mCheckedChangeListener;
    public LabelInfoProviderSeekBar.WrappedOnSeekBarChangeListener mSeekBarChangeListener;


    @MainThread
    public WeatherWidgetSettingsInfoFragment(@NonNull WeatherWidgetSettingsController settingsController) {
        super(settingsController);
    }

    // applies the mode of a newly checked background button and shows or hides the transparency controls
    public static void _$$Nest$mactivateBackgroundMode(WeatherWidgetSettingsInfoFragment fragment,
            CompoundButton button, int backgroundMode, boolean showTransparency) {
        // The change listener also fires for a button being unchecked. Only the newly checked
        // button sets the mode, which stays in memory until commit().
        if (button.isChecked()) {
            fragment.mWidgetConfig.mBackgroundMode = backgroundMode;
            // Callers pass whether the mode uses transparency; onViewCreated shows the container
            // for modes 2 and 3 only.
            fragment.mTransparencyContainer.setVisibility(showTransparency ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.widget_weather_nowcast_settings_info_fragment,
                container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        WeatherWidgetConfig widgetConfig = mWidgetConfig;
        mCheckedChangeListener = new WidgetBackgroundModeCheckedListener(this);
        mSeekBarChangeListener = new LabelInfoProviderSeekBar.WrappedOnSeekBarChangeListener(this, widgetConfig);
        mRadioButtonDefaultBackground = view.findViewById(R.id.widget_background_image);
        mRadioButtonLightBackground = view.findViewById(R.id.widget_background_light);
        mRadioButtonDarkBackground = view.findViewById(R.id.widget_background_dark);
        mRadioButtonSystemBackground = view.findViewById(R.id.widget_background_system);

        mTransparencyContainer = view.findViewById(R.id.weather_widget_transparency_container);
        mTransparencySeekBar = view.findViewById(R.id.transparency_seek_bar);

        mRegionSettingsButton = view.findViewById(R.id.widget_region_settings_button);
        mRegionNameText = view.findViewById(R.id.widget_region_settings_value_text);
        mRegionSettingsHintText = view.findViewById(R.id.widget_region_settings_hint_text);
        mRegionSettingsButton.setOnClickListener(new ToolbarHelper$1(this, 9));

        WeatherWidgetSettingsController settingsController = mSettingsController;
        // Registered before the launcher, so region results can find this fragment; the callback
        // with id 0 drops results while this field is null.
        settingsController.mSettingsInfoFragment = this;
        WeatherWidgetSettingsController$RegionSettingsResultCallback callback =
                new WeatherWidgetSettingsController$RegionSettingsResultCallback(settingsController, 0);
        // The launcher is stored on the controller, and its results go to the id-0 callback, which
        // updates the config's region.
        settingsController.mSearchRegionActivityLauncher =
                registerForActivityResult(new ScanQrContract(9), callback);

        // Initial values are applied before any listener is attached, so filling the controls does
        // not reach the listeners.
        mTransparencySeekBar.setProgress(widgetConfig.getBackgroundAlpha());
        // background modes: 1 image, 2 dark, 3 light, 4 system
        if (widgetConfig.getBackgroundMode() == 1) {
            mRadioButtonDefaultBackground.setChecked(true);
            // Image and system modes hide the transparency controls; dark and light show them.
            mTransparencyContainer.setVisibility(View.GONE);
        } else if (widgetConfig.getBackgroundMode() == 2) {
            mRadioButtonDarkBackground.setChecked(true);
            mTransparencyContainer.setVisibility(View.VISIBLE);
        } else if (widgetConfig.getBackgroundMode() == 3) {
            mRadioButtonLightBackground.setChecked(true);
            mTransparencyContainer.setVisibility(View.VISIBLE);
        } else if (widgetConfig.getBackgroundMode() == 4) {
            mRadioButtonSystemBackground.setChecked(true);
            mTransparencyContainer.setVisibility(View.GONE);
        }

        updateRegionSettingsInfo();

        mRadioButtonDefaultBackground.setOnCheckedChangeListener(mCheckedChangeListener);
        mRadioButtonLightBackground.setOnCheckedChangeListener(mCheckedChangeListener);
        mRadioButtonDarkBackground.setOnCheckedChangeListener(mCheckedChangeListener);
        mRadioButtonSystemBackground.setOnCheckedChangeListener(mCheckedChangeListener);

        mTransparencySeekBar.setOnSeekBarChangeListener(mSeekBarChangeListener);
    }

    @MainThread
    public final void updateRegionSettingsInfo() {
        WeatherWidgetConfig config = mWidgetConfig;
        // The region is automatic when the name is null or the id is -1; the row then shows the
        // automatic label instead of a name.
        boolean isAuto = config.isRegionDetectingAutomatically();

        if (isAuto) {
            mRegionNameText.setText(R.string.widget_settings_region_value_auto);
            mRegionSettingsHintText.setText(R.string.widget_settings_region_hint_auto);
        } else {
            // The check above has already loaded the region, so mRegionName holds the saved or
            // newly chosen name.
            config.initRegionSettings();
            mRegionNameText.setText(config.mRegionName);
            mRegionSettingsHintText.setText(R.string.widget_settings_region_hint_manual);
        }
    }
}
