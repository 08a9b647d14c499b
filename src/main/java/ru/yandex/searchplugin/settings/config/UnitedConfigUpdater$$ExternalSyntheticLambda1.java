/*
 * Runnable that UnitedConfigUpdater wraps in a FutureTask and posts to its executor. The int
 * passed to the constructor picks the behaviour: 0 runs executeRequest directly. Any other value
 * first clears mIsQueued, which lets a later forced async load queue again, and then runs
 * executeRequest.
 */
package ru.yandex.searchplugin.settings.config;

public final class UnitedConfigUpdater$$ExternalSyntheticLambda1 implements Runnable {
    public final /* synthetic */ int ConfigUpdater;
    public final /* synthetic */ UnitedConfigUpdater f$0;
    public final /* synthetic */ ConfigUpdater$Callback f$1;

    public /* synthetic */ UnitedConfigUpdater$$ExternalSyntheticLambda1(UnitedConfigUpdater unitedConfigUpdater, ConfigUpdater$Callback configUpdater$Callback, int i) {
        this.ConfigUpdater = i;
        this.f$0 = unitedConfigUpdater;
        this.f$1 = configUpdater$Callback;
    }

    @Override
    public final void run() {
        switch (this.ConfigUpdater) {
            case 0:
                this.f$0.executeRequest(this.f$1);
                break;
            default:
                UnitedConfigUpdater unitedConfigUpdater = this.f$0;
                ConfigUpdater$Callback configUpdater$Callback = this.f$1;
                unitedConfigUpdater.mIsQueued = false;
                unitedConfigUpdater.executeRequest(configUpdater$Callback);
                return;
        }
    }
}
