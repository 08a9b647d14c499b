/*
 * Gives the suggest SDK client its suggest provider and the current user identity and cookies,
 * gathered from the portal account, preferences and the identity provider. Construction registers
 * a listener with the identity provider. It also schedules an idle task and hands the scheduler
 * and that task to a lifecycle observer on the activity. getCurrentUserIdentityAndUserCookies
 * answers at once from values already known. When cookies or the i-cookie are still missing, it
 * also starts a background fetch that receives the caller's receiver and listener. The identity it
 * builds is stored back on the identity provider as currentUserIdentity.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import androidx.fragment.app.FragmentActivity;

import com.yandex.android.geo.GeoSettingsManager;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.config.FeaturesCommon;
import com.yandex.browser.portal.auth.api.PortalAccountInfo;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.portal.auth.utils.PortalAccountUtils;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;
import com.yandex.suggest.AppIdsProvider;
import com.yandex.suggest.SsdkUserDataProvider;
import com.yandex.suggest.SuggestProvider;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.ExecutorProvider;
import com.yandex.yatagan.Optional;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import kotlin.TuplesAppKt;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler;
import ru.yandex.searchplugin.navigation.suggest.sugsdk.uimanager.SuggestSdkUiManagerImpl$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.plus.PlusObserverRunnable;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

public final class SuggestSdkClient$ComponentsProviderImpl implements SuggestSdkClient$ComponentsProvider {
    public final FeaturesCommon mAutocompeteClipboardPasteResolver;
    public final Optional mClipboardUrlStateHolder;
    public UserIdentity mCurrentUserIdentity;
    public final SuggestSdkLocationProvider mSuggestSdkLocationProvider;
    public final SsdkUserIdentityProvider mUserIdentityProvider;
    public final Yatagan$FeedSdkComponent$DoubleCheck mSuggestProvider;
    public final GeoSettingsManager mGeoSettingsManager;
    public final StartupManagerImpl mStartupManager;
    public final FragmentActivity mActivity;

    public SuggestSdkClient$ComponentsProviderImpl(YandexBrowserMainActivity activity, Yatagan$FeedSdkComponent$DoubleCheck suggestProvider, SuggestSdkLocationProvider suggestSdkLocationProvider, SsdkUserIdentityProviderImpl userIdentityProvider, GeoSettingsManager geoSettingsManager, StartupManagerImpl startupManager, Optional clipboardUrlStateHolder, FeaturesCommon autocompeteClipboardPasteResolver) {
        this.mSuggestProvider = suggestProvider;
        this.mGeoSettingsManager = geoSettingsManager;
        this.mSuggestSdkLocationProvider = suggestSdkLocationProvider;
        this.mStartupManager = startupManager;
        this.mUserIdentityProvider = userIdentityProvider;
        // The listener captures this instance while the constructor is still running, before the
        // remaining fields are assigned.
        userIdentityProvider.userListenerList.add(new SuggestSdkClient$ComponentsProviderImpl$$ExternalSyntheticLambda0(this));
        this.mClipboardUrlStateHolder = clipboardUrlStateHolder;
        this.mAutocompeteClipboardPasteResolver = autocompeteClipboardPasteResolver;
        this.mActivity = activity;
        MordaAwareIdleTaskScheduler mordaAwareIdleTaskScheduler = ((Yatagan$YazekaAppMainApplicationComponent) TuplesAppKt.getApplicationComponent()).accessMordaAwareIdleTaskScheduler();
        IdleTask idleTask = new IdleTask(new PlusObserverRunnable(this, 5));
        // Warm-up runs when idle, but no later than 30 seconds
        mordaAwareIdleTaskScheduler.addTaskWithDeadline(idleTask, 30000L);
        // The same scheduler and IdleTask instance that were just scheduled are handed to the
        // observer.
        activity.getLifecycle().addObserver(new SuggestSdkClient$ComponentsProviderImpl$1(this, mordaAwareIdleTaskScheduler, idleTask));
    }

    /**
     * Builds a UserIdentity from the account token and uid, device and app ids, the i-cookie and
     * the yandexuid. It pairs this identity with a fresh cookie map, so the caller can change the
     * returned map without touching the provider's stored cookies.
     */
    public final SsdkUserDataProvider.UserData getCurrentUserIdentityAndUserCookies(SuggestSdkUiManagerImpl$$ExternalSyntheticLambda0 receiver, SuggestSdkUiManagerImpl$$ExternalSyntheticLambda0 listener) {
        SsdkUserIdentityProviderImpl ssdkUserIdentityProviderImpl = (SsdkUserIdentityProviderImpl) this.mUserIdentityProvider;
        AppIdsProvider appIdsProvider = ssdkUserIdentityProviderImpl.appIdsProvider;
        AppPreferencesManagerImpl appPreferencesManagerImpl = (AppPreferencesManagerImpl) ssdkUserIdentityProviderImpl.appPreferencesManagerProvider.get();
        String token = ((PortalAccountFacadeImpl) ssdkUserIdentityProviderImpl.portalAccountTokenProvider.get()).getToken();
        PortalAccountInfo accountInfo = ((PortalAccountFacadeImpl) ssdkUserIdentityProviderImpl.portalAccountProvider.get()).getAccountInfo();
        String uid = accountInfo != null ? PortalAccountUtils.uidString(accountInfo) : null;
        UserIdentity.Builder builder = new UserIdentity.Builder();
        // Token and uid are set only together; if either is missing, the identity carries neither.
        if (token != null && uid != null) {
            builder.mOAuthToken = token;
            builder.mPassportUid = uid;
        }
        String yandexUid = appPreferencesManagerImpl.getYandexUid();
        TransactionableSharedPreferences sharedPreferences = appPreferencesManagerImpl.mSharedPreferences;
        String storedICookie = sharedPreferences.mSharedPreferences.getString("icookie", null);
        String saeCookie = sharedPreferences.mSharedPreferences.getString("saecookie", null);
        String isaCookie = ssdkUserIdentityProviderImpl.isaCookie.getValue();
        // The fetch runs on a cached thread pool and this call does not wait for it, so the answer
        // uses the stored fallbacks. A new fetch is started on every call until both values have
        // been set.
        if (ssdkUserIdentityProviderImpl.currentCookies == null || ssdkUserIdentityProviderImpl.currentICookie == null) {
            ssdkUserIdentityProviderImpl.executorProvider.getClass();
            Executor cachedThreadPoolExecutor = ExecutorProvider.getCachedThreadPoolExecutor();
            cachedThreadPoolExecutor.execute(new SuggestSdkClient$CookiesFetchTask(ssdkUserIdentityProviderImpl, cachedThreadPoolExecutor, appPreferencesManagerImpl, listener, receiver));
        }
        builder.mDeviceId = appIdsProvider.getDeviceId();
        builder.mUuid = appIdsProvider.getUuid();
        String currentICookie = ssdkUserIdentityProviderImpl.currentICookie;
        // An i-cookie already fetched into memory takes precedence over the one stored in
        // preferences.
        builder.mICookie = currentICookie != null ? currentICookie : storedICookie;
        builder.mYandexUidCookie = yandexUid;
        ssdkUserIdentityProviderImpl.currentUserIdentity = builder.build();
        HashMap hashMap = new HashMap();
        Map currentCookies = ssdkUserIdentityProviderImpl.currentCookies;
        // Fetched cookies replace the fallbacks entirely. Example: before any fetch, with both
        // values stored, the map is {sae, isa}; after a fetch it is a copy of currentCookies.
        if (currentCookies != null) {
            hashMap.putAll(currentCookies);
        } else {
            if (saeCookie != null) {
                hashMap.put("sae", saeCookie);
            }
            if (isaCookie != null) {
                hashMap.put("isa", isaCookie);
            }
        }
        UserIdentity userIdentity = ssdkUserIdentityProviderImpl.currentUserIdentity;
        // Falls back to the default identity if none was stored.
        return new SsdkUserDataProvider.UserData(userIdentity != null ? userIdentity : UserIdentity.DEFAULT_USER_IDENTITY, hashMap);
    }

    public final SuggestProvider getSuggestProvider() {
        // The location provider is queried before the lazily held suggest provider is returned.
        this.mSuggestSdkLocationProvider.getLocation();
        return (SuggestProvider) this.mSuggestProvider.get();
    }
}
