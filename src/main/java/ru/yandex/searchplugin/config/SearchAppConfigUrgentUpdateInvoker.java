/*
 * Starts a forced asynchronous config reload when a given urgent version is newer than the one
 * stored under "config_urgent_updater_version". One listener receives the version and handles
 * success, and a request wrapper handles failure with the retry count. The
 * Features.REQUEST_FUTURE_CONFIG flag picks the path. When it is on, the request goes through the
 * experiments loader's SimpleMordaExperimentsLoader. When it is off, it goes to the lazily
 * obtained UnitedConfigUpdater.
 */
package ru.yandex.searchplugin.config;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Features;
import com.yandex.browser.experiments.updater.ConfigUrgentUpdateInvoker$$ExternalSyntheticLambda2;
import com.yandex.browser.flexntp.mapi.MapiClientImpl;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.experiments.ExperimentsLoader;
import com.yandex.experiments.ExperimentsLoader$$ExternalSyntheticLambda1;
import com.yandex.experiments.ExperimentsLoader$$ExternalSyntheticLambda2;
import com.yandex.smartcamera.stories.StoriesPagerKt$$ExternalSyntheticLambda0;
import com.yandex.yatagan.Lazy;

import flex.utils.kotlin.CoroutinesDispatchers;

import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader;
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.settings.config.ConfigUpdater$UpdateStrategy;
import ru.yandex.searchplugin.settings.config.UnitedConfigUpdater;

import yads.UpdateParams;
import yads.UpdateRequest;

public final class SearchAppConfigUrgentUpdateInvoker {
    public final BrowserLoadingController browserLoadingController;
    public final Lazy configUpdater;
    public final MapiClientImpl configUrgentUpdater;
    public final ExperimentsLoader experimentsLoader;

    public SearchAppConfigUrgentUpdateInvoker(BrowserLoadingController browserLoadingController, MapiClientImpl mapiClientImpl, ExperimentsLoader experimentsLoader, Lazy configUpdater) {
        this.browserLoadingController = browserLoadingController;
        this.configUrgentUpdater = mapiClientImpl;
        this.experimentsLoader = experimentsLoader;
        this.configUpdater = configUpdater;
    }

    /**
     * Returns without doing anything if the version is stale or negative. Otherwise it starts one
     * load and returns before that load completes.
     */
    public final void maybeDoUrgentConfigUpdate(int version, int retryCount, long onLoadingFinished) {
        // A missing key reads as 0, so on a fresh install version 0 is skipped and version 1
        // proceeds.
        int lastVersion = CommonPreferences.getInt("config_urgent_updater_version", 0);
        // With a stored value of 3, version 3 returns here and version 4 goes on. Any negative
        // version is always ignored.
        if (version < 0 || lastVersion >= version) {
            return;
        }

        // This listener is built with the version, and each path passes it as the success
        // callback.
        StoriesPagerKt$$ExternalSyntheticLambda0 configSavingListener = new StoriesPagerKt$$ExternalSyntheticLambda0(version, 1);
        // This wrapper captures the retry count, onLoadingFinished, this invoker and the version.
        // Both paths pass it as the failure callback.
        ConfigUrgentUpdateInvoker$$ExternalSyntheticLambda2 requestWrapper = new ConfigUrgentUpdateInvoker$$ExternalSyntheticLambda2(retryCount, onLoadingFinished, this, version);

        if (Features.REQUEST_FUTURE_CONFIG.isEnabled()) {
            AliceFragment$$ExternalSyntheticLambda0 onSuccess = new AliceFragment$$ExternalSyntheticLambda0(configSavingListener, 1);
            AliceFragment$$ExternalSyntheticLambda0 onFailure = new AliceFragment$$ExternalSyntheticLambda0(requestWrapper, 2);
            ExperimentsLoader experimentsLoader = this.experimentsLoader;
            // mMordaExperimentsLoader holds a nullable Lazy. When it is null, no request is made
            // and the method returns through the outer return.
            Lazy mordaExperimentsLoaderOrigNullable = (Lazy) experimentsLoader.mMordaExperimentsLoader.value;
            if (mordaExperimentsLoaderOrigNullable != null) {
                SimpleMordaExperimentsLoader simpleMordaExperimentsLoader = (SimpleMordaExperimentsLoader) mordaExperimentsLoaderOrigNullable.get();
                // Both experiments-loader lambdas receive onFailure, so a failed load on either
                // side reaches the request wrapper.
                ExperimentsLoader$$ExternalSyntheticLambda1 bulkExperimentsConsumer = new ExperimentsLoader$$ExternalSyntheticLambda1(experimentsLoader, onSuccess, onFailure);
                ExperimentsLoader$$ExternalSyntheticLambda2 yandexAppExperimentsUpdateListener = new ExperimentsLoader$$ExternalSyntheticLambda2(experimentsLoader, onFailure, 0);
                UpdateRequest updatingParams = new UpdateRequest();
                // This path sets 0 as the second UpdateParams argument, while the other path sets
                // -1L.
                updatingParams.params = new UpdateParams(ConfigUpdater$UpdateStrategy.FORCE_ASYNC, 0);
                // DivBenderOmnibox joins the two lambdas under selector 2 as the single callback
                // for the load.
                simpleMordaExperimentsLoader.configUpdater.load(updatingParams, new DivBenderOmnibox(2, bulkExperimentsConsumer, yandexAppExperimentsUpdateListener));
                return;
            }
            return;
        }
        // With the flag off, the UnitedConfigUpdater reports to the saving listener and the
        // request wrapper through CoroutinesDispatchers with selector 20.
        UpdateRequest themeHelper = new UpdateRequest();
        themeHelper.params = new UpdateParams(ConfigUpdater$UpdateStrategy.FORCE_ASYNC, -1L);
        ((UnitedConfigUpdater) this.configUpdater.get()).load(themeHelper, new CoroutinesDispatchers(20, configSavingListener, requestWrapper));
    }
}
