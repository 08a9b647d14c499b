/*
 * Warm-up task that starts initialization of the list video player manager. It resolves the lazy
 * provider, calls initialize() and keeps the result on the provider's initializeFuture field, so
 * the work begins during warm-up rather than on first use.
 */
package com.yandex.searchapp.flexntp;

import androidx.annotation.NonNull;

import com.yandex.yatagan.Lazy;
import com.yandex.lib.listvideoplayer.ListYandexPlayerManagerProviderImpl;

import ru.yandex.searchplugin.app.WarmUpTask;

public final class VideoPlayerWarmUpTask implements WarmUpTask {

    @NonNull
    public final Lazy listYandexPlayerManagerProvider;

    public VideoPlayerWarmUpTask(@NonNull final Lazy listYandexPlayerManagerProvider) {
        this.listYandexPlayerManagerProvider = listYandexPlayerManagerProvider;
    }

    @Override
    public void warmUpAndPublish() {
        ListYandexPlayerManagerProviderImpl playerManagerProvider =
            (ListYandexPlayerManagerProviderImpl) listYandexPlayerManagerProvider.get();
        // Each call replaces any earlier initializeFuture with the result of a fresh initialize()
        // call.
        playerManagerProvider.initializeFuture = playerManagerProvider.initialize();
    }

    @Override
    public int warmUpTarget() {
        return 1;
    }
}
