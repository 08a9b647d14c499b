package ru.yandex.searchlib.deeplinking;

import android.net.Uri;

import ru.yandex.common.clid.AppEntryPoint;

/** Shared launch steps for the searchlib launch strategies. */
public final class LaunchStrategies {

    private LaunchStrategies() {
    }

    public static void addStepForSearchappDeeplink(
            LaunchStrategyBuilder dispatchers, Uri uri, AppEntryPoint entryPoint, String value) {
        LaunchStrategies$OpenSearchappUriLaunchStep step =
                new LaunchStrategies$OpenSearchappUriLaunchStep(uri, entryPoint, value);
        dispatchers.addStep(new LaunchStrategies$PreferMyPackageLaunchStep(step));
    }
}
