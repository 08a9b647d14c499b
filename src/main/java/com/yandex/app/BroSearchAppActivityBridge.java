/*
 * Connects the main browser activity to search-app start-up. On activity creation it forces
 * several lazily built views and providers into existence, registers a lifecycle observer, runs
 * the app starter's background task and keeps the external-browser state current. It forwards
 * permission results to the permission manager. Every collaborator arrives through the constructor
 * and is held in a final field, and the lazy ones are resolved only inside onActivityCreate, so
 * none of them is built before the activity is created.
 */
package com.yandex.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleObserver;

import com.galraro.time.TimeKt;
import com.yandex.alicekit.core.permissions.ActivityPermissionManager;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult;
import com.yandex.browser.gdpr.GdprObservable;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import ru.yandex.json.HomeMapperUtils;
import ru.yandex.searchplugin.AppStarter;
import ru.yandex.searchplugin.AppStarter$1;
import ru.yandex.searchplugin.VoiceHandler;
import ru.yandex.searchplugin.morda.warmup.FlexNtpInflatersAndProvidersWithWarmUpResolver;
import ru.yandex.searchplugin.navigation.ExternalBrowserEnabledStateImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

public final class BroSearchAppActivityBridge implements
        ActivityRequestPermissionResult, ActivityCreate {

    @NonNull
    public final FragmentActivity mActivity;

    @NonNull
    public final Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl mStandaloneActivityComponent;

    /**
     * Resolved and cast to AppStarter in onActivityCreate, which then reads its app context,
     * executor and preferences provider.
     */
    @NonNull
    public final Lazy mAppStarter;

    @NonNull
    public final ActivityPermissionManager mActivityPermissionManager;

    @NonNull
    public final ExternalBrowserEnabledStateImpl mExternalBrowserEnabledState;

    @NonNull
    public final Optional<Lazy<FlexNtpInflatersAndProvidersWithWarmUpResolver>>
            mViewInflatersAndProvidersWithWarmUpResolver;

    @NonNull
    public final Yatagan$FeedSdkComponent$DoubleCheck mMainActivityLifecycleObserver;

    /**
     * Resolved in onActivityCreate only to register the dismiss listener that refreshes the
     * external-browser state.
     */
    @NonNull
    public final Lazy mGdprObservable;

    public BroSearchAppActivityBridge(
            @NonNull YandexBrowserMainActivity activity,
            @NonNull Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl standaloneActivityComponent,
            @NonNull Lazy appStarterProvider,
            @NonNull ActivityPermissionManager activityPermissionManager,
            @NonNull ExternalBrowserEnabledStateImpl externalBrowserEnabledState,
            @NonNull Optional<Lazy<FlexNtpInflatersAndProvidersWithWarmUpResolver>>
                    viewInflatersAndProvidersWithWarmUpResolver,
            @NonNull Yatagan$FeedSdkComponent$DoubleCheck mainActivityLifecycleObserverProvider,
            @NonNull Lazy gdprObservableProvider
    ) {
        mActivity = activity;

        mStandaloneActivityComponent = standaloneActivityComponent;
        mAppStarter = appStarterProvider;

        mActivityPermissionManager = activityPermissionManager;
        mExternalBrowserEnabledState = externalBrowserEnabledState;

        mViewInflatersAndProvidersWithWarmUpResolver = viewInflatersAndProvidersWithWarmUpResolver;
        mMainActivityLifecycleObserver = mainActivityLifecycleObserverProvider;
        mGdprObservable = gdprObservableProvider;
    }

    @Override
    public final void onActivityCreate(@Nullable Intent intent, @Nullable Bundle savedInstanceState) {
        // Warm up the views and providers.
        FlexNtpInflatersAndProvidersWithWarmUpResolver resolver =
                mViewInflatersAndProvidersWithWarmUpResolver.get().get();
        // The results are discarded; these calls exist only to build the inflater and the two view
        // providers ahead of their first use.
        resolver.flexNtpFragmentViewInflater.get();
        resolver.divBenderProfileViewProvider.get();
        resolver.bottomNavigationToolbarViewProvider.get();

        // Once added, the observer receives this activity's later lifecycle events.
        mActivity.getLifecycle().addObserver((LifecycleObserver) mMainActivityLifecycleObserver.get());
        AppStarter appStarter = (AppStarter) mAppStarter.get();
        Intent activityIntent = mActivity.getIntent();
        HomeMapperUtils.logAndUpdateOrientationIfNeeded(appStarter.mAppContext, "BACKGROUND");
        // The start-up work in AppStarter$1 goes to the starter's executor rather than running
        // here, so onActivityCreate does not wait for it.
        appStarter.mExecutorService.execute(new AppStarter$1(appStarter));
        // The preference is marked only when the activity's own intent is reported as an Alice
        // request, with false passed through unchanged to the check.
        if (VoiceHandler.isAliceRequest(activityIntent, false)) {
            ((AppPreferencesManagerImpl) appStarter.mAppPreferencesManagerProvider.get()).setAliceIconPerformed();
        }

        // Brings the state up to date now, and the listener registered below repeats the same
        // update each time the GDPR observable reports a dismissal.
        mExternalBrowserEnabledState.updateState();
        ((GdprObservable) mGdprObservable.get()).addDismissListener(
                TimeKt.wrap(mExternalBrowserEnabledState::updateState));
    }

    @Override
    public final void onActivityRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                   @NonNull int[] grantResults) {
        // Passes the result on unchanged; matching the request code to whoever asked is left to
        // the permission manager.
        mActivityPermissionManager.onPermissionsResult(requestCode, permissions, grantResults);
    }
}
