/*
 * One Dagger Factory class stands in for many providers: the classId fixed at construction picks
 * which branch get() runs, and sideEffectsProvider holds that branch's single source, which may be
 * another factory, a module or a holder object. Most branches call get() on the source, cast the
 * result and wrap it in a new object. A few branches return the source's result or a stored field
 * unchanged. Several branches expect their source to be another QrModel_Factory, so instances
 * chain. For example, case 9 needs a source that yields a Div2CardSpec, which case 8 builds, and
 * case 23 needs case 24, which in turn needs case 25. Nothing is cached here, so most branches
 * build a new object on every get().
 */
package com.yandex.iot.qr.ui.model;

import android.content.pm.PackageManager;

import com.yandex.alice.contacts.FindContactsResponse;
import com.yandex.chatlist.UtilsKt;
import com.yandex.div.DivSizeTrait;
import com.yandex.divpro.repository.AlternativeStoreProvider;
import com.yandex.iot.assets.StringAssetReader_Factory;
import com.yandex.iot.cherry.IotSatelliteCapabilities;
import com.yandex.iot.cherry.js.handlers.RequestSatelliteStateJsHandler;
import com.yandex.iot.gdpr.data.GdprDataManager_Factory;
import com.yandex.iot.js.IotJsParsers;
import com.yandex.iot.js.JsSerializers;
import com.yandex.iot.qr.core.QrDataModelLogger;
import com.yandex.iot.qr.core.QrDataModelSerializer;
import com.yandex.iot.qr.core.QrDataModelSerializer_Factory;
import com.yandex.iot.qr.core.analyzer.QrCodeImageAnalyzer;
import com.yandex.iot.qr.di.QrJsApiModule;
import com.yandex.iot.qr.ui.QrActivityUi_Factory;
import com.yandex.iot.qr.ui.model.sideeffects.ProcessScanDataThunk;
import com.yandex.iot.qr.ui.scanner.TipSlab_Factory;
import com.yandex.iot.report.domain.AnalyticsReporter;
import com.yandex.iot.report.domain.CompositeReporter;
import com.yandex.iot.report.domain.LoggingReporter;
import com.yandex.iot.report.interfaces.Reporter;
import com.yandex.iot.url.config.UrlConfig_Factory;
import com.yandex.iot.web.di.WebLinkModule;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.media.domain.interactor.VideoDownloadInteractor;
import com.yandex.morda.div2.Div2CardSpec;
import com.yandex.music.view.ClickHandler;
import com.yandex.passport.internal.di.module.CommonModule;
import com.yandex.passport.internal.di.module.ServiceModule_ProvideEventReporterFactory;
import com.yandex.passport.internal.di.module.ServiceModule_ProvideIPCApiFactory;
import com.yandex.passport.internal.filter.FilterRulesStorage_Factory;
import com.yandex.passport.internal.flags.experiments.ExperimentsFilter;
import com.yandex.passport.internal.network.mappers.ModernAccountMapper;
import com.yandex.passport.internal.network.mappers.UserInfoMapper;
import com.yandex.passport.internal.properties.ProgressPropertiesImpl;
import com.yandex.passport.internal.sloth.SlothAuthCookieProviderImpl;
import com.yandex.passport.internal.sloth.SlothUrlCheckerImpl;
import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer;
import com.yandex.passport.internal.sloth.performers.RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider;
import com.yandex.passport.internal.ui.account_upgrade.AccountUpgraderViewModel;
import com.yandex.passport.internal.ui.bouncer.BouncerActivityTwm$Module;
import com.yandex.passport.internal.ui.bouncer.model.middleware.SortAccountsMiddleware;
import com.yandex.passport.internal.ui.challenge.ChallengeActivity;
import com.yandex.passport.internal.ui.challenge.logout.LogoutActivityModule;
import com.yandex.passport.internal.upgrader.AccountUpgradeLaunchUseCase;
import com.yandex.passport.internal.usecase.ui.AccountSortUseCase;
import com.yandex.passport.internal.usecase.ui.FetchAuthCookieUseCase;
import com.yandex.passport.internal.util.HashEncoder_Factory;
import com.yandex.passport.legacy.analytics.AccountTracker_Factory;
import com.yandex.passport.sloth.SlothRegistrationTypeProvider;
import com.yandex.passport.sloth.SlothReporter;
import com.yandex.passport.sloth.dependencies.SlothDependencies_GetFlagsFactory;
import com.yandex.passport.sloth.dependencies.SlothFlags;
import com.yandex.passport.sloth.dependencies.SlothReportDelegate;
import com.yandex.passport.sloth.ui.SlothUiController_Factory;
import com.yandex.passport.sloth.ui.SlothUi_Factory;
import com.yandex.passport.sloth.url.SlothUrlChecker;
import com.yandex.passport.sloth.url.UrlCheckResult;
import com.yandex.pay.base.core.usecases.network.contacts.GetContactsUseCase;
import com.yandex.pay.base.core.usecases.network.merchant.GetSplitMerchantDataUseCase;
import com.yandex.pay.base.core.usecases.network.order.GetOrderByUrlUseCase;
import com.yandex.pay.base.core.usecases.network.split.GetSplitPlansUseCase;
import com.yandex.pay.base.network.usecases.banks.BackendGetAvailablePaymentsBanksUseCase;
import com.yandex.pay.base.network.usecases.contact.BackendDeleteContactUseCase;
import com.yandex.pay.base.network.usecases.order.BackendGetOrderByUrlUseCase;
import com.yandex.pay.base.network.usecases.split.BackendGetSplitPlansUseCase;
import com.yandex.pay.core.network.api.pay.YPayApiImpl_Factory;
import com.yandex.pay.core.network.tools.NetworkDrawableLoader_Factory;
import com.yandex.payment.divkit.di.SelectModule;
import com.yandex.qrscanner.google.GoogleQrRecognizer;

