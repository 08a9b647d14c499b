/*
 * Supplies locale-related request parameters from the startup manager. getRawData reads the
 * region, the language, the device locale's country and whether the country was detected
 * automatically, and bundles them with an expiry time. inject runs the parameter injection on the
 * default coroutine dispatcher. The localeFlow is built once, in the constructor.
 */
package com.yandex.android.websearch.net;

import androidx.compose.material.SwitchKt$Switch$1$1;

import com.yandex.browser.tabs.fab.ShowHideHelper;
import com.yandex.images.ImagesLogger;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class LocaleBrick extends ParamLegoBrick {
    public final Flow localeFlow;
    public final StartupManagerImpl searchConfigProvider;

    public LocaleBrick(StartupManagerImpl startupManagerImpl) {
        this.searchConfigProvider = startupManagerImpl;
        this.localeFlow = FlowKt.flow(new SwitchKt$Switch$1$1(null, this, 25));
    }

    @Override
    public ParamLegoBrick$RawData getRawData() {
        StartupManagerImpl provider = this.searchConfigProvider;
        String region = provider.getLocaleSync();
        // 1800000 ms is 30 minutes, so data read at time t is stamped to expire at t + 30 min.
        long expiresAt = System.currentTimeMillis() + 1800000L;
        String lang = provider.getLang();
        String country = ImagesLogger.getCurrentDeviceLocale(provider.mAppContext).getCountry();
        boolean countryAutomaticallyDetected = provider.mCountryProvider.geoSettingsManager.isCountryAutomaticallyDetected();
        return new ShowHideHelper(region, country, countryAutomaticallyDetected, this, lang, expiresAt);
    }

    @Override
    public ParamLegoBrick$RawData getRawDataFast() {
        // Always null, so this brick never offers a result without the full lookup.
        return null;
    }

    @Override
    public Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object result = BuildersKt.withContext(Dispatchers.getDefault(), new SwitchKt$Switch$1$1(requestBuilder, this, null, 24), continuation);
        // withContext may suspend, and the COROUTINE_SUSPENDED marker must be handed back
        // unchanged so the caller's coroutine can resume later; any other result means the call
        // finished, and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
