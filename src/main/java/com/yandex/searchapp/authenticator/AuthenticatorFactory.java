/*
 * Builds one AuthenticatorFacadeImpl for the UI process, caches it and shares it between callers,
 * with a count of how many callers hold it. Every call increments refCount and, when a lifecycle
 * is given, registers the shared release observer on it. The observer decrements the count on
 * ON_DESTROY and drops the cache at zero. A cached facade is returned as it is. Otherwise the
 * method takes the Passport API facade, the coroutine dispatchers and the account environment from
 * the application component. It then builds a coroutine scope on the shared supervisor job and
 * wraps these dependencies into owner objects for YandexKeyApplicationFactory. The result is
 * wrapped in a facade and cached. A call with a null lifecycle increments the count but registers
 * nothing that could decrement it.
 */
package com.yandex.searchapp.authenticator;

import android.content.Context;

import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.Lifecycle;
import androidx.room.util.DBUtilApp;

import com.yandex.alice.assistant.DeviceLambda0;
import com.yandex.android.common.logger.Log;
import com.yandex.auth.authenticator.library.deps.PassportEnvironment;
import com.yandex.auth.authenticator.library.deps.SettingsConfig;
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.library.entry_point.YandexKeyApplication;
import com.yandex.auth.authenticator.library.entry_point.YandexKeyApplicationFactory;
import com.yandex.auth.authenticator.library.entry_point.YandexKeyApplicationImpl;
import com.yandex.auth.authenticator.library.push.PushServiceType;
import com.yandex.auth.browser.api.account.AccountEnvironment;
import com.yandex.auth.browser.external.ExternalPassportApiUtilsKt;
import com.yandex.auth.browser.impl.PassportApiFacadeJavaImpl;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.YazekaAppMainApplicationComponent;
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl;
import com.yandex.browser.utils.ExternalOptional;
import com.yandex.passport.api.Passport;
import com.yandex.passport.api.PassportEnvironment$Factory$from$1;
import com.yandex.passport.api.impl.PassportEnvironmentImpl;
import com.yandex.passport.internal.provider.InternalProvider;
import com.yandex.searchapp.authenticator.di.CoroutineDeps;
import com.yandex.searchapp.authenticator.impl.AuthenticationServiceBinderImpl;
import com.yandex.searchapp.authenticator.impl.AuthenticatorFacadeImpl;
import com.yandex.searchapp.authenticator.impl.IntentBuilderOwnerImpl;
import com.yandex.searchapp.authenticator.impl.MetricaImpl;
import com.yandex.searchapp.authenticator.impl.MetricaOwnerImpl;
import com.yandex.searchapp.authenticator.impl.PassportAccountsProviderOwnerImpl;
import com.yandex.searchapp.authenticator.impl.PassportPushSubscriberOwnerImpl;
import com.yandex.searchapp.authenticator.impl.PassportTrackIdAuthImplementationOwnerImpl;
import com.yandex.searchapp.authenticator.impl.PassportTrackPayloadProviderOwnerImpl;
import com.yandex.yatagan.Optional;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.LazyKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.SupervisorKt;

public abstract class AuthenticatorFactory {
    /**
     * The cached facade. It is null before the first build and again after the release observer
     * clears it.
     */
    public static AuthenticatorFacadeImpl uiFacade;
    /**
     * Counts calls to obtainFacadeUiProcess that have not yet been matched by an ON_DESTROY seen
     * by the release observer.
     */
    public static final AtomicInteger refCount = new AtomicInteger(0);
    /**
     * One SupervisorJob shared by every scope built here, so a failing child job does not cancel
     * its siblings.
     */
    public static final CompletableJob job = SupervisorKt.SupervisorJob(null);
    /**
     * A single observer instance shared by all lifecycles passed in.
     */
    public static final AuthenticatorFactoryReleaseObserver releaseCachedInstanceOnDestroyWhenRefCount0 = new AuthenticatorFactoryReleaseObserver();

