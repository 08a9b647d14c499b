/*
 * Holds the user identity state for the suggest SDK: the current cookies, i-cookie and identity,
 * plus a list of listeners. Most collaborators arrive as Lazy providers, so they are resolved only
 * when first used. The constructor ties portal account tracking to the activity lifecycle. It adds
 * an account observer on resume and removes the same observer on pause.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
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
    public final Lazy appPreferencesManagerProvider;
    public final Lazy cookiesProvider;
    /**
     * The current cookie and identity fields start as null and are not final, so they can be
     * replaced as the account changes.
     */
    public String currentICookie;
    public Map currentCookies;
    public UserIdentity currentUserIdentity;
    public final ExecutorProvider executorProvider;
    public final StubIsaCookieProvider isaCookie;
    public final Lazy portalAccountProvider;
    public final Lazy portalAccountTokenProvider;
    public final Lazy startupManagerProvider;
    public final Lazy uiThreadExecutorProvider;
    /**
     * Created empty in the constructor.
     */
    public final ArrayList userListenerList;

    public SsdkUserIdentityProviderImpl(YandexBrowserMainActivity activity, Lazy cookiesProvider, Lazy startupManagerProvider, Lazy uiThreadExecutorProvider, StubIsaCookieProvider isaCookie, Lazy portalAccountProvider, Lazy portalAccountTokenProvider, Lazy appPreferencesManagerProvider, SsdkAppIdsProvider appIdsProvider, ExecutorProvider executorProvider) {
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
        // Built once and captured by the lifecycle observer, so onPause removes the same instance
        // that onResume added.
        final YandexApplicationLib$$ExternalSyntheticLambda1 listener = new YandexApplicationLib$$ExternalSyntheticLambda1(this, 6);
        // Observe account changes only while the activity is resumed
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            // Left empty: the account observer has already been removed in onPause, which the
            // lifecycle always runs before onDestroy.
            public final void onDestroy(LifecycleOwner lifecycleOwner) {
            }

            // Pairing removal with the add in onResume keeps at most one registration across
            // repeated resume and pause cycles.
            public final void onPause(LifecycleOwner lifecycleOwner) {
                ((PortalAccountFacadeImpl) SsdkUserIdentityProviderImpl.this.portalAccountProvider.get()).removeAccountObserver(listener);
            }

            // The account facade is first fetched here rather than in the constructor, so it is
            // not created until the activity resumes.
            public final void onResume(LifecycleOwner lifecycleOwner) {
                ((PortalAccountFacadeImpl) SsdkUserIdentityProviderImpl.this.portalAccountProvider.get()).addAccountObserver(listener);
            }
        });
    }
}
