/*
 * Decides, for each incoming push message, whether the push library shows it as it is or the app
 * posts its own notification. Invalid payloads and those whose view type is "metrica" go back with
 * show(). All others are routed by view type to one of four factories held by a shared selector,
 * which is built lazily on the application component and reused by later calls. The work is
 * bracketed by paired trackWork calls under two names, and a push routed to a factory is returned
 * as silenced.
 */
package ru.yandex.searchplugin.push;

import android.content.Context;
import android.os.Bundle;

import com.yandex.android.stats.AppPerformanceStatsManagerImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;

import io.appmetrica.analytics.push.model.PushMessage;
import io.appmetrica.analytics.push.settings.PushFilter;

import kotlin.TuplesAppKt;

public final class PushFilterImpl implements PushFilter {
    /**
     * Passed to each factory's notify call as the context for building the notification.
     */
    public final Context context;
    /**
     * Resolved on every filter call and cast to AppPerformanceStatsManagerImpl, so the provider
     * must supply that type or the cast fails.
     */
    public final Lazy appPerformanceStatsManager;

    public PushFilterImpl(Context context, Lazy provider) {
        this.context = context;
        this.appPerformanceStatsManager = provider;
    }

    @Override
    public final FilterResult filter(PushMessage pushMessage) {
        // Each path below reports code 2 for this name after code 1 is reported here, so both the
        // early and the normal return close what was opened.
        String build = "Push.".concat("BuildNotification");

        AppPerformanceStatsManagerImpl appPerformanceStatsManagerImpl =
                (AppPerformanceStatsManagerImpl) appPerformanceStatsManager.get();
        appPerformanceStatsManagerImpl.trackWork(1, build);

        // PushData parses the message once; its validity flag and custom view type choose between
        // the two return paths.
        PushData pushData = new PushData(pushMessage);
        // Example: a valid payload whose view type is "metrica" is left to the push library, and
        // no factory is touched or created.
        if (!pushData.mIsValid || "metrica".equals(pushData.mPushCustomData.mPushViewType)) {
            appPerformanceStatsManagerImpl.trackWork(2, build);
            return FilterResult.show();
        }

        // This second name brackets only the factory work and is closed before the first, so the
        // two pairs nest.
        String notify = "Push.".concat("Notify");
        appPerformanceStatsManagerImpl.trackWork(1, notify);

        Yatagan$YazekaAppMainApplicationComponent applicationComponent =
                (Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent();

        // Lazily creates the factory selector, checking again under the component's lock
        Object selectorInstance = applicationComponent.mPushNotificationFactorySelectorInstance;
        // Until first use, the component field holds an UninitializedLock object, which also
        // serves as the monitor; once the selector is stored there, later calls fail this check
        // and skip locking.
        if (selectorInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            synchronized (selectorInstance) {
                // Re-reading under the lock stops a thread that waited on the monitor from
                // building a second selector after another thread has already stored one.
                Object currentInstance = applicationComponent.mPushNotificationFactorySelectorInstance;
                if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    // The four factories take the same kinds of providers, executor and reporter;
                    // the first three share a class and differ only in their last argument, 0, 1
                    // and 2.
                    Lazy customFactoryProvider =
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 341, 0);
                    applicationComponent.cacheDefaultChannelsProvider();
                    CustomPushNotificationFactory customFactory = new CustomPushNotificationFactory(
                            customFactoryProvider,
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 248, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 21, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 357, 0),
                            applicationComponent.mApplicationStartComponent.cacheSmallTimeExecutor(),
                            applicationComponent.cacheRedirLogReporterWrapper(),
                            0);

                    Lazy systemFactoryProvider =
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 341, 0);
                    applicationComponent.cacheDefaultChannelsProvider();
                    CustomPushNotificationFactory systemFactory = new CustomPushNotificationFactory(
                            systemFactoryProvider,
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 248, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 21, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 357, 0),
                            applicationComponent.mApplicationStartComponent.cacheSmallTimeExecutor(),
                            applicationComponent.cacheRedirLogReporterWrapper(),
                            1);

                    Lazy customButtonsFactoryProvider =
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 341, 0);
                    applicationComponent.cacheDefaultChannelsProvider();
                    CustomPushNotificationFactory customButtonsFactory = new CustomPushNotificationFactory(
                            customButtonsFactoryProvider,
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 248, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 21, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 357, 0),
                            applicationComponent.mApplicationStartComponent.cacheSmallTimeExecutor(),
                            applicationComponent.cacheRedirLogReporterWrapper(),
                            2);

                    Lazy systemButtonsFactoryProvider =
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 341, 0);
                    applicationComponent.cacheDefaultChannelsProvider();
                    SystemPushButtonsNotificationFactory systemButtonsFactory = new SystemPushButtonsNotificationFactory(
                            systemButtonsFactoryProvider,
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 248, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 21, 0),
                            new Yatagan$YazekaAppMainApplicationComponent$ProviderImpl(applicationComponent, 357, 0),
                            applicationComponent.mApplicationStartComponent.cacheSmallTimeExecutor(),
                            applicationComponent.cacheRedirLogReporterWrapper(),
                            2);

                    currentInstance = new PushNotificationFactorySelector(customFactory, systemFactory,
                            customButtonsFactory, systemButtonsFactory);
                    // Storing the selector replaces the lock object, so later calls on this
                    // component find it and skip this block.
                    applicationComponent.mPushNotificationFactorySelectorInstance = currentInstance;
                }
                // A thread that lost the race takes the selector that the winning thread stored,
                // as found by the re-read above.
                selectorInstance = currentInstance;
            }
        }
        PushNotificationFactorySelector pushNotificationFactorySelector =
                (PushNotificationFactorySelector) selectorInstance;

        Context context = this.context;
        Bundle extras = pushMessage.getBundle();

        String pushViewType = pushData.mPushCustomData.mPushViewType;
        // A missing view type is treated as "custom"; without this default, switching on null
        // would throw NullPointerException.
        if (pushViewType == null) {
            pushViewType = "custom";
        }
        switch (pushViewType) {
            case "custom_buttons":
                pushNotificationFactorySelector.mCustomButtonsPushNotificationFactory.notify(context, extras, pushData);
                break;
            case "system":
                pushNotificationFactorySelector.mSystemPushNotificationFactory.notify(context, extras, pushData);
                break;
            case "system_buttons":
                pushNotificationFactorySelector.mSystemPushButtonsNotificationFactory.notify(context, extras, pushData);
                break;
            case "custom":
                pushNotificationFactorySelector.mCustomPushNotificationFactory.notify(context, extras, pushData);
                break;
            // Any other view type posts nothing here, yet still reaches the silenced result, so
            // such a push is not displayed.
            default:
                break;
        }

        appPerformanceStatsManagerImpl.trackWork(2, notify);
        appPerformanceStatsManagerImpl.trackWork(2, build);

        // Silencing keeps the push library from showing its own notification for a message this
        // filter has already handed to a factory.
        return FilterResult.silence(null, null);
    }
}
