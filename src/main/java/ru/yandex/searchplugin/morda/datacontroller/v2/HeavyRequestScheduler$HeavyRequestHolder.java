package ru.yandex.searchplugin.morda.datacontroller.v2;

/**
 * Carries one heavy request to MordaTaskHeavyRequest.doWork. Moved out of
 * ru.yandex.video.player.provider.DrmTypeProvider (its Object constructor holding the
 * HomeHeavyRequest, created only by HeavyRequestScheduler$ExecuteHeavyRequestTask), body unchanged.
 */
public final class HeavyRequestScheduler$HeavyRequestHolder {
    public final Object statefulProvider;

    public HeavyRequestScheduler$HeavyRequestHolder(Object obj) {
        this.statefulProvider = obj;
    }
}
