/*
 * Registers push filters, a fallback status-bar icon and location and passport-uid providers with
 * the AppMetrica push SDK right away, and defers SDK activation to an idle task. initializeLazily
 * does the immediate registration, then queues mIdleTask as its last step, so everything it
 * registers is in place before activation runs. The idle task activates the SDK with Firebase and
 * RuStore service providers, installs the token listener and records the push sender id in the
 * persisted set of registered senders. mIsFinished becomes true only when that task completes.
 */
package com.yandex.browser.push;

import android.app.Application;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.base.idlehandler.IdleTaskScheduler;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.lib.LibBroStatics;
import com.yandex.browser.lib.SearchAppApplicationInfo;
import com.yandex.browser.push.fcm.FcmRegistrar;
import com.yandex.android.common.logger.Log;
import com.yandex.alice.io.TtsTracker;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yazeka.R;

import io.appmetrica.analytics.push.AppMetricaPush;
import io.appmetrica.analytics.push.provider.firebase.FirebasePushServiceControllerProvider;
import io.appmetrica.analytics.push.provider.rustore.RuStorePushServiceControllerProvider;

import java.util.HashSet;
import java.util.Set;

import ru.yandex.searchplugin.ApplicationModule$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.push.PushFilterImpl;
import ru.yandex.searchplugin.push.PushSDKProvidersInitializer$$ExternalSyntheticLambda1;
import ru.yandex.searchplugin.push.filter.metrica.MetricaFilterAdapter;
import ru.yandex.searchplugin.utils.LanguageUtils;
import ru.yandex.searchplugin.utils.YandexMainPageHelper$$ExternalSyntheticLambda0;

public final class SearchAppMetricaPushInitializer {
    public final Application mApplication;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mComponentProvider;
    public final IdleTaskScheduler mIdleTaskScheduler;
    public final IdleTask mIdleTask;
    /**
     * Set only at the very end of the idle task, so it stays false if any activation step throws.
     */
    public boolean mIsFinished;
    /**
     * Handed to PushFilterImpl in initializeLazily.
     */
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl mStatsManager;

    public SearchAppMetricaPushInitializer(Application application, IdleTaskScheduler idleTaskScheduler, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl statsManager, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl componentProvider, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl gcmRegistrar, Yatagan$FeedSdkComponent$DoubleCheck tokenListener) {
        this.mApplication = application;
        this.mIdleTaskScheduler = idleTaskScheduler;
        this.mStatsManager = statsManager;
        this.mComponentProvider = componentProvider;
        // The task captures the constructor arguments gcmRegistrar and tokenListener directly,
        // because they are not kept in fields, and resolves them only when it runs.
        this.mIdleTask = new IdleTask() {
            @Override
            public final void run() {
                // The SDK logger is enabled to match the app logger's state at run time, not at
                // construction.
                if (Log.isEnabled()) {
                    AppMetricaPush.enableLogger();
                }
                AppMetricaPush.activate(application, new FirebasePushServiceControllerProvider(application), new TtsTracker(28), new RuStorePushServiceControllerProvider(application));
                SearchAppMetricaPushTokenListener searchAppMetricaPushTokenListener = (SearchAppMetricaPushTokenListener) tokenListener.get();
                // Dereferencing with getClass throws NullPointerException here if the provider
                // returned null, before the listener is wrapped.
                searchAppMetricaPushTokenListener.getClass();
                AppMetricaPush.setTokenUpdateListener(new SearchAppMetricaPushTokenListener$TokenUpdateListener(searchAppMetricaPushTokenListener));
                FcmRegistrar registrar = (FcmRegistrar) gcmRegistrar.get();
                LibBroStatics.getApplicationInfo();
                String senderId = SearchAppApplicationInfo.metricaPushSenderId;
                // The sender id is persisted only when the registrar already lists it as known;
                // otherwise the preferences are left untouched.
                if (registrar.mKnownIds.contains(senderId)) {
                    registrar.mPreferences.getClass();
                    Set<String> stringSet = CommonPreferences.getStringSet("gcm.registered_senders");
                    // The id is added to a copy of the returned set. Re-adding an id that is
                    // already present leaves the contents unchanged, but the set is still written
                    // back.
                    HashSet hashSet = new HashSet(stringSet);
                    hashSet.add(senderId);
                    CommonPreferences.setStringSet("gcm.registered_senders", hashSet);
                }
                SearchAppMetricaPushInitializer.this.mIsFinished = true;
            }
        };
    }

    /**
     * Must run before the idle scheduler can execute mIdleTask, since the task is queued only at
     * the end of this method.
     */
    public final void initializeLazily() {
        Yatagan$YazekaAppMainApplicationComponent$ProviderImpl statsManagerProvider = this.mStatsManager;
        Application application = this.mApplication;
        AppMetricaPush.addPushFilter(application, new PushFilterImpl(application, statsManagerProvider));
        // Sets a localized status bar icon when the push does not specify its own.
        AppMetricaPush.getNotificationCustomizersHolder().useAfterCustomizer((builder, message) -> {
            if ((message.getNotification() == null ? null : message.getNotification().getIconResId()) == null) {
                int iconId;
                // For example, "kk" or "uk" select the ru icon, while any language outside the six
                // listed, such as "de", gets the en icon.
                switch (LanguageUtils.getLanguage(mApplication)) {
                    case "be":
                    case "et":
                    case "kk":
                    case "lv":
                    case "ru":
                    case "uk":
                        iconId = R.drawable.push_status_icon_ru;
                        break;
                    default:
                        iconId = R.drawable.push_status_icon_en;
                        break;
                }
                builder.setSmallIcon(iconId);
            }
        });
        Yatagan$YazekaAppMainApplicationComponent$ProviderImpl yazekaAppMainApplicationComponentProvider = this.mComponentProvider;
        YandexMainPageHelper$$ExternalSyntheticLambda0 mainPageFilter = new YandexMainPageHelper$$ExternalSyntheticLambda0(yazekaAppMainApplicationComponentProvider, 2);
        // The lambda filter is wrapped in MetricaFilterAdapter so it can be registered as an SDK
        // push filter next to PushFilterImpl.
        AppMetricaPush.addPushFilter(application, new MetricaFilterAdapter(mainPageFilter));
        AppMetricaPush.setLocationProvider(new PushSDKProvidersInitializer$$ExternalSyntheticLambda1(yazekaAppMainApplicationComponentProvider));
        AppMetricaPush.setPassportUidProvider(application, new ApplicationModule$$ExternalSyntheticLambda0(yazekaAppMainApplicationComponentProvider));
        // Activation happens later, whenever the scheduler runs its idle tasks.
        this.mIdleTaskScheduler.addTask(this.mIdleTask);
    }
}
