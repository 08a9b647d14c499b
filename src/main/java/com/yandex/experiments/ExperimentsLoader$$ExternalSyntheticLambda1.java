package com.yandex.experiments;

/**
 * Success callback of a config load started for ExperimentsLoader by another class: applies the
 * downloaded config as ExperimentsLoader.startFetchRemoteConfigTask's success callback does, then
 * runs onSuccess; a null config (nothing downloaded) runs onFailure instead.
 */
public final class ExperimentsLoader$$ExternalSyntheticLambda1 implements MordaExperimentsLoader$Callback {
    private final ExperimentsLoader loader;
    private final Runnable onSuccess;
    private final Runnable onFailure;

    public ExperimentsLoader$$ExternalSyntheticLambda1(ExperimentsLoader loader, Runnable onSuccess, Runnable onFailure) {
        this.loader = loader;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onResult(Object result) {
        ExperimentsLoadResult$RemoteConfig config = (ExperimentsLoadResult$RemoteConfig) result;
        loader.onRemoteConfigDownloaded(config);
        loader.schedulePeriodicUpdate();
        if (config == null) {
            onFailure.run();
        } else {
            onSuccess.run();
        }
    }
}
