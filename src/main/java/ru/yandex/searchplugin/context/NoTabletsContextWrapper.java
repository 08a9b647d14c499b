/*
 * Derives a context whose configuration reports a smallest screen width of at most 540dp, so
 * Android resource selection does not pick resources qualified for wider screens.
 */
package ru.yandex.searchplugin.context;

import android.content.Context;
import android.content.res.Configuration;

public final class NoTabletsContextWrapper implements ContextWrapper {

    public static final NoTabletsContextWrapper INSTANCE = new NoTabletsContextWrapper();

    @Override
    public Context wrapContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        // The configuration is copied so the original context's configuration object stays
        // unchanged.
        Configuration newConfig = new Configuration(configuration);
        final int minSwDpRequiredForTabletFeatures = 540;
        // Example: a 600dp device becomes 540, while a 411dp phone keeps 411.
        newConfig.smallestScreenWidthDp = Math.min(newConfig.smallestScreenWidthDp, minSwDpRequiredForTabletFeatures);
        return context.createConfigurationContext(newConfig);
    }
}
