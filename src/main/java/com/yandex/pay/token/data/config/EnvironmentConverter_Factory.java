/*
 * Builds one of thirty kinds of objects for Dagger, including caches, navigation destinations,
 * screen setup objects and a coroutine scope holder. Each factory instance is tied to one classId
 * when it is constructed, and get() switches on that id. Every call builds a fresh object, because
 * this class keeps no cache of what it returns. Some branches also fill in a field before
 * returning, so the caller gets an object whose reference or scope is already set.
 */
package com.yandex.pay.token.data.config;

import com.yandex.pay.core.di.feature.FeaturesComponentsStore;
import com.yandex.pay.di.modules.BaseConfigEditorImpl;
import com.yandex.pay.domain.repositories.merchant.SplitMerchantDataCache;
import com.yandex.pay.domain.repositories.order.url.OrderByUrlDetailsCache;
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache;
import com.yandex.pay.domain.repositories.paymenturl.PaymentUrlMetaInfoCache;
import com.yandex.pay.domain.repositories.scansource.QrScanSourceCache;
import com.yandex.pay.domain.repositories.split.SelectedSplitPlanRepository;
import com.yandex.pay.feature.bank.sdk.impl.internal.cache.SplitInfoCacheStore;
import com.yandex.pay.feature.bdui.impl.internal.data.network.NetworkScopeManager;
import com.yandex.pay.feature.bdui.impl.internal.di.BduiFeatureNavigationProvider;
import com.yandex.pay.feature.nfc.impl.internal.di.NfcFeatureNavigationProvider;
import com.yandex.pay.presentation.navigation.destination.AuthorizationDestination;
import com.yandex.pay.presentation.navigation.destination.ChangeSplitCardDestination;
import com.yandex.pay.presentation.navigation.destination.CheckOutWebViewDestination;
import com.yandex.pay.presentation.navigation.destination.PaymentDestination;
import com.yandex.pay.presentation.navigation.destination.PaymentWebViewDestination;
import com.yandex.pay.presentation.navigation.destination.SplashDestination;
import com.yandex.pay.presentation.properties.SharedScreensSetupImpl;
import com.yandex.pay.presentation.properties.VariantScreensProviderImpl;
import com.yandex.pay.token.YPayResult;
import com.yandex.pay.token.data.repositories.tokenresult.TokenResultRepositoryImpl;
import com.yandex.pay.token.di.activity.ActivityModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.pay.token.features.auth.AuthRequestsManagerImpl;
import com.yandex.pay.token.features.auth.PassportAuthEventsManagerImpl;
import com.yandex.pay.token.presentation.navigation.destination.TokenAuthorizedDestination;
import com.yandex.pay.token.presentation.navigation.destination.TokenPaymentDestination;

import dagger.internal.Factory;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

// Shared factory: classId selects which dependency get() provides.
public final class EnvironmentConverter_Factory implements Factory {
    /**
     * Set once in the constructor and read on every get() call. The values 0 to 28 pick their own
     * case, and any other value, including a negative one, falls to the default branch.
     */
    public final int classId;

    public EnvironmentConverter_Factory(Object source, int classId) {
        this.classId = classId;
    }

    public EnvironmentConverter_Factory(int classId) {
        this.classId = classId;
    }

    @Override
    public final Object get() {
        // Ids must match the binding each factory instance was created for. Renumbering a case
        // without updating the code that constructs these factories would silently hand out a
        // different type.
        switch (classId) {
            case 0:
                return new EnvironmentConverter();
            case 1:
                return new BaseConfigEditorImpl();
            case 2:
                {
                    SplitMerchantDataCache cache = new SplitMerchantDataCache();
                    // The reference starts out empty, so a read before any write returns null and
                    // callers must treat null as "nothing cached yet". Cases 3 to 6 and case 8
                    // follow the same pattern for their own field.
                    cache.splitMerchantDataRef = new AtomicReference<>(null);
                    return cache;
                }
            case 3:
                {
                    OrderByUrlDetailsCache cache = new OrderByUrlDetailsCache();
                    cache.orderByUrlDetailsRef = new AtomicReference<>(null);
                    return cache;
                }
            case 4:
                {
                    OrderTokenCache cache = new OrderTokenCache();
                    cache.orderTokenRef = new AtomicReference<>(null);
                    return cache;
                }
            case 5:
                {
                    PaymentUrlMetaInfoCache cache = new PaymentUrlMetaInfoCache();
                    cache.paymentUrlRef = new AtomicReference<>(null);
                    return cache;
                }
            case 6:
                {
                    QrScanSourceCache cache = new QrScanSourceCache();
                    cache.qrScanSourceRef = new AtomicReference<>(null);
                    return cache;
                }
            case 7:
                // Unlike the caches above, this repository has no field set here; it is returned
                // just as its constructor leaves it.
                return new SelectedSplitPlanRepository();
            case 8:
                {
                    SplitInfoCacheStore store = new SplitInfoCacheStore();
                    store.splitInfoRef = new AtomicReference<>(null);
                    return store;
                }
            case 9:
                return new BduiFeatureNavigationProvider();
            case 10:
                {
                    NetworkScopeManager manager = new NetworkScopeManager();
                    // Touches Dispatchers so it is initialised before the IO scheduler is used.
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    // SupervisorJob(null) has no parent job, so the scope's lifetime is owned by
                    // the manager alone. With a supervisor job, a failing child coroutine does not
                    // cancel its siblings or the scope. All of the scope's work runs on the IO
                    // dispatcher.
                    manager._currentScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
                    return manager;
                }
            case 11:
                return new NfcFeatureNavigationProvider();
            case 12:
                return new AuthorizationDestination();
            case 13:
                return new ChangeSplitCardDestination();
            case 14:
                return new CheckOutWebViewDestination();
            case 15:
                return new PaymentDestination();
            case 16:
                return new PaymentWebViewDestination();
            case 17:
                return new SplashDestination();
            case 18:
                // Case 28 builds the same class with argument 1 instead of 0. Case 19 and the
                // default branch differ in the same way for VariantScreensProviderImpl.
                return new SharedScreensSetupImpl(0);
            case 19:
                return new VariantScreensProviderImpl(0);
            case 20:
                {
                    TokenResultRepositoryImpl impl = new TokenResultRepositoryImpl();
                    // Unlike the null-initialised caches, this reference starts at
                    // YPayResult.Cancelled. A result read before anything is stored therefore
                    // reports cancellation rather than null.
                    impl.paymentResultRef = new AtomicReference<>(YPayResult.Cancelled.INSTANCE);
                    return impl;
                }
            case 21:
                return new ActivityModule$Companion$$ExternalSyntheticLambda0();
            case 22:
                return new FeaturesComponentsStore();
            case 23:
                return new AuthRequestsManagerImpl();
            case 24:
                return new PassportAuthEventsManagerImpl();
            case 25:
                return new TokenPaymentDestination();
            case 26:
                // The fully qualified name is needed because case 17 already uses a different
                // SplashDestination class from the shared navigation package.
                return new com.yandex.pay.token.presentation.navigation.destination.SplashDestination();
            case 27:
                return new TokenAuthorizedDestination();
            case 28:
                return new SharedScreensSetupImpl(1);
            default:
                // The default branch catches every id other than 0 to 28. For example, an id of 29
                // or -1 both return VariantScreensProviderImpl(1), not an error.
                return new VariantScreensProviderImpl(1);
        }
    }
}
