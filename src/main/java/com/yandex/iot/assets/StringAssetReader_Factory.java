/*
 * A Dagger factory that turns the value of one injected Provider into one of thirty kinds of
 * object. The kind is picked by an integer id fixed when the factory is built. get() reads the
 * provider on every call and switches on that id: most branches pass the value to a constructor,
 * some call a method on it, and a few return it unchanged after a cast. Constructor branches use
 * new, so repeated get() calls give separate instances, while pass-through branches return
 * whatever the provider returns. Both fields are final, so one factory instance always produces
 * the same kind of object.
 */
package com.yandex.iot.assets;

import android.app.Application;
import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.FlowExtAppKt;
import androidx.lifecycle.LifecycleOwner;

import coil.compose.ConstraintsSizeResolver$size$$inlined$mapNotNull$1;
import coil.util.DrawableUtilsApp;

import com.airbnb.lottie.L;
import com.yandex.attachments.base.logging.Metrica;
import com.yandex.attachments.common.ui.fingerpaint.FingerPaintBrick;
import com.yandex.attachments.common.ui.fingerpaint.FingerPaintController;
import com.yandex.browser.iot.IotSdkCoroutineDispatchers;
import com.yandex.divpro.DivProParams;
import com.yandex.divpro.core.ContentReceivedNotifier;
import com.yandex.divpro.core.HistogramReporter;
import com.yandex.divpro.repository.CacheHeadersHolderImpl;
import com.yandex.divpro.repository.ConditionsChecker;
import com.yandex.divpro.repository.ConditionsRepository;
import com.yandex.divpro.repository.ExternalUrlOpener;
import com.yandex.divpro.repository.GaidProvider;
import com.yandex.divpro.repository.InternalUidProvider;
import com.yandex.divpro.stories.story.StoryViewProvider;
import com.yandex.divpro.stories.view.DivStoriesAppearanceProvider;
import com.yandex.divpro.widgets.WidgetsStatesStorage;
import com.yandex.io.all.AllLauncherExternalConfigExternalSyntheticLambda0;
import com.yandex.iot.alice.domain.AliceLinkHandler;
import com.yandex.iot.authorization.di.AuthorizationActionCast;
import com.yandex.iot.authorization.domain.AuthorizationFacade;
import com.yandex.iot.authorization.domain.processing.GetAccountRequestProcessor;
import com.yandex.iot.authorization.domain.processing.StartupRequestProcessor;
import com.yandex.iot.authorization.domain.usecase.GetAuthTokenForCurrentAccountUseCase;
import com.yandex.iot.authorization.domain.usecase.GetCurrentAccountWithCacheUseCase;
import com.yandex.iot.authorization.domain.usecase.UiAuthorizationUseCase;
import com.yandex.iot.javacompat.internal.AliceLauncherJavaImpl;
import com.yandex.iot.authorization.services.sdk.AuthorizationRequestProcessingService;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

import okhttp3.OkHttpClient;

import org.zaldaren.compound.MviStore;

import yads.mx$$ExternalSyntheticLambda0;

public final class StringAssetReader_Factory implements Factory {
    // Selects which object get() builds from the provided value.
    public final int $r8$classId;
    /**
     * Queried once per get() call. Despite its name, it supplies whatever input the chosen branch
     * casts to, such as a Context, an MviStore or an OkHttpClient.Builder. A value of the wrong
     * type makes get() throw ClassCastException.
     */
    public final Provider contextProvider;

    // The first argument is not used.
    public StringAssetReader_Factory(Object ignored, Provider provider, int classId) {
        // Sets the same two fields as the two-argument constructor, so both build factories that
        // behave the same for the same provider and id.
        this.$r8$classId = classId;
        this.contextProvider = provider;
    }

    /**
     * classId is stored without a range check, so what gets built is decided only when get() runs.
     */
    public StringAssetReader_Factory(Provider provider, int classId) {
        this.$r8$classId = classId;
        this.contextProvider = provider;
    }

