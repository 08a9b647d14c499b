/*
 * Builds one of four unrelated objects on demand, with a single factory class standing in for four
 * merged factories. Each constructor fixes classId and fills the same ten provider fields, and get
 * switches on classId to decide how to read them: a LoginController (0), an
 * AndroidAccountManagerHelper (1), a backend API from LeftSheetDelegateApp.buildDiehardBackendApi
 * (2) or a UiFeature (3). The field names match only what classId 0 stores. For the other ids the
 * same fields carry different dependencies, so the cast applied in get, not the field name, tells
 * what each holds. Each get call queries the providers its branch needs and then builds or
 * requests the result.
 */
package com.yandex.passport.internal.account;

import android.accounts.AccountManager;
import android.content.Context;

import androidx.room.util.DBUtilApp;

import com.google.android.material.sidesheet.LeftSheetDelegateApp;
import com.yandex.iot.web.di.WebUiModule;
import com.yandex.passport.common.Clock;
import com.yandex.passport.data.network.core.MasterTokenTombstoneManager;
import com.yandex.passport.internal.analytics.EventReporter;
import com.yandex.passport.internal.core.accounts.AccountsSaver;
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper;
import com.yandex.passport.internal.core.accounts.MasterTokenEncrypter;
import com.yandex.passport.internal.database.DatabaseHelper;
import com.yandex.passport.internal.di.module.ServiceModule;
import com.yandex.passport.internal.network.BackendParser;
import com.yandex.passport.internal.network.client.ClientChooser;
import com.yandex.passport.internal.properties.Properties;
import com.yandex.passport.internal.report.reporters.DelayedAccountReporter;
import com.yandex.passport.internal.report.reporters.StashReporter;
import com.yandex.passport.internal.report.reporters.TokenActionReporter;
import com.yandex.passport.internal.storage.PreferenceStorage;
import com.yandex.passport.internal.usecase.FetchAndSaveModernAccountUseCase;
import com.yandex.passport.internal.usecase.FetchModernAccountUseCase;
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase;
import com.yandex.passport.internal.usecase.authorize.AuthorizeByPasswordUseCase;
import com.yandex.passport.sloth.SlothErrorProcessor_Factory;
import com.yandex.payment.sdk.core.data.ConsoleLoggingMode;
import com.yandex.payment.sdk.core.data.Payer;
import com.yandex.payment.sdk.core.utils.LibraryBuildConfig;
import com.yandex.smartcam.RealtimeDetectionModeController;
import com.yandex.smartcamera.search2.SearchV2ModeConfig;
import com.yandex.smartcamera.search2.analytics.SearchV2Analytics;
import com.yandex.smartcamera.search2.arch.UiFeature;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsLiveFeature;
import com.yandex.smartcamera.search2.compliments.arch.ComplimentsResultsFeature;
import com.yandex.smartcamera.search2.di.DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda0;
import com.yandex.smartcamera.search2.di.TcaModule$$ExternalSyntheticLambda1;
import com.yandex.smartcamera.search2.freeze.arch.FreezeFeature;
import com.yandex.smartcamera.search2.realtime.arch.MultimodalLiveFeature;
import com.yandex.smartcamera.search2.realtime.arch.RealtimeFeature;
import com.yandex.smartcamera.search2.takepicture.TakePictureFeature;
import com.yandex.xplat.common.NetworkInterceptor;
import com.yandex.xplat.payment.sdk.ExtendedEventReporter;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import ru.yandex.searchplugin.smartcamera.screen.CameraDeactivator;

/**
 * Implements Dagger's Factory, so callers see only get, and which object comes back depends on the
 * constructor used. A provider that supplies a value of the wrong type for its position fails with
 * ClassCastException when get casts it.
 */
public final class LoginController_Factory implements Factory {
    // Selects which of the merged factories this instance acts as
    public final int classId;
    /**
     * The only field typed as dagger.internal.Provider. Every constructor fills it and every
     * branch of get reads it, where it supplies the SuggestedLanguageUseCase, the
     * DelayedAccountReporter, the LibraryBuildConfig or the RealtimeFeature.
     */
    public final Provider suggestedLanguageUseCaseProvider;
    /**
     * For classId 1 this supplies the Context, which get uses both to look up the AccountManager
     * and as a separate argument. For classId 2 it supplies the first String argument.
     */
    public final javax.inject.Provider clientChooserProvider;
    public final javax.inject.Provider accountsSaverProvider;
    public final javax.inject.Provider propertiesProvider;
    public final javax.inject.Provider databaseHelperProvider;
    public final javax.inject.Provider tokenActionReporterProvider;
    public final javax.inject.Provider backendParserProvider;
    public final javax.inject.Provider authorizeByPasswordUseCaseProvider;
    public final javax.inject.Provider fetchModernAccountUseCaseProvider;
    /**
     * Declared as Object because its type differs per constructor: a SlothErrorProcessor_Factory
     * for classId 0, a ServiceModule for classId 1, an InstanceFactory for classId 2 and a
     * LogsProviderProvider for classId 3. get casts it back to the expected type in the branches
     * that read it.
     */
    public final Object fetchAndSaveModernAccountUseCaseProvider;

