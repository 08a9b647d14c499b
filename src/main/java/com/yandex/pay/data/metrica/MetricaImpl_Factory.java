/*
 * A Dagger factory that holds eleven providers. On each get() it pulls one value from every
 * provider and passes them by position to a constructor. The selector picks between MetricaImpl,
 * whose parameter types match the field names, and BouncerMiddlewares, which reuses the same
 * eleven slots for account middlewares. The providers are asked again on every call, so whether
 * shared or fresh objects arrive depends on how each provider is scoped. The casts are only
 * checked when get() runs, so a provider wired to the wrong type fails there with a
 * ClassCastException.
 */
package com.yandex.pay.data.metrica;

import android.content.Context;

import com.yandex.passport.internal.ui.bouncer.model.middleware.BouncerMiddlewares;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeFinishMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ChallengeStartMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.CheckConnectionMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.DeleteBlockedMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.LoadAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ProcessFallbackResultMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SelectAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SetCurrentAccountMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.ShowMansionMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.bouncer.model.middleware.StartSlothMiddleware;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.core.analytics.api.MetricaReporter;
import com.yandex.pay.core.models.PaymentFlow;
import com.yandex.pay.core.network.models.session.SessionId;
import com.yandex.pay.core.network.session.FormIdHolder;
import com.yandex.pay.core.utils.coroutines.DefaultCoroutineScopes;
import com.yandex.pay.data.rum.RumReporterImpl;
import com.yandex.pay.domain.repositories.ordertoken.OrderTokenCache;
import com.yandex.pay.domain.repositories.scansource.QrScanSourceCache;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricaImpl_Factory implements Factory {
    // 0 builds MetricaImpl, anything else builds BouncerMiddlewares from the same providers.
    public final int $r8$classId;
    public final Provider baseConfigRepositoryProvider;
    public final Provider boltTypeHolderProvider;
    public final Provider contextProvider;
    public final Provider formIdHolderProvider;
    public final Provider metricaReporterProvider;
    public final Provider orderTokenCacheProvider;
    public final Provider paymentFlowProvider;
    /**
     * The only field typed as Dagger's own Provider rather than javax.inject.Provider. It always
     * fills the eleventh constructor slot.
     */
    public final dagger.internal.Provider qrScanSourceCacheProvider;
    public final Provider rumReporterProvider;
    public final Provider scopesProvider;
    public final Provider sessionIdProvider;

    /**
     * The parameter order differs from the order the fields are declared in. Callers must follow
     * this order, with classId last, because each position decides which constructor argument that
     * provider later supplies.
     */
    public MetricaImpl_Factory(Provider baseConfigRepositoryProvider, Provider contextProvider, Provider metricaReporterProvider, Provider sessionIdProvider, Provider formIdHolderProvider, Provider boltTypeHolderProvider, Provider paymentFlowProvider, Provider rumReporterProvider, Provider scopesProvider, Provider orderTokenCacheProvider, dagger.internal.Provider qrScanSourceCacheProvider, int classId) {
        this.$r8$classId = classId;
        this.baseConfigRepositoryProvider = baseConfigRepositoryProvider;
        this.contextProvider = contextProvider;
        this.metricaReporterProvider = metricaReporterProvider;
        this.sessionIdProvider = sessionIdProvider;
        this.formIdHolderProvider = formIdHolderProvider;
        this.boltTypeHolderProvider = boltTypeHolderProvider;
        this.paymentFlowProvider = paymentFlowProvider;
        this.rumReporterProvider = rumReporterProvider;
        this.scopesProvider = scopesProvider;
        this.orderTokenCacheProvider = orderTokenCacheProvider;
        this.qrScanSourceCacheProvider = qrScanSourceCacheProvider;
    }

    @Override
    public final Object get() {
        switch (this.$r8$classId) {
            case 0:
                // The argument order matches the constructor parameters, so each provider is
                // called exactly once per get() and the eleven values are passed in that order.
                return new MetricaImpl((BaseConfigRepositoryImpl) this.baseConfigRepositoryProvider.get(), (Context) this.contextProvider.get(), (MetricaReporter) this.metricaReporterProvider.get(), (SessionId) this.sessionIdProvider.get(), (FormIdHolder) this.formIdHolderProvider.get(), (BoltTypeHolder) this.boltTypeHolderProvider.get(), (PaymentFlow) this.paymentFlowProvider.get(), (RumReporterImpl) this.rumReporterProvider.get(), (DefaultCoroutineScopes) this.scopesProvider.get(), (OrderTokenCache) this.orderTokenCacheProvider.get(), (QrScanSourceCache) this.qrScanSourceCacheProvider.get());
            // Any selector other than 0 lands here, including negative or unexpected values.
            default:
                // Here the slot names no longer describe the contents. For example,
                // baseConfigRepositoryProvider supplies the LoadAccountsMiddleware and
                // qrScanSourceCacheProvider supplies the CheckConnectionMiddleware, in the same
                // positional order.
                return new BouncerMiddlewares((LoadAccountsMiddleware) this.baseConfigRepositoryProvider.get(), (SortAccountsMiddleware) this.contextProvider.get(), (SelectAccountMiddleware) this.metricaReporterProvider.get(), (ShowMansionMiddleware) this.sessionIdProvider.get(), (StartSlothMiddleware) this.formIdHolderProvider.get(), (ProcessFallbackResultMiddleware) this.boltTypeHolderProvider.get(), (ChallengeStartMiddleware) this.paymentFlowProvider.get(), (ChallengeFinishMiddleware) this.rumReporterProvider.get(), (SetCurrentAccountMiddleware) this.scopesProvider.get(), (DeleteBlockedMiddleware) this.orderTokenCacheProvider.get(), (CheckConnectionMiddleware) this.qrScanSourceCacheProvider.get());
        }
    }
}
