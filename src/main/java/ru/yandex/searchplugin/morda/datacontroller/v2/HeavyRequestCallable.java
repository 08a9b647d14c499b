package ru.yandex.searchplugin.morda.datacontroller.v2;

import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.util.concurrent.Callable;

import ru.yandex.searchplugin.morda.datacontroller.v2.network.MordaTaskHeavyRequest;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

/**
 * The heavy request role of the merged ImageUploaderImpl$$ExternalSyntheticLambda1 (kind 1): on
 * the executor it runs the same heavy request task that a single heavy request runs in place.
 */
public final class HeavyRequestCallable implements Callable<Object> {
    public final ConfigSaver scheduler;
    public final HeavyRequestScheduler$HeavyRequestHolder request;

    public HeavyRequestCallable(ConfigSaver scheduler, HeavyRequestScheduler$HeavyRequestHolder request) {
        this.scheduler = scheduler;
        this.request = request;
    }

    @Override
    public Object call() {
        return ((MordaTaskHeavyRequest) ((Yatagan$FeedSdkComponent$DoubleCheck) scheduler.mLocaleContextWrapperPreferences).get()).doWork(request);
    }
}