    /**
     * Constructor for classId 0. The providers go one to one into the fields of the same name, and
     * the last one is kept as a SlothErrorProcessor_Factory inside the Object field.
     */
    public LoginController_Factory(javax.inject.Provider clientChooserProvider,
            javax.inject.Provider accountsSaverProvider, javax.inject.Provider propertiesProvider,
            javax.inject.Provider databaseHelperProvider, javax.inject.Provider tokenActionReporterProvider,
            javax.inject.Provider backendParserProvider, javax.inject.Provider authorizeByPasswordUseCaseProvider,
            javax.inject.Provider fetchModernAccountUseCaseProvider, Provider suggestedLanguageUseCaseProvider,
            SlothErrorProcessor_Factory fetchAndSaveModernAccountUseCaseProvider) {
        classId = 0;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsSaverProvider = accountsSaverProvider;
        this.propertiesProvider = propertiesProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.tokenActionReporterProvider = tokenActionReporterProvider;
        this.backendParserProvider = backendParserProvider;
        this.authorizeByPasswordUseCaseProvider = authorizeByPasswordUseCaseProvider;
        this.fetchModernAccountUseCaseProvider = fetchModernAccountUseCaseProvider;
        this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
        this.fetchAndSaveModernAccountUseCaseProvider = fetchAndSaveModernAccountUseCaseProvider;
    }

    /**
     * classId 2 builds the backend API through LeftSheetDelegateApp.buildDiehardBackendApi. Each
     * provider feeds one argument of that call in a fixed position.
     */
    public LoginController_Factory(WebUiModule module, Provider suggestedLanguageUseCaseProvider,
            InstanceFactory clientChooserProvider, InstanceFactory accountsSaverProvider,
            InstanceFactory propertiesProvider, InstanceFactory databaseHelperProvider,
            InstanceFactory tokenActionReporterProvider, InstanceFactory backendParserProvider,
            InstanceFactory authorizeByPasswordUseCaseProvider, InstanceFactory fetchModernAccountUseCaseProvider,
            InstanceFactory fetchAndSaveModernAccountUseCaseProvider) {
        classId = 2;
        this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsSaverProvider = accountsSaverProvider;
        this.propertiesProvider = propertiesProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.tokenActionReporterProvider = tokenActionReporterProvider;
        this.backendParserProvider = backendParserProvider;
        this.authorizeByPasswordUseCaseProvider = authorizeByPasswordUseCaseProvider;
        this.fetchModernAccountUseCaseProvider = fetchModernAccountUseCaseProvider;
        this.fetchAndSaveModernAccountUseCaseProvider = fetchAndSaveModernAccountUseCaseProvider;
    }

    /**
     * Constructor for classId 3, used for the camera UiFeature. Every field name is reused for an
     * unrelated feature dependency; for example, clientChooserProvider supplies the FreezeFeature
     * and fetchModernAccountUseCaseProvider supplies the SearchV2ModeConfig.
     */
    public LoginController_Factory(Provider suggestedLanguageUseCaseProvider, Provider clientChooserProvider,
            Provider accountsSaverProvider, Provider propertiesProvider, Provider databaseHelperProvider,
            Provider tokenActionReporterProvider, Provider backendParserProvider,
            InstanceFactory authorizeByPasswordUseCaseProvider, InstanceFactory fetchModernAccountUseCaseProvider,
            DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider fetchAndSaveModernAccountUseCaseProvider) {
        classId = 3;
        this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsSaverProvider = accountsSaverProvider;
        this.propertiesProvider = propertiesProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.tokenActionReporterProvider = tokenActionReporterProvider;
        this.backendParserProvider = backendParserProvider;
        this.authorizeByPasswordUseCaseProvider = authorizeByPasswordUseCaseProvider;
        this.fetchModernAccountUseCaseProvider = fetchModernAccountUseCaseProvider;
        this.fetchAndSaveModernAccountUseCaseProvider = fetchAndSaveModernAccountUseCaseProvider;
    }

