/*
 * Acts as one dependency-injection factory whose behaviour is chosen by an integer id. Each call
 * to get() reads the single upstream Provider once, then either wraps the value in a new object or
 * hands it back unchanged. The id and provider are fixed in final fields at construction, and the
 * id picks one of thirty branches: 0 through 28 plus the default. So one instance always takes the
 * same branch. Callers must pair each id with a provider of the matching type, because the value
 * is cast before use and a mismatch only shows up when get() runs.
 */
package com.yandex.passport.sloth;

import android.content.ClipboardManager;

import androidx.activity.ComponentActivity;
import androidx.datastore.core.DataStore;

import com.yandex.music.MusicLogger;
import com.yandex.passport.api.limited.PassportTwoFactorOtpProvider;
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl;
import com.yandex.passport.common.coroutine.CoroutineScopesImpl;
import com.yandex.passport.data.network.AuthorizeByPasswordRequest$ResultTransformer;
import com.yandex.passport.data.network.core.RequestCreator;
import com.yandex.passport.internal.clipboard.ClipboardControllerImpl;
import com.yandex.passport.internal.config.template.UrlTemplateRepository;
import com.yandex.passport.internal.features.ReportingFeature;
import com.yandex.passport.internal.flags.FlagRepository;
import com.yandex.passport.internal.network.BackendReporterWrapperImpl;
import com.yandex.passport.internal.network.BackendUrlDispatcherImpl;
import com.yandex.passport.internal.provider.communication.HostProperty;
import com.yandex.passport.internal.provider.communication.HostPushTokenPerformer;
import com.yandex.passport.internal.report.EnvironmentReporter;
import com.yandex.passport.internal.report.reporters.AuthorizationReporter;
import com.yandex.passport.internal.report.reporters.BackendReporter;
import com.yandex.passport.internal.report.reporters.EncryptReporter;
import com.yandex.passport.internal.report.reporters.ExperimentHolderReporter;
import com.yandex.passport.internal.report.reporters.ExperimentReporter;
import com.yandex.passport.internal.sloth.performers.GetOtpCommandPerformer;
import com.yandex.passport.internal.sloth.performers.PrimarySlothPerformBinder;
import com.yandex.passport.internal.sloth.performers.usermenu.FinishWithItemCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.ItemClickCommandPerformer;
import com.yandex.passport.internal.sloth.performers.usermenu.UserMenuEventSender;
import com.yandex.passport.internal.sloth.performers.webcard.WebCardSlothPerformBinder;
import com.yandex.passport.internal.storage.MakeTokenMasterCoolDownStorage;
import com.yandex.passport.internal.storage.datastore.DataStoreManagerImpl;
import com.yandex.passport.internal.ui.bouncer.BouncerActivity;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityUi;
import com.yandex.passport.internal.ui.bouncer.BouncerWishSource;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverSlothSlabProvider;
import com.yandex.passport.internal.ui.challenge.delete.DeleteForeverSlothUi;
import com.yandex.passport.internal.ui.common.LoadingUi;
import com.yandex.passport.internal.ui.common.LoadingWithDelaySlab;
import com.yandex.passport.internal.ui.common.web.WebViewController;
import com.yandex.passport.internal.ui.common.web.WebViewUi;
import com.yandex.passport.internal.ui.sloth.SlothStandalonePerformConfiguration;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothSlabProvider;
import com.yandex.passport.internal.ui.sloth.StandaloneSlothUi;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothSlabProvider;
import com.yandex.passport.internal.ui.sloth.authsdk.AuthSdkSlothUi;
import com.yandex.passport.internal.ui.sloth.menu.SlothUserMenuPerformConfiguration;
import com.yandex.passport.internal.ui.sloth.menu.UserMenuSlothPerformBinder;
import com.yandex.passport.internal.ui.sloth.webcard.SlothWebCardPerformConfiguration;
import com.yandex.passport.internal.usecase.GetSecretsUseCase;
import com.yandex.passport.sloth.command.performers.CloseCommandPerformer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SlothEventSender_Factory implements Factory {
    // Selects which of the merged factories this instance acts as.
    public final int classId;
    /**
     * Source of the one constructor argument for whichever type the id selects. It yields a
     * reporter only for ids 0, 2, 9, 10, 12 and 28; for the other ids it yields a dispatcher,
     * clipboard manager, store, activity, UI, binder or sender instead.
     */
    public final Provider reporterProvider;

    /**
     * Stores the pair without checking either value, so an id outside 0..28 is not rejected here
     * and later falls to the default branch. The provider is not called yet, so constructing this
     * factory builds no dependency.
     */
    public SlothEventSender_Factory(Provider provider, int classId) {
        this.classId = classId;
        this.reporterProvider = provider;
    }

    /**
     * Called by the injection graph each time an instance is needed. Each branch calls
     * reporterProvider.get() exactly once and casts the result to the type the target constructor
     * expects. It then either constructs a fresh object from it or returns it directly. The
     * declared return type is Object, so the caller must already know which type this id produces.
     */
    @Override
    public final Object get() {
        // The switch is evaluated on every call rather than once at construction, but since
        // classId is final, every call on one instance re-enters the same branch.
        switch (this.classId) {
            case 0:
                {
                    // Example: with classId 0, a SlothReporter from the provider becomes the only
                    // argument of a new SlothEventSender. A provider returning any other type
                    // would throw ClassCastException on this line, before the constructor runs.
                    SlothReporter reporter = (SlothReporter) this.reporterProvider.get();
                    return new SlothEventSender(reporter);
                }
            case 1:
                {
                    // Id 1 builds a CoroutineScopesImpl from a dispatchers object; id 6 below
                    // accepts a CoroutineScopesImpl and returns it as is.
                    CoroutineDispatchersImpl impl = (CoroutineDispatchersImpl) this.reporterProvider.get();
                    return new CoroutineScopesImpl(impl);
                }
            case 2:
                {
                    AuthorizationReporter reporter = (AuthorizationReporter) this.reporterProvider.get();
                    return new AuthorizeByPasswordRequest$ResultTransformer(reporter);
                }
            case 3:
                {
                    BackendUrlDispatcherImpl impl = (BackendUrlDispatcherImpl) this.reporterProvider.get();
                    return new RequestCreator(impl);
                }
            case 4:
                {
                    ClipboardManager manager = (ClipboardManager) this.reporterProvider.get();
                    return new ClipboardControllerImpl(manager);
                }
            case 5:
                {
                    DataStore store = (DataStore) this.reporterProvider.get();
                    return new UrlTemplateRepository(store);
                }
            case 6:
                // Unlike the wrapping branches, ids 6 and 7 construct nothing. The provided object
                // is returned unchanged, and the cast serves only as a type check, so the same
                // instance is exposed under the type the graph asked for.
                return (CoroutineScopesImpl) this.reporterProvider.get();
            case 7:
                // Same pass-through as id 6, here for DataStoreManagerImpl, which id 17 builds
                // from a DataStore. A provider backed by an id-17 factory would therefore have its
                // newly built manager handed straight on.
                return (DataStoreManagerImpl) this.reporterProvider.get();
            case 8:
                {
                    FlagRepository repository = (FlagRepository) this.reporterProvider.get();
                    return new ReportingFeature(repository);
                }
            case 9:
                {
                    ExperimentReporter reporter = (ExperimentReporter) this.reporterProvider.get();
                    return new MusicLogger(reporter);
                }
            case 10:
                {
                    BackendReporter reporter = (BackendReporter) this.reporterProvider.get();
                    return new BackendReporterWrapperImpl(reporter);
                }
            case 11:
                {
                    HostProperty property = (HostProperty) this.reporterProvider.get();
                    return new HostPushTokenPerformer(property);
                }
            case 12:
                {
                    EnvironmentReporter reporter = (EnvironmentReporter) this.reporterProvider.get();
                    return new ExperimentHolderReporter(reporter);
                }
            case 13:
                {
                    PassportTwoFactorOtpProvider provider = (PassportTwoFactorOtpProvider) this.reporterProvider.get();
                    return new GetOtpCommandPerformer(provider);
                }
            case 14:
                {
                    // Ids 14 and 15 both take a UserMenuEventSender and feed it to two different
                    // command performers. Whether both receive one shared sender depends entirely
                    // on the providers passed in.
                    UserMenuEventSender sender = (UserMenuEventSender) this.reporterProvider.get();
                    return new FinishWithItemCommandPerformer(sender);
                }
            case 15:
                {
                    UserMenuEventSender sender = (UserMenuEventSender) this.reporterProvider.get();
                    return new ItemClickCommandPerformer(sender);
                }
            case 16:
                {
                    // DataStore is generic, and this cast checks only the raw class, so a store
                    // holding the wrong element type still passes here. Ids 5, 16 and 17 all rely
                    // on their provider giving the exact store their constructor expects.
                    DataStore store = (DataStore) this.reporterProvider.get();
                    return new MakeTokenMasterCoolDownStorage(store);
                }
            case 17:
                {
                    DataStore store = (DataStore) this.reporterProvider.get();
                    return new DataStoreManagerImpl(store);
                }
            case 18:
                {
                    BouncerActivity activity = (BouncerActivity) this.reporterProvider.get();
                    return new BouncerActivityUi(activity);
                }
            case 19:
                {
                    // Id 19 asks only for a ComponentActivity, a wider type than the
                    // BouncerActivity that id 18 needs, so any ComponentActivity subclass
                    // satisfies this branch.
                    ComponentActivity activity = (ComponentActivity) this.reporterProvider.get();
                    return new BouncerWishSource(activity);
                }
            case 20:
                {
                    DeleteForeverSlothSlabProvider provider = (DeleteForeverSlothSlabProvider) this.reporterProvider.get();
                    return new DeleteForeverSlothUi(provider);
                }
            case 21:
                {
                    LoadingUi ui = (LoadingUi) this.reporterProvider.get();
                    return new LoadingWithDelaySlab(ui);
                }
            case 22:
                {
                    WebViewUi ui = (WebViewUi) this.reporterProvider.get();
                    return new WebViewController(ui);
                }
            case 23:
                {
                    // Ids 23, 26 and 27 share one pattern: a perform binder is wrapped in its
                    // matching perform configuration. Ids 20, 24 and 25 likewise wrap a slab
                    // provider in a UI object.
                    PrimarySlothPerformBinder binder = (PrimarySlothPerformBinder) this.reporterProvider.get();
                    return new SlothStandalonePerformConfiguration(binder);
                }
            case 24:
                {
                    StandaloneSlothSlabProvider provider = (StandaloneSlothSlabProvider) this.reporterProvider.get();
                    return new StandaloneSlothUi(provider);
                }
            case 25:
                {
                    AuthSdkSlothSlabProvider provider = (AuthSdkSlothSlabProvider) this.reporterProvider.get();
                    return new AuthSdkSlothUi(provider);
                }
            case 26:
                {
                    UserMenuSlothPerformBinder binder = (UserMenuSlothPerformBinder) this.reporterProvider.get();
                    return new SlothUserMenuPerformConfiguration(binder);
                }
            case 27:
                {
                    WebCardSlothPerformBinder binder = (WebCardSlothPerformBinder) this.reporterProvider.get();
                    return new SlothWebCardPerformConfiguration(binder);
                }
            case 28:
                {
                    EncryptReporter reporter = (EncryptReporter) this.reporterProvider.get();
                    return new GetSecretsUseCase(reporter);
                }
            // Catches id 29 and also every unlisted value, including negative ids, so any such id
            // builds a CloseCommandPerformer. The provider must then yield a SlothEventSender, the
            // type id 0 constructs, so an id-0 factory's output can supply this branch.
            default:
                {
                    SlothEventSender sender = (SlothEventSender) this.reporterProvider.get();
                    return new CloseCommandPerformer(sender);
                }
        }
    }
}
