/*
 * A single Dagger Factory serves thirty bindings: the constructor stores an integer selector and
 * two providers, and get() switches on the selector to decide what to build from the two
 * providers' values. The field names fit only case 0; in every other case the providers supply
 * whatever types that case casts them to, so a provider of the wrong type fails with
 * ClassCastException when get() runs. Most cases construct a new object per call, case 3 may
 * return a presenter already held elsewhere, and cases 22 to 24 return whatever the store's
 * methods hand back.
 */
package com.yandex.divpro.divkit;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.activity.ComponentActivity;

import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.div.DivContainerBlock$Frame;
import com.yandex.div.core.Div2Context;
import com.yandex.div.json.ParsingErrorLogger;
import com.yandex.divpro.ActivityScopeParams;
import com.yandex.divpro.DivProParams;
import com.yandex.divpro.ScreenPresenter;
import com.yandex.divpro.core.RTMReporter;
import com.yandex.divpro.core.ScreenVisibilityController;
import com.yandex.divpro.repository.AdditionalFlagsProvider;
import com.yandex.divpro.repository.AlternativeStoreProvider;
import com.yandex.divpro.repository.ConditionsRepository;
import com.yandex.divpro.repository.DivProRequestScheduler;
import com.yandex.divpro.repository.ScreensRepository;
import com.yandex.divpro.stories.StoriesAnimatorFactory;
import com.yandex.divpro.stories.pager.StoriesPagerScroller;
import com.yandex.divpro.stories.pager.StoriesPagerViewProvider;
import com.yandex.divpro.stories.story.StoryRotationController;
import com.yandex.io.all.AllLauncherExternalConfigExternalSyntheticLambda0;
import com.yandex.iot.acquisition.gifts.js.domain.web.mappers.GiftsMapper;
import com.yandex.iot.authorization.di.TokenProvider;
import com.yandex.iot.authorization.domain.usecase.BindPhoneUseCase;
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenForCurrentAccountUseCase;
import com.yandex.iot.authorization.domain.usecase.GetAuthUrlUseCase;
import com.yandex.iot.authorization.domain.usecase.GetCodeUseCase;
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase;
import com.yandex.iot.authorization.domain.usecase.LogoutUseCase;
import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase;
import com.yandex.iot.cherry.capabilities.SatelliteOnboardingStarter;
import com.yandex.iot.cherry.js.handlers.OpenSatelliteOnboardingJsHandler;
import com.yandex.iot.common.coroutine.SdkCoroutineScope;
import com.yandex.iot.common.coroutine.UiCoroutineScope;
import com.yandex.iot.connectivity.domain.NetworkManager21;
import com.yandex.iot.enrollment.js.VoiceEnrollmentFeature$Companion$EMPTY$1;
import com.yandex.iot.enrollment.js.handlers.GetUsersWithVoicePrintJsHandler;
import com.yandex.iot.enrollment.js.handlers.RemoveVoicePrintJsHandler;
import com.yandex.iot.enrollment.js.handlers.StartVoicePrintEnrollmentJsHandler;
import com.yandex.iot.interfaces.alice.AliceLanguage$Companion$EMPTY$1;
import com.yandex.iot.javacompat.internal.AuthorizationApiJavaImpl;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.authorization.domain.usecase.ReloginUseCase;
import com.yandex.iot.report.domain.EventReporter;
import com.yandex.iot.startup.StartupReporterService;
import com.yandex.iot.storage.domain.RelevantToggles;
import com.yandex.iot.storage.js.GetNativeConfigurationJsHandler;
import com.yandex.quark.files.QuarkDirsImpl;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;


import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.OkHttpClient;

import org.zaldaren.compound.MviStore;


public final class DivParser_Factory implements Factory {
    /**
     * Selects the branch in get(); 0 through 28 have their own cases, and every other value,
     * negatives included, reaches the default branch.
     */
    public final int classId;
    /**
     * Only case 0 reads this as a ParsingErrorLogger; elsewhere it is simply the first input of
     * the selected case, such as a Context, a scope or a dispatchers object.
     */
    public final Provider errorLoggerProvider;
    /**
     * Second input of the selected case; in case 8 it is unboxed from Float, so a provider
     * yielding null there throws NullPointerException.
     */
    public final Provider rtmReporterProvider;

    /**
     * The leading Object is ignored, so this builds the same factory as the three-argument
     * constructor.
     */
    public DivParser_Factory(Object obj, Provider provider, Provider provider2, int i) {
        this.classId = i;
        this.errorLoggerProvider = provider;
        this.rtmReporterProvider = provider2;
    }