    /**
     * Constructor for classId 1. Its first parameter, the ServiceModule, goes into the Object
     * field, while the nine providers carry the AndroidAccountManagerHelper dependencies in the
     * same order that branch 1 reads them.
     */
    public LoginController_Factory(ServiceModule fetchAndSaveModernAccountUseCaseProvider,
            javax.inject.Provider clientChooserProvider, javax.inject.Provider accountsSaverProvider,
            javax.inject.Provider propertiesProvider, javax.inject.Provider databaseHelperProvider,
            javax.inject.Provider tokenActionReporterProvider, javax.inject.Provider backendParserProvider,
            javax.inject.Provider authorizeByPasswordUseCaseProvider,
            javax.inject.Provider fetchModernAccountUseCaseProvider, Provider suggestedLanguageUseCaseProvider) {
        classId = 1;
        this.fetchAndSaveModernAccountUseCaseProvider = fetchAndSaveModernAccountUseCaseProvider;
        this.clientChooserProvider = clientChooserProvider;
        this.accountsSaverProvider = accountsSaverProvider;
        this.propertiesProvider = propertiesProvider;
        this.databaseHelperProvider = databaseHelperProvider;
        this.tokenActionReporterProvider = tokenActionReporterProvider;
        this.backendParserProvider = backendParserProvider;
        this.authorizeByPasswordUseCaseProvider = authorizeByPasswordUseCaseProvider;
        this.fetchModernAccountUseCaseProvider = fetchModernAccountUseCaseProvider;
        this.suggestedLanguageUseCaseProvider = suggestedLanguageUseCaseProvider;
    }

