/*
 * Lets the fragment manager recreate fragments by class name, passing the stored ConfigSaver to
 * the weather widget settings main fragment and sending every other class to the default factory.
 */
package ru.yandex.searchplugin.settings.weather;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import ru.yandex.searchplugin.settings.config.ConfigSaver;
import ru.yandex.weatherplugin.widgets.settings.WeatherWidgetSettingsMainFragment;

/**
 * Recreates the settings pages, whose only constructor takes the controllers provider; other
 * fragments are left to the default factory.
 */
public final class WeatherSettingsMainFragmentFactory extends FragmentFactory {
    private final ConfigSaver controllersProvider;

    public WeatherSettingsMainFragmentFactory(@NonNull ConfigSaver controllersProvider) {
        this.controllersProvider = controllersProvider;
    }

    @NonNull
    @Override
    public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
        // loadFragmentClass resolves the name to a class first, so this compares classes exactly
        // and a subclass of the settings fragment is not matched.
        if (loadFragmentClass(classLoader, className) == WeatherWidgetSettingsMainFragment.class) {
            return new WeatherWidgetSettingsMainFragment(controllersProvider);
        }
        // The default factory needs a public no-argument constructor on the class it builds.
        return super.instantiate(classLoader, className);
    }
}