import dagger.internal.Factory;

import io.ktor.util.pipeline.PipelinePhase;
import io.noties.markwon.RegistryImpl;

import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.rustore.sdk.pushclient.delivery.l;

import yads.n53;

public final class QrModel_Factory implements Factory {
    /**
     * Values 0 to 28 select a named case. Any other value, such as 29 or -1, runs the default
     * branch.
     */
    public final int classId;
    /**
     * Held as Object and cast separately in each branch. A source of the wrong type is therefore
     * not caught at construction but throws ClassCastException on the first get().
     */
    public final Object sideEffectsProvider;

    public QrModel_Factory(Object owner, Factory provider, int classId) {
        this.classId = classId;
        this.sideEffectsProvider = provider;
    }

    /**
     * Accepts a plain object for branches whose source is a module or holder rather than a
     * factory, such as cases 10, 15, 17 and 19.
     */
    public QrModel_Factory(Object provider, int classId) {
        this.classId = classId;
        this.sideEffectsProvider = provider;
    }

    @Override // dagger.internal.Factory
    public final Object get() {
        // The branch chosen here decides both the cast applied to the source and the type
        // returned, so classId and source must be set up as a matching pair.
        switch (this.classId) {
            case 0:
                // Two separate reducer instances are made, one before and one after the source is
                // read. They are passed as the first and third constructor arguments.
                QrReducer qrReducer = new QrReducer();
                FindContactsResponse findContactsResponse = (FindContactsResponse) ((TipSlab_Factory) this.sideEffectsProvider).get();
                QrReducer qrReducer2 = new QrReducer();
                return new QrModel(qrReducer, findContactsResponse, qrReducer2);
            case 1:
                PackageManager packageManager = (PackageManager) ((StringAssetReader_Factory) this.sideEffectsProvider).get();
                return new AlternativeStoreProvider(packageManager);
            case 2:
                // This is a pure pass-through: the source's result is returned as is, under the
                // capabilities type.
                return (IotSatelliteCapabilities) ((GdprDataManager_Factory) this.sideEffectsProvider).get();
            case 3:
                IotJsParsers jsParsers = new IotJsParsers(0);
                // Expects a QrModel_Factory whose own get() yields IotSatelliteCapabilities, such
                // as one with classId 2. Any other id gives a ClassCastException.
                IotSatelliteCapabilities iotSatelliteCapabilities = (IotSatelliteCapabilities) ((QrModel_Factory) this.sideEffectsProvider).get();
                return new RequestSatelliteStateJsHandler(jsParsers, iotSatelliteCapabilities);
            case 4:
                return new QrCodeImageAnalyzer((GoogleQrRecognizer) ((TipSlab_Factory) this.sideEffectsProvider).get());
            case 5:
                QrDataModelLogger qrDataModelLogger = new QrDataModelLogger();
                QrDataModelSerializer qrDataModelSerializer = (QrDataModelSerializer) ((QrDataModelSerializer_Factory) this.sideEffectsProvider).get();
                return new ProcessScanDataThunk(qrDataModelLogger, qrDataModelSerializer);
            case 6:
                return (GoogleQrRecognizer) ((TipSlab_Factory) this.sideEffectsProvider).get();
            case 7:
                // The list keeps this order, so the analytics reporter comes first and the logging
                // reporter second. A fresh LoggingReporter is made on each call.
                List listOf = CollectionsKt.listOf((Reporter[]) new Reporter[]{(AnalyticsReporter) ((QrActivityUi_Factory) this.sideEffectsProvider).get(), new LoggingReporter()});
                return new CompositeReporter(listOf);
            case 8:
                JsSerializers jsSerializers = (JsSerializers) ((UrlConfig_Factory) this.sideEffectsProvider).get();
                return new Div2CardSpec(jsSerializers, 28);
            case 9:
                return new VideoDownloadInteractor((Div2CardSpec) ((QrModel_Factory) this.sideEffectsProvider).get());
            case 10:
                CommonModule commonModule = (CommonModule) this.sideEffectsProvider;
                // The getClass call only dereferences the module, throwing NullPointerException if
                // it is null. The returned string is a constant that does not depend on the
                // module.
                commonModule.getClass();
                return "7.50.2";
            case 11:
                PipelinePhase pipelinePhase = (PipelinePhase) ((ServiceModule_ProvideEventReporterFactory) this.sideEffectsProvider).get();
                return new ExperimentsFilter(pipelinePhase);
            case 12:
                return new ModernAccountMapper((UserInfoMapper) ((ServiceModule_ProvideIPCApiFactory) this.sideEffectsProvider).get());
            case 13:
                FetchAuthCookieUseCase fetchAuthCookieUseCase = (FetchAuthCookieUseCase) ((SlothUiController_Factory) this.sideEffectsProvider).get();
                return new SlothAuthCookieProviderImpl(fetchAuthCookieUseCase);
            case 14:
                return new RequestSavedExperimentsCommandPerformer((RequestSavedExperimentsCommandPerformer$SavedExperimentsProvider) ((FilterRulesStorage_Factory) this.sideEffectsProvider).get());
            case 15:
                // Reads the holder's field a directly instead of calling get(), so every call
                // returns whatever object that field holds at the time.
                return (ChallengeActivity) ((n53) this.sideEffectsProvider).a;
            case 16:
                AccountUpgradeLaunchUseCase accountUpgradeLaunchUseCase = (AccountUpgradeLaunchUseCase) ((YPayApiImpl_Factory) this.sideEffectsProvider).get();
                return new AccountUpgraderViewModel(accountUpgradeLaunchUseCase);
            case 17:
                // Returns the module's stored field, so repeated calls give the same instance,
                // unlike the branches that construct.
                return ((BouncerActivityTwm$Module) this.sideEffectsProvider).timeTracker;
            case 18:
                AccountSortUseCase accountSortUseCase = (AccountSortUseCase) ((AccountTracker_Factory) this.sideEffectsProvider).get();
                return new SortAccountsMiddleware(accountSortUseCase);
            case 19:
                // As in case 17, the module's own field is returned, so each get() yields the same
                // object.
                ProgressPropertiesImpl progressProperties = ((LogoutActivityModule) this.sideEffectsProvider).progressProperties;
                UtilsKt.checkNotNullFromProvides(progressProperties);
                return progressProperties;
            case 20:
                // Cases 20, 21 and 22 cast the same factory class's result to three different
                // types. The instance given to each case must therefore yield the type that case
                // expects.
                SlothFlags slothFlags = (SlothFlags) ((SlothDependencies_GetFlagsFactory) this.sideEffectsProvider).get();
                return new SlothRegistrationTypeProvider(slothFlags);
            case 21:
                SlothReportDelegate slothReportDelegate = (SlothReportDelegate) ((SlothDependencies_GetFlagsFactory) this.sideEffectsProvider).get();
                return new SlothReporter(slothReportDelegate);
            case 22:
                // One input comes from the static UrlCheckResult.INSTANCE rather than the stored
                // source. As a result, this branch depends on two providers.
                WebUiModule webUiModule = (WebUiModule) UrlCheckResult.INSTANCE.get();
                SlothUrlCheckerImpl slothUrlCheckerImpl = (SlothUrlCheckerImpl) ((SlothDependencies_GetFlagsFactory) this.sideEffectsProvider).get();
                return new SlothUrlChecker(webUiModule, slothUrlCheckerImpl);
            case 23:
                // Relies on the source being a QrModel_Factory whose get() returns an l, which is
                // what case 24 builds.
                l pushComponent = (l) ((QrModel_Factory) this.sideEffectsProvider).get();
                // These four helpers take fixed constructor arguments and are rebuilt on every
                // call, so none of them is shared between results.
                com.yandex.iot.qr.domain.QrReducer qrReducer3 = new com.yandex.iot.qr.domain.QrReducer(16);
                WebLinkModule webLinkModule = new WebLinkModule(17);
                QrJsApiModule qrJsApiModule = new QrJsApiModule(16);
                com.yandex.iot.qr.domain.QrReducer qrReducer4 = new com.yandex.iot.qr.domain.QrReducer(17);
                return new ClickHandler(pushComponent, qrReducer3, webLinkModule, qrJsApiModule, qrReducer4);
            case 24:
                WebUiModule webUiModule2 = new WebUiModule(15);
                WebLinkModule webLinkModule2 = new WebLinkModule(17);
                // Chains to a QrModel_Factory that yields a RegistryImpl, which is what case 25
                // constructs.
                RegistryImpl registryImpl = (RegistryImpl) ((QrModel_Factory) this.sideEffectsProvider).get();
                return new l(webUiModule2, webLinkModule2, registryImpl, 2);
            case 25:
                SelectModule selectModule = new SelectModule(19);
                // Only the middle argument comes from the source; the two SelectModule instances
                // around it are new on each call.
                DivSizeTrait divSizeTrait = (DivSizeTrait) ((HashEncoder_Factory) this.sideEffectsProvider).get();
                SelectModule selectModule2 = new SelectModule(18);
                return new RegistryImpl(selectModule, divSizeTrait, selectModule2, 4);
            case 26:
                // Cases 26 to 28 and the default all wrap a single backend object from their
                // source in a use case, passing the same trailing argument 3.
                BackendGetAvailablePaymentsBanksUseCase backendGetAvailablePaymentsBanksUseCase = (BackendGetAvailablePaymentsBanksUseCase) ((AccountTracker_Factory) this.sideEffectsProvider).get();
                return new GetContactsUseCase(backendGetAvailablePaymentsBanksUseCase, 3);
            case 27:
                BackendGetOrderByUrlUseCase backendGetOrderByUrlUseCase = (BackendGetOrderByUrlUseCase) ((SlothUi_Factory) this.sideEffectsProvider).get();
                return new GetOrderByUrlUseCase(backendGetOrderByUrlUseCase, 3);
            case 28:
                BackendDeleteContactUseCase backendDeleteContactUseCase = (BackendDeleteContactUseCase) ((NetworkDrawableLoader_Factory) this.sideEffectsProvider).get();
                return new GetSplitMerchantDataUseCase(backendDeleteContactUseCase, 3);
            default:
                // Reached for every classId outside 0 to 28, including negatives. An out-of-range
                // id therefore never fails here and quietly builds this use case, failing only if
                // the source is not a NetworkDrawableLoader_Factory.
                BackendGetSplitPlansUseCase backendGetSplitPlansUseCase = (BackendGetSplitPlansUseCase) ((NetworkDrawableLoader_Factory) this.sideEffectsProvider).get();
                return new GetSplitPlansUseCase(backendGetSplitPlansUseCase, 3);
        }
    }
}