    /**
     * Dependencies are resolved at call time rather than at construction, so no provider is
     * invoked until get runs.
     */
    @Override
    public final Object get() {
        // classId is final and each constructor assigns it exactly once, so the branch is fixed
        // for each instance. Because the constructors assign only 0 to 3, the default branch is
        // reached only for classId 3.
        switch (classId) {
            case 0:
                {
                    // All ten dependencies are fetched before the LoginController constructor
                    // runs, so a failure in any provider aborts the call before anything is built.
                    ClientChooser clientChooser = (ClientChooser) clientChooserProvider.get();
                    AccountsSaver accountsSaver = (AccountsSaver) accountsSaverProvider.get();
                    Properties properties = (Properties) propertiesProvider.get();
                    DatabaseHelper databaseHelper = (DatabaseHelper) databaseHelperProvider.get();
                    TokenActionReporter tokenActionReporter = (TokenActionReporter) tokenActionReporterProvider.get();
                    BackendParser backendParser = (BackendParser) backendParserProvider.get();
                    AuthorizeByPasswordUseCase authorizeByPasswordUseCase = (AuthorizeByPasswordUseCase) authorizeByPasswordUseCaseProvider
                            .get();
                    FetchModernAccountUseCase fetchModernAccountUseCase = (FetchModernAccountUseCase) fetchModernAccountUseCaseProvider
                            .get();
                    SuggestedLanguageUseCase suggestedLanguageUseCase = (SuggestedLanguageUseCase) suggestedLanguageUseCaseProvider
                            .get();
                    // Casting the Object field to SlothErrorProcessor_Factory holds only because
                    // the classId 0 constructor accepts exactly that type for it.
                    FetchAndSaveModernAccountUseCase fetchAndSaveModernAccountUseCase = (FetchAndSaveModernAccountUseCase) ((SlothErrorProcessor_Factory) this.fetchAndSaveModernAccountUseCaseProvider)
                            .get();
                    return new LoginController(clientChooser, accountsSaver, properties, databaseHelper,
                            tokenActionReporter, backendParser, authorizeByPasswordUseCase, fetchModernAccountUseCase,
                            suggestedLanguageUseCase, fetchAndSaveModernAccountUseCase);
                }
            case 1:
                {
                    // The field names do not apply here: clientChooserProvider yields a Context,
                    // accountsSaverProvider yields a MasterTokenEncrypter, and so on down to
                    // suggestedLanguageUseCaseProvider, which yields the DelayedAccountReporter.
                    Context context = (Context) clientChooserProvider.get();
                    MasterTokenEncrypter encrypter = (MasterTokenEncrypter) accountsSaverProvider.get();
                    EventReporter eventReporter = (EventReporter) propertiesProvider.get();
                    StashReporter stashReporter = (StashReporter) databaseHelperProvider.get();
                    PreferenceStorage preferenceStorage = (PreferenceStorage) tokenActionReporterProvider.get();
                    Clock clock = (Clock) backendParserProvider.get();
                    MasterTokenTombstoneManager tombstoneManager = (MasterTokenTombstoneManager) authorizeByPasswordUseCaseProvider
                            .get();
                    DatabaseHelper databaseHelper = (DatabaseHelper) fetchModernAccountUseCaseProvider.get();
                    DelayedAccountReporter delayedAccountReporter = (DelayedAccountReporter) suggestedLanguageUseCaseProvider
                            .get();
                    // AccountManager.get returns the platform AccountManager for the supplied
                    // Context, and that same Context is also passed on as the third argument.
                    return new AndroidAccountManagerHelper(AccountManager.get(context), encrypter, context,
                            eventReporter, stashReporter, preferenceStorage, clock, tombstoneManager, databaseHelper,
                            delayedAccountReporter);
                }
            case 2:
                {
                    // config and the two strings are fetched into locals first. The remaining
                    // providers are read inline while the argument list is evaluated left to
                    // right.
                    LibraryBuildConfig config = (LibraryBuildConfig) suggestedLanguageUseCaseProvider.get();
                    String firstString = (String) clientChooserProvider.get();
                    String secondString = (String) accountsSaverProvider.get();
                    // Arguments are not in field order. The String from accountsSaverProvider is
                    // passed fourth, after the ConsoleLoggingMode from propertiesProvider, while
                    // the String from clientChooserProvider is passed second, so exchanging the
                    // two string providers would exchange those arguments without any type error.
                    // The last argument reads the Object field through dagger.internal.Provider
                    // and casts its value to String.
                    return LeftSheetDelegateApp.buildDiehardBackendApi(config, firstString,
                            (ConsoleLoggingMode) propertiesProvider.get(), secondString,
                            (ExtendedEventReporter) databaseHelperProvider.get(),
                            (NetworkInterceptor) tokenActionReporterProvider.get(),
                            (Context) backendParserProvider.get(),
                            (Payer) authorizeByPasswordUseCaseProvider.get(),
                            (Boolean) fetchModernAccountUseCaseProvider.get(),
                            (String) ((Provider) this.fetchAndSaveModernAccountUseCaseProvider).get());
                }
            // Handles classId 3 and builds the search camera UiFeature from nine providers. The
            // Object field is also read, as a LogsProviderProvider, to get the CameraDeactivator.
            default:
                {
                    RealtimeFeature realtimeFeature = (RealtimeFeature) suggestedLanguageUseCaseProvider.get();
                    FreezeFeature freezeFeature = (FreezeFeature) clientChooserProvider.get();
                    MultimodalLiveFeature multimodalLiveFeature = (MultimodalLiveFeature) accountsSaverProvider.get();
                    ComplimentsLiveFeature complimentsLiveFeature = (ComplimentsLiveFeature) propertiesProvider.get();
                    ComplimentsResultsFeature complimentsResultsFeature = (ComplimentsResultsFeature) databaseHelperProvider
                            .get();
                    TakePictureFeature takePictureFeature = (TakePictureFeature) tokenActionReporterProvider.get();
                    SearchV2Analytics analytics = (SearchV2Analytics) backendParserProvider.get();
                    RealtimeDetectionModeController.CommonDependenciesImpl commonDependencies = (RealtimeDetectionModeController.CommonDependenciesImpl) authorizeByPasswordUseCaseProvider
                            .get();
                    SearchV2ModeConfig config = (SearchV2ModeConfig) fetchModernAccountUseCaseProvider.get();
                    CameraDeactivator deactivator = (CameraDeactivator) ((DaggerSearchV2ModeComponent$SearchV2ModeComponentImpl$LogsProviderProvider) this.fetchAndSaveModernAccountUseCaseProvider)
                            .get();
                    // Runs after every dependency has been fetched and just before the UiFeature
                    // is constructed.
                    DBUtilApp.assertsAreIgnored();
                    // The compliments flag passed to UiFeature is true only when both
                    // config.complimentsEnabled and config.complimentsFrontFlowEnabled are true;
                    // with true and false it is false. The analytics instance is shared, going to
                    // UiFeature directly and also into the lambda built with the deactivator.
                    return new UiFeature(realtimeFeature, freezeFeature, multimodalLiveFeature, complimentsLiveFeature,
                            complimentsResultsFeature, takePictureFeature, analytics,
                            new TcaModule$$ExternalSyntheticLambda0(commonDependencies, 0),
                            config.complimentsEnabled && config.complimentsFrontFlowEnabled,
                            new TcaModule$$ExternalSyntheticLambda1(0, deactivator, analytics));
                }
        }
    }
}
