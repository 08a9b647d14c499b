/*
 * Builds the three settings fragments that take the shared controller when the fragment manager
 * instantiates them by class name. Any other class name goes to FragmentFactory's own reflective
 * instantiation.
 */
package ru.yandex.weatherplugin.widgets.settings;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

/**
 * Recreates the widget settings' child fragments, whose only constructors take the settings
 * controller; other fragments are left to the default factory.
 */
public final class WeatherWidgetSettingsFragmentFactory extends FragmentFactory {
    private final WeatherWidgetSettingsController controller;

    public WeatherWidgetSettingsFragmentFactory(@NonNull WeatherWidgetSettingsController controller) {
        this.controller = controller;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        // The name is resolved to a Class first, so identity comparison matches exactly these
        // three classes and not their subclasses.
        Class<? extends Fragment> fragmentClass = loadFragmentClass(classLoader, className);
        if (fragmentClass == WeatherWidgetSettingsPreviewFragment.class) {
            return new WeatherWidgetSettingsPreviewFragment(controller);
        }
        if (fragmentClass == WeatherWidgetSettingsInfoFragment.class) {
            return new WeatherWidgetSettingsInfoFragment(controller);
        }
        if (fragmentClass == WeatherWidgetDebugSettingsInfoFragment.class) {
            return new WeatherWidgetDebugSettingsInfoFragment(controller);
        }
        // Any fragment not matched above needs a public no-argument constructor for this default
        // to succeed.
        return super.instantiate(classLoader, className);
    }
}
