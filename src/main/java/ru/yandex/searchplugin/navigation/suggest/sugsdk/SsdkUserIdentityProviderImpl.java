/*
 * Holds the providers and executors needed for a suggest user identity, along with a listener
 * list, and ties one account observer to the activity lifecycle. The observer is added on every
 * resume and removed on every pause, so it is attached only while the activity is resumed. The
 * current cookie, cookie map and identity fields start null and are not set in the constructor.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$ProviderImpl;
import com.yandex.browser.isa.StubIsaCookieProvider;
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl;
import com.yandex.browser.suggest.SsdkAppIdsProvider;
import com.yandex.suggest.AppIdsProvider;
import com.yandex.suggest.UserIdentity;
import com.yandex.suggest.helpers.ExecutorProvider;

import java.util.ArrayList;
import java.util.Map;

import ru.yandex.searchplugin.YandexApplicationLib$$ExternalSyntheticLambda1;

public final class SsdkUserIdentityProviderImpl implements SsdkUserIdentityProvider {
    public final AppIdsProvider appIdsProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl appPreferencesManagerProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl cookiesProvider;
    public String currentICookie;
    public Map currentCookies;
    public UserIdentity currentUserIdentity;
    public final ExecutorProvider executorProvider;
    public final StubIsaCookieProvider isaCookie;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl portalAccountProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl portalAccountTokenProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl startupManagerProvider;
    public final Yatagan$YazekaAppMainApplicationComponent$ProviderImpl uiThreadExecutorProvider;
    /**
     * Starts empty; the constructor adds nothing to it.
     */
    public final ArrayList userListenerList;

    /**
     * Providers are only stored here and none is resolved, so nothing is fetched from them at
     * construction.
     */
    public SsdkUserIdentityProviderImpl(YandexBrowserMainActivity activity, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl cookiesProvider, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl startupManagerProvider, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl uiThreadExecutorProvider, StubIsaCookieProvider isaCookie, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl portalAccountProvider, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl portalAccountTokenProvider, Yatagan$YazekaAppMainApplicationComponent$ProviderImpl appPreferencesManagerProvider, SsdkAppIdsProvider appIdsProvider, ExecutorProvider executorProvider) {
        this.cookiesProvider = cookiesProvider;
        this.startupManagerProvider = startupManagerProvider;
        this.uiThreadExecutorProvider = uiThreadExecutorProvider;
        this.isaCookie = isaCookie;
        this.portalAccountProvider = portalAccountProvider;
        this.portalAccountTokenProvider = portalAccountTokenProvider;
        this.appPreferencesManagerProvider = appPreferencesManagerProvider;
        this.appIdsProvider = appIdsProvider;
        this.executorProvider = executorProvider;
        this.userListenerList = new ArrayList();
        // One listener instance is created and captured by the observer, so the object removed on
        // pause is the same one added on resume.
        final YandexApplicationLib$$ExternalSyntheticLambda1 listener = new YandexApplicationLib$$ExternalSyntheticLambda1(this, 6);
        // Observe account changes only while the activity is resumed
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Nothing happens on destroy; in the normal lifecycle order, pause has already removed
            // the observer by then.
            public final void onDestroy(LifecycleOwner lifecycleOwner) {
            }

            // The account facade is fetched from its provider on each callback rather than held,
            // and cast to PortalAccountFacadeImpl.
            public final void onPause(LifecycleOwner lifecycleOwner) {
                ((PortalAccountFacadeImpl) SsdkUserIdentityProviderImpl.this.portalAccountProvider.get()).removeAccountObserver(listener);
            }

            // Each resume follows a pause that removed the listener, so in the normal lifecycle
            // order the listener is not added twice.
            public final void onResume(LifecycleOwner lifecycleOwner) {
                ((PortalAccountFacadeImpl) SsdkUserIdentityProviderImpl.this.portalAccountProvider.get()).addAccountObserver(listener);
            }
        });
    }
}
