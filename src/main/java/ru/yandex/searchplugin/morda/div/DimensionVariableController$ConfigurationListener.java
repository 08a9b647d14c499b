package ru.yandex.searchplugin.morda.div;

import android.content.res.Configuration;

import com.yandex.ioc.ConfigurationChange;

/**
 * Refreshes the div dimension variables on a configuration change (was
 * DisplayInfo$$ExternalSyntheticLambda0's default kind, body unchanged).
 */
public final class DimensionVariableController$ConfigurationListener implements ConfigurationChange {
    public final Object f$0;

    public DimensionVariableController$ConfigurationListener(Object target) {
        f$0 = target;
    }

    @Override
    public final void onActivityConfigurationChanged(Configuration newConfig) {
        Object target = this.f$0;
        ((DimensionVariableController) target).updateVariables$1();
    }
}
