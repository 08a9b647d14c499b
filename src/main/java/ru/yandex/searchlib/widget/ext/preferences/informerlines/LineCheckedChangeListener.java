/*
 * A single checked-change listener is shared by three uses, chosen by kind. Kind 0 reports an
 * InformersLineViewHolder position and kind 1 a WidgetElementViewHolder position, both through
 * OnElementEnabledChangedListener. Any other kind, which the second constructor sets to 2, handles
 * a weather widget debug switch and then refreshes that fragment's widget preview.
 */
package ru.yandex.searchlib.widget.ext.preferences.informerlines;

import android.widget.CompoundButton;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.widget.ext.preferences.BaseListViewHolder;
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener;
import ru.yandex.searchlib.widget.ext.preferences.informersorder.WidgetElementViewHolder;
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig;
import ru.yandex.weatherplugin.widgets.settings.WeatherWidgetDebugSettingsInfoFragment;

public final class LineCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    private final int kind;
    private final Object target;
    private final Object listener;

    /**
     * kind must be 0 or 1 with this constructor. Any other value sends the call to the default
     * branch, where casting the holder to WeatherWidgetConfig throws.
     */
    public LineCheckedChangeListener(
        final BaseListViewHolder holder,
        final BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener listener,
        final int kind
    ) {
        this.kind = kind;
        target = holder;
        this.listener = listener;
    }

    public LineCheckedChangeListener(
        final WeatherWidgetDebugSettingsInfoFragment fragment,
        final WeatherWidgetConfig config
    ) {
        kind = 2;
        target = config;
        listener = fragment;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (kind) {
            case 0:
                ((BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener) listener)
                    .onElementEnabledChanged(
                        ((InformersLineViewHolder) target).getBindingAdapterPosition(),
                        isChecked
                    );
                break;
            case 1:
                ((BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener) listener)
                    .onElementEnabledChanged(
                        ((WidgetElementViewHolder) target).getBindingAdapterPosition(), isChecked
                    );
                break;
            default: {
                final WeatherWidgetConfig config = (WeatherWidgetConfig) target;
                final int viewId = buttonView.getId();
                if (viewId == R.id.widget_debug_always_fact && isChecked) {
                    config.getClass();
                } else if (viewId == R.id.widget_debug_always_nowcast && isChecked) {
                    config.getClass();
                } else if (viewId == R.id.widget_debug_alert_order_default && isChecked) {
                    config.getClass();
                } else if (viewId == R.id.widget_debug_data_error_switch) {
                    config.getClass();
                } else if (viewId == R.id.widget_debug_geo_error_switch) {
                    config.getClass();
                }
                // The preview is refreshed with the fragment's mWidgetConfig whichever switch
                // changed.
                final WeatherWidgetDebugSettingsInfoFragment fragment =
                    (WeatherWidgetDebugSettingsInfoFragment) this.listener;
                fragment.mSettingsController.updateWidgetPreview(fragment.mWidgetConfig);
                break;
            }
        }
    }
}