    public DivParser_Factory(Provider provider, Provider provider2, int i) {
        this.classId = i;
        this.errorLoggerProvider = provider;
        this.rtmReporterProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each call asks the providers again, so whether repeated get() calls share an instance
        // depends on those providers, not on this switch.
        switch (this.classId) {
            case 0:
                return new DivParser((ParsingErrorLogger) this.errorLoggerProvider.get(), (RTMReporter) this.rtmReporterProvider.get());
            case 1:
                return new ScreenVisibilityController((ComponentActivity) this.errorLoggerProvider.get(), (Div2Context) this.rtmReporterProvider.get());
            case 2:
                Context context = (Context) this.errorLoggerProvider.get();
                OkHttpClient okHttpClient = (OkHttpClient) this.rtmReporterProvider.get();
                // Picasso receives the application context from getApplicationContext rather than
                // the injected Context, which may itself be an activity.
                Context applicationContext = context.getApplicationContext();
                // Picasso's builder makes its memory cache (sized from the memory class), stats and
                // executor service and hands them, with the OkHttp downloader, to its dispatcher.
                return new Picasso.Builder(applicationContext).downloader(new OkHttp3Downloader(okHttpClient)).build();
            case 3:
                // The presenter already stored on ActivityScopeParams wins; the second provider is
                // called only when that field is null, so it is never invoked once a presenter is
                // set.
                ScreenPresenter screenPresenter = ((ActivityScopeParams) this.errorLoggerProvider.get()).screenPresenter;
                if (screenPresenter == null) {
                    screenPresenter = (ScreenPresenter) this.rtmReporterProvider.get();
                }
                return screenPresenter;
            case 4:
                return new AdditionalFlagsProvider((DivProParams) this.errorLoggerProvider.get(), (AlternativeStoreProvider) this.rtmReporterProvider.get());
            case 5:
                return new ConditionsRepository((Context) this.errorLoggerProvider.get(), (DivProParams) this.rtmReporterProvider.get());
            case 6:
                return new DivProRequestScheduler((DivProParams) this.errorLoggerProvider.get(), (ScreensRepository) this.rtmReporterProvider.get());
            case 7:
                return new StoriesPagerScroller((StoriesPagerViewProvider) this.errorLoggerProvider.get(), (StoriesAnimatorFactory) this.rtmReporterProvider.get());
            case 8:
                // The second provider must yield a Float for this binding; it is unboxed to a
                // primitive float before the constructor call.
                return new StoryRotationController((StoriesAnimatorFactory) this.errorLoggerProvider.get(), ((Float) this.rtmReporterProvider.get()).floatValue());
            case 9:
                // DoubleCheck.lazy wraps the second provider in a Lazy that calls it only on first
                // access and caches that value, so nothing is requested from it here; a new
                // GiftsMapper is built on each get().
                return new GetNativeConfigurationJsHandler((UiCoroutineScope) this.errorLoggerProvider.get(), new GiftsMapper(), DoubleCheck.lazy(this.rtmReporterProvider));
            case 10:
                return new StartupReporterService(2, (RelevantToggles) this.errorLoggerProvider.get(), (AliceLanguage$Companion$EMPTY$1) this.rtmReporterProvider.get());
            case 11:
                SdkCoroutineScope tokenScope = (SdkCoroutineScope) this.errorLoggerProvider.get();
                // The argument order is swapped: the scope comes from the first provider but is
                // passed second, after the StateFlow.
                return new TokenProvider((StateFlow) this.rtmReporterProvider.get(), tokenScope);
            case 12:
                return new DivContainerBlock$Frame(12, (GetCurrentAccountWithCacheUseCase) this.errorLoggerProvider.get(), (BindPhoneUseCase) this.rtmReporterProvider.get());
            case 13:
                return new QuarkDirsImpl((StateFlow) this.errorLoggerProvider.get(), (GetAuthTokenForCurrentAccountUseCase) this.rtmReporterProvider.get());
            case 14:
                return new BindPhoneUseCase((IotSdkCoroutineDispatchers) this.errorLoggerProvider.get(), (UiAuthorizationUseCase) this.rtmReporterProvider.get());
            case 15:
                // Cases 15, 17 and 18 build GetCodeUseCase from the same two inputs and differ
                // only in the trailing 1, 2 or 0, so the selector alone decides which variant a
                // binding receives.
                return new GetCodeUseCase((IotSdkCoroutineDispatchers) this.errorLoggerProvider.get(), (AuthorizationApiJavaImpl) this.rtmReporterProvider.get(), 1);
            case 16:
                IotSdkCoroutineDispatchers iotSdkCoroutineDispatchers = (IotSdkCoroutineDispatchers) this.errorLoggerProvider.get();
                AuthorizationApiJavaImpl authorizationApiJavaImpl = (AuthorizationApiJavaImpl) this.rtmReporterProvider.get();
                // Only the dispatchers object's default dispatcher reaches GetAuthUrlUseCase,
                // together with the integer 0.
                CoroutineDispatcher defaultDispatcher = iotSdkCoroutineDispatchers.getDefault();
                return new GetAuthUrlUseCase(defaultDispatcher, 0);
            case 17:
                return new GetCodeUseCase((IotSdkCoroutineDispatchers) this.errorLoggerProvider.get(), (AuthorizationApiJavaImpl) this.rtmReporterProvider.get(), 2);
            case 18:
                return new GetCodeUseCase((IotSdkCoroutineDispatchers) this.errorLoggerProvider.get(), (AuthorizationApiJavaImpl) this.rtmReporterProvider.get(), 0);
            case 19:
                return new LogoutUseCase((IotSdkCoroutineDispatchers) this.errorLoggerProvider.get(), (UiAuthorizationUseCase) this.rtmReporterProvider.get());
            case 20:
                return new ReloginUseCase((IotSdkCoroutineDispatchers) this.errorLoggerProvider.get(), (UiAuthorizationUseCase) this.rtmReporterProvider.get());
            case 21:
                return new OpenSatelliteOnboardingJsHandler((SatelliteOnboardingStarter) this.errorLoggerProvider.get(), (UiCoroutineScope) this.rtmReporterProvider.get());
            case 22:
                SdkCoroutineScope outputScope = (SdkCoroutineScope) this.errorLoggerProvider.get();
                // Cases 22 to 24 return what the store's createOutputSource or
                // createOneShotOutputSource produces, with the scope from the first provider, the
                // store from the second, and a new lambda object carrying 24, 20 or 21.
                return ((MviStore) this.rtmReporterProvider.get()).createOutputSource(outputScope, new AllLauncherExternalConfigExternalSyntheticLambda0(24));
            case 23:
                SdkCoroutineScope secondOutputScope = (SdkCoroutineScope) this.errorLoggerProvider.get();
                return ((MviStore) this.rtmReporterProvider.get()).createOutputSource(secondOutputScope, new AllLauncherExternalConfigExternalSyntheticLambda0(20));
            case 24:
                SdkCoroutineScope oneShotScope = (SdkCoroutineScope) this.errorLoggerProvider.get();
                // Unlike cases 22 and 23, this binding goes through createOneShotOutputSource, so
                // its result comes from a different store method even though the inputs have the
                // same shape.
                return ((MviStore) this.rtmReporterProvider.get()).createOneShotOutputSource(oneShotScope, new AllLauncherExternalConfigExternalSyntheticLambda0(21));
            case 25:
                // Cases 25 and 26 both build NetworkManager21 through different constructors,
                // Context with ConnectivityManager here versus ConnectivityManager with
                // EventReporter below, so the provider types must match the selector.
                return new NetworkManager21((Context) this.errorLoggerProvider.get(), (ConnectivityManager) this.rtmReporterProvider.get());
            case 26:
                return new NetworkManager21((ConnectivityManager) this.errorLoggerProvider.get(), (EventReporter) this.rtmReporterProvider.get());
            case 27:
                // A new IotJsParsers(0) is made on each call; the removal handler in case 28 gets
                // no parser at all.
                return new GetUsersWithVoicePrintJsHandler((VoiceEnrollmentFeature$Companion$EMPTY$1) this.errorLoggerProvider.get(), (UiCoroutineScope) this.rtmReporterProvider.get(), new IotJsParsers(0));
            case 28:
                return new RemoveVoicePrintJsHandler((VoiceEnrollmentFeature$Companion$EMPTY$1) this.errorLoggerProvider.get(), (UiCoroutineScope) this.rtmReporterProvider.get());
            default:
                // Catches every selector without its own case, so a classId outside 0 to 28 yields
                // this handler instead of an error.
                return new StartVoicePrintEnrollmentJsHandler((VoiceEnrollmentFeature$Companion$EMPTY$1) this.errorLoggerProvider.get(), (UiCoroutineScope) this.rtmReporterProvider.get());
        }
    }
}