    public static final AuthenticatorFacadeImpl obtainFacadeUiProcess(Context context, Lifecycle lifecycle) {
        PassportEnvironmentImpl productionEnvironment = Passport.PASSPORT_ENVIRONMENT_PRODUCTION;
        boolean isInPassportProcess = InternalProvider.isInPassportProcess;
        DBUtilApp.assertsAreIgnored();
        if (Log.isEnabled()) {
            context.toString();
            Objects.toString(lifecycle);
        }
        // Incremented before the cache check, so calls that reuse the cached facade are counted as
        // well as calls that build a new one.
        AtomicInteger atomicInteger = refCount;
        atomicInteger.incrementAndGet();
        if (lifecycle != null) {
            lifecycle.addObserver(releaseCachedInstanceOnDestroyWhenRefCount0);
        }
        AuthenticatorFacadeImpl authenticatorFacadeImpl = uiFacade;
        if (authenticatorFacadeImpl != null) {
            if (Log.isEnabled()) {
                atomicInteger.get();
            }
            return authenticatorFacadeImpl;
        }
        // Each of these three lines resolves the application component through a new lazy and
        // reads one cached dependency from it.
        PassportApiFacadeJavaImpl cachePassportApiFacadeJavaImpl = ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DeviceLambda0(19)).getValue()).cachePassportApiFacadeJavaImpl();
        ApplicationCoroutineDispatchersImpl cacheApplicationCoroutineDispatchersImpl = ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DeviceLambda0(19)).getValue()).cacheApplicationCoroutineDispatchersImpl();
        AccountEnvironment accountEnvironment = ((Yatagan$YazekaAppMainApplicationComponent) (YazekaAppMainApplicationComponent) LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new DeviceLambda0(19)).getValue()).cacheInternalPassportEnvironmentProvider().getEnvironment();
        CompletableJob supervisorJobImpl = job;
        CoroutineScope coroutineScope;
        // Adding the shared job replaces the Job element in the lifecycle scope's context. The
        // scope's job is then the shared supervisor, while the other context elements come from
        // the lifecycle scope.
        if (lifecycle != null) {
            coroutineScope = CoroutineScopeKt.plus(FlowExtAppKt.getCoroutineScope(lifecycle), supervisorJobImpl);
        } else {
            coroutineScope = CoroutineScopeKt.CoroutineScope(supervisorJobImpl);
        }
        CoroutineDeps coroutineDeps = new CoroutineDeps(coroutineScope, cacheApplicationCoroutineDispatchersImpl);
        PassportEnvironmentImpl testingEnvironment = Passport.PASSPORT_ENVIRONMENT_TESTING;
        PassportEnvironment.Companion.getClass();
        // Only an account environment that converts to the Passport testing environment gives
        // TESTING. Any other value, production included, gives PRODUCTION.
        PassportEnvironment keyEnvironment = ((PassportEnvironment$Factory$from$1) ExternalPassportApiUtilsKt.toPassportEnvironment(accountEnvironment)).equals(testingEnvironment) ? PassportEnvironment.TESTING : PassportEnvironment.PRODUCTION;
        // Each owner below gets its own Optional and ExternalOptional wrappers, but all of them
        // wrap the same Passport facade and the same CoroutineDeps instances.
        Optional optional = new Optional(cachePassportApiFacadeJavaImpl);
        ExternalOptional externalOptional = new ExternalOptional(optional);
        Optional optional2 = new Optional(coroutineDeps);
        PassportAccountsProviderOwnerImpl passportAccountsProviderOwnerImpl = new PassportAccountsProviderOwnerImpl(externalOptional, new ExternalOptional(optional2));
        Optional optional3 = new Optional(cachePassportApiFacadeJavaImpl);
        ExternalOptional externalOptional2 = new ExternalOptional(optional3);
        Optional optional4 = new Optional(coroutineDeps);
        PassportTrackIdAuthImplementationOwnerImpl passportTrackIdAuthImplementationOwnerImpl = new PassportTrackIdAuthImplementationOwnerImpl(externalOptional2, new ExternalOptional(optional4));
        PassportPushSubscriberOwnerImpl passportPushSubscriberOwnerImpl = new PassportPushSubscriberOwnerImpl(0);
        AuthenticationServiceBinderImpl authenticationServiceBinderImpl = new AuthenticationServiceBinderImpl(context);
        Optional optional5 = new Optional(cachePassportApiFacadeJavaImpl);
        ExternalOptional externalOptional3 = new ExternalOptional(optional5);
        Optional optional6 = new Optional(coroutineDeps);
        PassportTrackPayloadProviderOwnerImpl passportTrackPayloadProviderOwnerImpl = new PassportTrackPayloadProviderOwnerImpl(externalOptional3, new ExternalOptional(optional6));
        MetricaImpl metricaImpl = new MetricaImpl(context);
        MetricaOwnerImpl metricaOwnerImpl = new MetricaOwnerImpl(metricaImpl);
        IntentBuilderOwnerImpl intentBuilderOwnerImpl = new IntentBuilderOwnerImpl();
        SettingsConfig settingsConfig = new SettingsConfig(false);
        // Combines the environment chosen above with the settings config and FCM as the push
        // service type.
        YandexKeyConfig create = new YandexKeyConfig(false, keyEnvironment, settingsConfig, true, true, true, PushServiceType.fcm);
        // The factory receives every owner, the service binder and the config. The facade
        // constructor below casts the result to YandexKeyApplicationImpl.
        YandexKeyApplication yandexKeyApplication = YandexKeyApplicationFactory.INSTANCE.create(context, passportAccountsProviderOwnerImpl, passportTrackIdAuthImplementationOwnerImpl, passportTrackPayloadProviderOwnerImpl, passportPushSubscriberOwnerImpl, metricaOwnerImpl, intentBuilderOwnerImpl, authenticationServiceBinderImpl, create);
        AuthenticatorActivityStarterImpl authenticatorActivityStarterImpl = new AuthenticatorActivityStarterImpl();
        Optional optional7 = new Optional(coroutineDeps);
        ExternalOptional externalOptional4 = new ExternalOptional(optional7);
        // The facade holds the key application, a new activity starter and the same coroutine
        // deps.
        AuthenticatorFacadeImpl newFacade = new AuthenticatorFacadeImpl((YandexKeyApplicationImpl) yandexKeyApplication, authenticatorActivityStarterImpl, externalOptional4);
        // Cached so that later calls take the early return above until the release observer clears
        // it.
        uiFacade = newFacade;
        return newFacade;
    }
}
