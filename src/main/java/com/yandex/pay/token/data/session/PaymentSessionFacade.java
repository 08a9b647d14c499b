/*
 * Caches one payment session per key and builds each session the first time its key is requested.
 * On a miss, getSessionInternal wraps the given base config in a repository and builds a session
 * component on top of the shared SDK component. It then reports the creation to metrics, starts
 * the session event handler, and publishes the session with putIfAbsent. Threads that race on one
 * key may each build a session, but all of them get back the first one stored.
 */
package com.yandex.pay.token.data.session;

import com.yandex.iot.qr.domain.QrReducer;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.pay.base.core.models.config.BaseConfig;
import com.yandex.pay.base.data.contracts.session.SessionLifecycleObserver;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigEditor;
import com.yandex.pay.base.data.repositories.baseconfig.BaseConfigRepositoryImpl;
import com.yandex.pay.base.metrica.events.PayEvent;
import com.yandex.pay.token.HiddenConfig;
import com.yandex.pay.token.PaymentSession;
import com.yandex.pay.token.PaymentSessionKey;
import com.yandex.pay.token.data.config.ConfigConverter;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SdkComponentImpl;
import com.yandex.pay.token.di.sdk.DaggerSdkComponent$SessionComponentImpl;
import com.yandex.pulse.metrics.MetricsStateManager;

import java.util.concurrent.ConcurrentHashMap;

public final class PaymentSessionFacade {

    public final MetricsStateManager sessionComponentFactory;

    public final ConfigConverter configConverter;

    public final BaseConfigEditor baseConfigEditor;

    /**
     * Concurrent map shared by all callers of this facade; the shown code only adds entries to it.
     */
    public final ConcurrentHashMap<PaymentSessionKey, PaymentSession> sessionMap;

    public PaymentSessionFacade(
            MetricsStateManager sessionComponentFactory,
            ConfigConverter configConverter,
            BaseConfigEditor baseConfigEditor
    ) {
        this.sessionComponentFactory = sessionComponentFactory;
        this.configConverter = configConverter;
        this.baseConfigEditor = baseConfigEditor;
        this.sessionMap = new ConcurrentHashMap<>();
    }

    public final PaymentSession getSessionInternal(PaymentSessionKey key, BaseConfig baseConfig, HiddenConfig hiddenConfig) {
        PaymentSession session = sessionMap.get(key);
        if (session != null) {
            return session;
        }

        // Each new session gets its own config repository over the caller's base config. On a
        // cache hit the configs passed in are not used.
        BaseConfigRepositoryImpl baseConfigRepository = new BaseConfigRepositoryImpl(baseConfig, baseConfigEditor);
        PaymentSession nullSafeNewSession = createSession(key, baseConfigRepository, hiddenConfig);

        // putIfAbsent settles the race. If another thread stored a session for this key first,
        // that session is returned and the one just built is not cached, although its creation
        // event was already sent and its handler already started.
        final PaymentSession existing = sessionMap.putIfAbsent(key, nullSafeNewSession);
        if (existing != null) {
            return existing;
        }

        return nullSafeNewSession;
    }

    private PaymentSession createSession(
            final PaymentSessionKey key,
            final BaseConfigRepositoryImpl baseConfigRepository,
            HiddenConfig hiddenConfig
    ) {
        // Builds a fresh session graph. The SDK component comes from the factory's metricsState
        // field, and the key, config repository and hidden config are bound into it.
        DaggerSdkComponent$SessionComponentImpl component = new DaggerSdkComponent$SessionComponentImpl(
                (DaggerSdkComponent$SdkComponentImpl) sessionComponentFactory.metricsState,
                new WebUiModule(27),
                new WebUiModule(22),
                new WebLinkModule(22),
                new QrReducer(23),
                key,
                baseConfigRepository,
                hiddenConfig
        );

        final SessionLifecycleObserver observer =
                (SessionLifecycleObserver) component.sessionLifecycleObserverProvider.get();
        // The creation is reported before the event handler starts, and both happen before the
        // session reaches the cache.
        observer.metrica.send(new PayEvent.CreatePaymentSession(false));
        observer.sessionEventsHandler.start();

        return new PaymentSession(component);
    }
}
