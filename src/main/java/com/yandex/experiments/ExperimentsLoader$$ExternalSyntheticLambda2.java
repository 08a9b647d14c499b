package com.yandex.experiments;

import ru.yandex.searchplugin.experiments.MobileyandexStartupDataFetcherImpl;

/**
 * Config-load callbacks of ExperimentsLoader built by other classes. Kind 0 (loader, onFailure):
 * failure callback, reports the failure as startFetchRemoteConfigTask's does, then runs onFailure.
 * Kinds 1 and 2 (startup data fetcher, null): the success and failure callbacks of the startup
 * fetch, the same pair as startFetchRemoteConfigTask's, run on the fetcher's loader.
 */
public final class ExperimentsLoader$$ExternalSyntheticLambda2 implements MordaExperimentsLoader$Callback {
    private final Object owner;
    private final Runnable onFailure;
    private final int kind;

    public ExperimentsLoader$$ExternalSyntheticLambda2(Object owner, Runnable onFailure, int kind) {
        this.owner = owner;
        this.onFailure = onFailure;
        this.kind = kind;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                ExperimentsLoader loader = (ExperimentsLoader) owner;
                loader.mExperimentsManager.onConfigDownloadFail((Exception) result);
                loader.schedulePeriodicUpdate();
                onFailure.run();
                return;
            }
            case 1: {
                ExperimentsLoader loader = ((MobileyandexStartupDataFetcherImpl) owner).experimentsLoader;
                loader.onRemoteConfigDownloaded((ExperimentsLoadResult$RemoteConfig) result);
                loader.schedulePeriodicUpdate();
                return;
            }
            case 2: {
                ExperimentsLoader loader = ((MobileyandexStartupDataFetcherImpl) owner).experimentsLoader;
                loader.mExperimentsManager.onConfigDownloadFail((Exception) result);
                loader.schedulePeriodicUpdate();
                return;
            }
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