    /**
     * Returns Object, so callers must cast to the type their id produces. For example, a factory
     * built with id 11 returns a CacheHeadersHolderImpl made from the provided Context.
     */
    @Override
    public final Object get() {
        // Ids 0 to 28 have their own branch. Id 29 and any other value, including negatives, build
        // AuthorizationRequestProcessingService.
        switch (this.$r8$classId) {
            case 0:
                {
                    // A Context-typed input also feeds ids 11, 14 and 15, and each of those wraps
                    // it in a different class.
                    Context context = (Context) this.contextProvider.get();
                    return new StringAssetReader(context);
                }
            case 1:
                {
                    FingerPaintController controller = (FingerPaintController) this.contextProvider.get();
                    return new FingerPaintBrick(controller);
                }
            case 2:
                {
                    Metrica metrica = (Metrica) this.contextProvider.get();
                    return new FingerPaintController(metrica);
                }
            case 3:
                {
                    ConditionsChecker checker = (ConditionsChecker) this.contextProvider.get();
                    return new ContentReceivedNotifier(checker);
                }
            case 4:
                {
                    DivProParams params = (DivProParams) this.contextProvider.get();
                    return new HistogramReporter(params);
                }
            case 5:
                // Returns the provided Application's PackageManager as getPackageManager gives it,
                // rather than a newly built object.
                return ((Application) this.contextProvider.get()).getPackageManager();
            case 6:
                {
                    OkHttpClient.Builder builder = (OkHttpClient.Builder) this.contextProvider.get();
                    return new OkHttpClient(builder);
                }
            case 7:
                // The provided holder is returned as is, checked only by the cast. Ids 18, 20 and
                // 21 follow the same pattern.
                return (CacheHeadersHolderImpl) this.contextProvider.get();
            case 8:
                // Yields the value returned by FlowExtAppKt.getLifecycleScope for the provided
                // owner, not a newly built object.
                return FlowExtAppKt.getLifecycleScope((LifecycleOwner) this.contextProvider.get());
            case 9:
                // Both paths yield null. The static call on the next line runs only when the
                // provider returns a non-null value, and the provider is read on every call even
                // though its value is then discarded.
                if (this.contextProvider.get() != null) {
                    mx$$ExternalSyntheticLambda0.m$1();
                    return null;
                }
                return null;
            case 10:
                // The result is whatever the StoryViewProvider's getView returns at the moment
                // get() is called.
                return ((StoryViewProvider) this.contextProvider.get()).getView();
            case 11:
                {
                    Context context = (Context) this.contextProvider.get();
                    return new CacheHeadersHolderImpl(context);
                }
            case 12:
                {
                    ConditionsRepository repository = (ConditionsRepository) this.contextProvider.get();
                    return new ConditionsChecker(repository);
                }
            case 13:
                {
                    ComponentActivity activity = (ComponentActivity) this.contextProvider.get();
                    return new ExternalUrlOpener(activity);
                }
            case 14:
                {
                    Context context = (Context) this.contextProvider.get();
                    return new GaidProvider(context);
                }
            case 15:
                {
                    Context context = (Context) this.contextProvider.get();
                    return new InternalUidProvider(context);
                }
            case 16:
                {
                    ComponentActivity activity = (ComponentActivity) this.contextProvider.get();
                    return new DivStoriesAppearanceProvider(activity);
                }
            case 17:
                {
                    ConditionsRepository repository = (ConditionsRepository) this.contextProvider.get();
                    return new WidgetsStatesStorage(repository);
                }
            case 18:
                return (AliceLinkHandler) this.contextProvider.get();
            case 19:
                {
                    AliceLauncherJavaImpl launcher = (AliceLauncherJavaImpl) this.contextProvider.get();
                    return new AliceLinkHandler(launcher);
                }
            case 20:
                // Ids 20 and 21 are identical: both return the provided StateFlow unchanged,
                // relying on the cast alone.
                return (StateFlow) this.contextProvider.get();
            case 21:
                return (StateFlow) this.contextProvider.get();
            case 22:
                // Unlike ids 23 and 25, which pair the store with a newly built lambda object,
                // this branch pairs it with the shared AuthorizationActionCast instance.
                return DrawableUtilsApp.createConsumer((MviStore) this.contextProvider.get(), AuthorizationActionCast.INSTANCE);
            case 23:
                // Ids 23 and 25 call the same L method on the provided MviStore. They differ only
                // in the number handed to the lambda constructor: 16 here and 15 there.
                return L.createOutputSourceStateful((MviStore) this.contextProvider.get(), new AllLauncherExternalConfigExternalSyntheticLambda0(16));
            case 24:
                {
                    Flow flow = (Flow) this.contextProvider.get();
                    // Each call wraps the same provided Flow in a new wrapper object, always
                    // passing the fixed value 14 as the second argument.
                    return new ConstraintsSizeResolver$size$$inlined$mapNotNull$1(flow, 14);
                }
            case 25:
                return L.createOutputSourceStateful((MviStore) this.contextProvider.get(), new AllLauncherExternalConfigExternalSyntheticLambda0(15));
            case 26:
                {
                    GetCurrentAccountWithCacheUseCase useCase = (GetCurrentAccountWithCacheUseCase) this.contextProvider.get();
                    // Ids 26 and 27 each build a request processor around the use case the
                    // provider returns. Each get() call creates a new processor.
                    return new GetAccountRequestProcessor(useCase);
                }
            case 27:
                {
                    GetAuthTokenForCurrentAccountUseCase useCase = (GetAuthTokenForCurrentAccountUseCase) this.contextProvider.get();
                    return new StartupRequestProcessor(useCase);
                }
            case 28:
                {
                    IotSdkCoroutineDispatchers dispatchers = (IotSdkCoroutineDispatchers) this.contextProvider.get();
                    // Builds the use case from the provided dispatchers, giving a new instance per
                    // get() call.
                    return new UiAuthorizationUseCase(dispatchers);
                }
            default:
                {
                    // Reached for id 29 and for every id not listed above. Whatever the id, the
                    // provider must then return an AuthorizationFacade, or the cast throws
                    // ClassCastException.
                    AuthorizationFacade facade = (AuthorizationFacade) this.contextProvider.get();
                    // Kind 1 of the merged preload service: the authorization request processing.
                    return new AuthorizationRequestProcessingService(facade);
                }
        }
    }
}
