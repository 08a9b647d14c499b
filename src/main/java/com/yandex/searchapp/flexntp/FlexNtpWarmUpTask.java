/*
 * Warm-up task that resolves the lazily provided preloader only when it runs, then updates the
 * preloader's preloading future through updateAndGet.
 */
package com.yandex.searchapp.flexntp;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.flexntp.FlexNtpPreloader;
import com.yandex.browser.flexntp.FlexNtpPreloader$$ExternalSyntheticLambda0;

import ru.yandex.searchplugin.app.WarmUpTask;

public final class FlexNtpWarmUpTask implements WarmUpTask {
    public final Lazy flexNtpPreloader;

    public FlexNtpWarmUpTask(Lazy flexNtpPreloader) {
        this.flexNtpPreloader = flexNtpPreloader;
    }

    @Override // ru.yandex.searchplugin.app.WarmUpTask
    public int warmUpTarget() {
        return 1;
    }

    @Override // ru.yandex.searchplugin.app.WarmUpTask
    public void warmUpAndPublish() {
        // Calling get on the Lazy is what creates or fetches the preloader, so none of that work
        // happens until the warm-up task runs.
        FlexNtpPreloader preloader = (FlexNtpPreloader) this.flexNtpPreloader.get();
        // updateAndGet stores the lambda's result, computed from the current future, as the new
        // preloading future.
        preloader.preloadingFuture.updateAndGet(new FlexNtpPreloader$$ExternalSyntheticLambda0(preloader, 0));
    }
}
