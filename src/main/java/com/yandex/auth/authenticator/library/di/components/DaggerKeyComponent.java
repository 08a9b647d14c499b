/*
 * Wires the app's object graph: a root component built once from caller-supplied owners,
 * environment and config, plus view-model and activity components that borrow its providers. The
 * root constructor fills its provider fields in two passes, wrapping shared services in
 * DoubleCheck so each is made at most once per root, while bare factories and the private helper
 * methods go back to their module on every request. Child components are made on demand through
 * getViewModelsComponent and getActivityComponent; each keeps a reference to the root, reads the
 * root's provider fields directly and adds its own per-child cached objects. The builders
 * null-check their inputs when they are set and check the required ones again before anything is
 * constructed.
 */
package com.yandex.auth.authenticator.library.di.components;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import com.yandex.auth.authenticator.auto.AccountsEnricher;
import com.yandex.auth.authenticator.auto.ServicesAutoupdater;
import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource;
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource;
import com.yandex.auth.authenticator.experiments.ExperimentsDataStore;
import com.yandex.auth.authenticator.experiments.ExperimentsManager;
import com.yandex.auth.authenticator.experiments.ExperimentsRepository;
import com.yandex.auth.authenticator.experiments.ExperimentsScreenViewModel;
import com.yandex.auth.authenticator.experiments.FlagRepository;
import com.yandex.auth.authenticator.experiments.FlagRepositoryImpl;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator_Factory;
import com.yandex.auth.authenticator.library.backup.BackupPrompt_Factory;
import com.yandex.auth.authenticator.library.deps.AppExperimentsProvider;
import com.yandex.auth.authenticator.library.deps.EntryPointConfig;
import com.yandex.auth.authenticator.library.deps.IntentBuilderOwner;
import com.yandex.auth.authenticator.library.deps.MetricaOwner;
import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner;
import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner;
import com.yandex.auth.authenticator.library.deps.PassportPushSubscriberOwner;
import com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner;
import com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner;
import com.yandex.auth.authenticator.library.deps.WindowFocusChangedEventOwner;
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig;
import com.yandex.auth.authenticator.library.di.modules.AccountsModule_ProvideAccountsFileSystemDataSourceFactory;
import com.yandex.auth.authenticator.library.di.modules.AccountsModule_ProvideAccountsPathFactory;
import com.yandex.auth.authenticator.library.di.modules.AccountsModule_ProvideAccountsRepositoryFactory;
import com.yandex.auth.authenticator.library.di.modules.AccountsModule_ProvideAccountsSerializerFactory;
import com.yandex.auth.authenticator.library.di.modules.AccountsModule_ProvideEditRfcAccountUiItemTransformerFactory;
import com.yandex.auth.authenticator.library.di.modules.AccountsModule_ProvideSecretsSecureStorageDataSourceFactory;
import com.yandex.auth.authenticator.library.di.modules.AppRatingsModule_ProvideAppRatingsDetailsContainerFactory;
import com.yandex.auth.authenticator.library.di.modules.AppRatingsModule_ProvideRatingsManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.AuthorizationRequestsModule_ProvideAuthorizationRequestsDataSourceFactory;
import com.yandex.auth.authenticator.library.di.modules.AuthorizationRequestsModule_ProvideAuthorizationRequestsSerializerFactory;
import com.yandex.auth.authenticator.library.di.modules.AuthorizationRequestsModule_ProvideServicesPathFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvideBackupBuilderFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvideBackupEncoderFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvideBackupEncoderFactoryFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvideBackupManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvideBackupPathFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvideBotchedAccountsTransformerFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvideCheckBackupPasswordSettingsContainerFactory;
import com.yandex.auth.authenticator.library.di.modules.BackupModule_ProvidePasswordValidatorFactory;
import com.yandex.auth.authenticator.library.di.modules.CameraModule_ProvideProcessCameraProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideAccountsEnricherFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideActiveAuthorizationRequestsMonitorFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideAuthenticationInviteParserFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideAvatarDensityFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideAvatarDensityProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideClipboardManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideClockFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideMainScopeFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvidePlatformFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideResourcesFactory;
import com.yandex.auth.authenticator.library.di.modules.CommonModule_ProvideTimerFactory;
import com.yandex.auth.authenticator.library.di.modules.ExperimentsModule_ProvideAppExperimentsProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory;
import com.yandex.auth.authenticator.library.di.modules.ExperimentsModule_ProvideExperimentsDataStoreFactory;
import com.yandex.auth.authenticator.library.di.modules.ExperimentsModule_ProvideExperimentsManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.ExperimentsModule_ProvideExperimentsOverridesDataStoreFactory;
import com.yandex.auth.authenticator.library.di.modules.ExperimentsModule_ProvideExperimentsRepositoryFactory;
import com.yandex.auth.authenticator.library.di.modules.ExperimentsModule_ProvideFlagRepositoryFactory;
import com.yandex.auth.authenticator.library.di.modules.GeneratorModule_ProvideCounterTickerBuilderFactory;
import com.yandex.auth.authenticator.library.di.modules.GeneratorModule_ProvideHotpGeneratorFactoryFactory;
import com.yandex.auth.authenticator.library.di.modules.GeneratorModule_ProvideOnDemandOtpGeneratorFactoryFactory;
import com.yandex.auth.authenticator.library.di.modules.GeneratorModule_ProvideTotpGeneratorFactoryFactory;
import com.yandex.auth.authenticator.library.di.modules.MainStoreModule_ProvideMainStoreFactory;
import com.yandex.auth.authenticator.library.di.modules.MainStoreModule_ProvideMainStoreFactoryFactory;
import com.yandex.auth.authenticator.library.di.modules.MainStoreModule_ProvideNotificationsManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.MainStoreModule_ProvideUseCaseProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvideAppStatusReporterFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvideFileSystemStoredAccountsStateProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvideMetricaFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvideMetricaReporterFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvideSecretsStoredAccountsStateProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvidesAppStatusReportGeneratorFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvidesAppStatusReportSerializerFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvidesDeviceIdFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvidesDeviceIdProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvidesPackageNameProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvidesUuidFactory;
import com.yandex.auth.authenticator.library.di.modules.MetricaModule_ProvidesUuidProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.MigratorModule_ProvideCoroutineDispatcherFactory;
import com.yandex.auth.authenticator.library.di.modules.MigratorModule_ProvideScryptFactory;
import com.yandex.auth.authenticator.library.di.modules.MigratorModule_ProvideSharedPreferencesFactory;
import com.yandex.auth.authenticator.library.di.modules.NavigationModule_ProvideAppLinkBuilderFactory;
import com.yandex.auth.authenticator.library.di.modules.NetworkModule_ProvideHostProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.NetworkModule_ProvideNetworkClientFactory;
import com.yandex.auth.authenticator.library.di.modules.NotificationsModule_ProvideIntentBuilderFactory;
import com.yandex.auth.authenticator.library.di.modules.NotificationsModule_ProvideNotificationManagerCompatFactory;
import com.yandex.auth.authenticator.library.di.modules.PassportConfigurationModule_ProvideGeneralPassportFilterFactory;
import com.yandex.auth.authenticator.library.di.modules.PassportConfigurationModule_ProvidePicturesSupportedPassportFilterFactory;
import com.yandex.auth.authenticator.library.di.modules.PassportModule_ProvidePassportAccountsProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.PassportModule_ProvidePassportPushSubscriberFactory;
import com.yandex.auth.authenticator.library.di.modules.PassportModule_ProvidePassportTrackIdAuthImplementationFactory;
import com.yandex.auth.authenticator.library.di.modules.PassportModule_ProvidePassportTrackPayloadProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.PassportUiModule_ProvidePassportLoginImplementationFactory;
import com.yandex.auth.authenticator.library.di.modules.PicturesModule_ProvideLocationUiTransformerFactory;
import com.yandex.auth.authenticator.library.di.modules.PicturesModule_ProvideLoginInformationScreenUiItemTransformerFactory;
import com.yandex.auth.authenticator.library.di.modules.PicturesModule_ProvidePictureIdToUriTransformerFactory;
import com.yandex.auth.authenticator.library.di.modules.PicturesModule_ProvidePicturePreloadManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.PicturesModule_ProvidePicturesEnabledFactory;
import com.yandex.auth.authenticator.library.di.modules.PicturesModule_ProvidePicturesLoginUiItemTransformerFactory;
import com.yandex.auth.authenticator.library.di.modules.PicturesModule_ProvidePicturesUiItemTransformerFactory;
import com.yandex.auth.authenticator.library.di.modules.PushServicesModule_ProvideAccountManagerPushSubscriberFactory;
import com.yandex.auth.authenticator.library.di.modules.PushServicesModule_ProvideAuthorizationRequestParserFactory;
import com.yandex.auth.authenticator.library.di.modules.PushServicesModule_ProvideAuthorizationRequestRegistrarFactory;
import com.yandex.auth.authenticator.library.di.modules.PushServicesModule_ProvidePushServiceHandlerFactory;
import com.yandex.auth.authenticator.library.di.modules.PushServicesModule_ProvidePushServiceScopeFactory;
import com.yandex.auth.authenticator.library.di.modules.PushServicesModule_ProvidePushSubscriptionObserverFactory;
import com.yandex.auth.authenticator.library.di.modules.RemoteSettingsModule_ProvideRemoteAppSettingsContainerFactory;
import com.yandex.auth.authenticator.library.di.modules.RemoteSettingsModule_ProvideRemoteAppSettingsProviderFactory;
import com.yandex.auth.authenticator.library.di.modules.SecurityModule;
import com.yandex.auth.authenticator.library.di.modules.SecurityModule_ProvideBiometricManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.SecurityModule_ProvideDataProtectionDataSourceFactory;
import com.yandex.auth.authenticator.library.di.modules.SecurityModule_ProvideDataProtectionManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.SecurityModule_ProvideKeyguardManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.ServicesModule_ProvideServicesAutoupdaterFactory;
import com.yandex.auth.authenticator.library.di.modules.ServicesModule_ProvideServicesFileSystemDataSourceFactory;
import com.yandex.auth.authenticator.library.di.modules.ServicesModule_ProvideServicesNetworkDataSourceFactory;
import com.yandex.auth.authenticator.library.di.modules.ServicesModule_ProvideServicesPathFactory;
import com.yandex.auth.authenticator.library.di.modules.ServicesModule_ProvideServicesRepositoryFactory;
import com.yandex.auth.authenticator.library.di.modules.ServicesModule_ProvidesServicesSerializerFactory;
import com.yandex.auth.authenticator.library.di.modules.StorageModule_ProvideFileManagerFactory;
import com.yandex.auth.authenticator.library.di.modules.StorageModule_ProvidePreferencesFactory;
import com.yandex.auth.authenticator.library.di.modules.StorageModule_ProvideSettingsFactory;
import com.yandex.auth.authenticator.library.di.modules.StorageModule_ProvideStaleSecretsCleanerFactory;
import com.yandex.auth.authenticator.library.di.modules.StorageModule_ProvideVaultFactory;
import com.yandex.auth.authenticator.library.di.modules.SupportInfoModule_ProvideMessageEncryptorFactory;
import com.yandex.auth.authenticator.library.di.modules.SupportInfoModule_ProvideSupportInfoGeneratorFactory;
import com.yandex.auth.authenticator.library.di.modules.TrackPayloadModule_ProvidePollingEnabledFactory;
import com.yandex.auth.authenticator.library.di.modules.TrackPayloadModule_ProvideTrackPayloadFetcherFactory;
import com.yandex.auth.authenticator.library.di.modules.TrackPayloadModule_ProvideTrackPayloadPollerFactory;
import com.yandex.auth.authenticator.library.di.modules.TrackPayloadModule_ProvideTrackPayloadScopeFactory;
import com.yandex.auth.authenticator.library.metrica.EventLogger;
import com.yandex.auth.authenticator.library.metrica.EventLogger_Factory;
import com.yandex.auth.authenticator.library.metrica.KeyOldDatabaseExistenceProvider;
import com.yandex.auth.authenticator.library.metrica.KeyProtectionTypeProvider;
import com.yandex.auth.authenticator.library.metrica.Metrica;
import com.yandex.auth.authenticator.library.migration.DbKeyProvider;
import com.yandex.auth.authenticator.library.migration.DbKeyProvider_Factory;
import com.yandex.auth.authenticator.library.migration.Migrator_Factory;
import com.yandex.auth.authenticator.library.migration.OldDataFetcher;
import com.yandex.auth.authenticator.library.migration.OldDataFetcher_Factory;
import com.yandex.auth.authenticator.library.migration.OldDatabase_Factory;
import com.yandex.auth.authenticator.library.navigation.DirectLinkMonitor;
import com.yandex.auth.authenticator.library.navigation.DirectLinkMonitor_Factory;
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider;
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider_Factory;
import com.yandex.auth.authenticator.library.navigation.Navigator_Factory;
import com.yandex.auth.authenticator.library.notifications.AuthorizationRequestNotificationConstructor_Factory;
import com.yandex.auth.authenticator.library.notifications.NotificationBuilder_Factory;
import com.yandex.auth.authenticator.library.notifications.NotificationChannelBuilder_Factory;
import com.yandex.auth.authenticator.library.notifications.NotificationGroupBuilder_Factory;
import com.yandex.auth.authenticator.library.notifications.NotificationPictureBuilder_Factory;
import com.yandex.auth.authenticator.library.notifications.NotificationsManager_Factory;
import com.yandex.auth.authenticator.library.notifications.NotificationsPresenter_Factory;
import com.yandex.auth.authenticator.library.passport.AccountManagerAccountsProvider_Factory;
import com.yandex.auth.authenticator.library.passport.IPassportAccountLoginHandler;
import com.yandex.auth.authenticator.library.passport.PassportAccountLoginHandler_Factory;
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor;
import com.yandex.auth.authenticator.library.passport.PassportLoginExecutor_Factory;
import com.yandex.auth.authenticator.library.passport.PassportManager;
import com.yandex.auth.authenticator.library.passport.PassportManager_Factory;
import com.yandex.auth.authenticator.library.picture_preload.PicturePreloadManager;
import com.yandex.auth.authenticator.library.pictures.PictureIdToBitmapTransformer_Factory;
import com.yandex.auth.authenticator.library.pictures.PictureNotificationLoginProvider;
import com.yandex.auth.authenticator.library.pictures.PictureNotificationLoginProvider_Factory;
import com.yandex.auth.authenticator.library.polling.TrackPayloadProviderAdapter_Factory;
import com.yandex.auth.authenticator.library.push.IPushServiceHandler;
import com.yandex.auth.authenticator.library.qr.ProcessAccountAddQr_Factory;
import com.yandex.auth.authenticator.library.qr.ProcessLoginQr_Factory;
import com.yandex.auth.authenticator.library.qr.ProcessPassportAuthQr_Factory;
import com.yandex.auth.authenticator.library.qr.ProcessWebAuthNQr_Factory;
import com.yandex.auth.authenticator.library.qr.QrHandler;
import com.yandex.auth.authenticator.library.qr.QrHandlerProvider;
import com.yandex.auth.authenticator.library.qr.QrHandler_Factory;
import com.yandex.auth.authenticator.library.qr.QrHandler_Factory_Impl;
import com.yandex.auth.authenticator.library.qr.QrResolver_Factory;
import com.yandex.auth.authenticator.library.qr.TrackWithQrMapper_Factory;
import com.yandex.auth.authenticator.library.security.Authenticator;
import com.yandex.auth.authenticator.library.security.Authenticator_Factory;
import com.yandex.auth.authenticator.library.security.Biometry;
import com.yandex.auth.authenticator.library.security.Biometry_Factory;
import com.yandex.auth.authenticator.library.service.ExecutionResultsReceiver;
import com.yandex.auth.authenticator.library.service.ExecutionResultsReceiver_Factory;
import com.yandex.auth.authenticator.library.service.ServiceMessageProcessor;
import com.yandex.auth.authenticator.library.service.ServiceMessageProcessor_Factory;
import com.yandex.auth.authenticator.library.service.YandexKeyOpener_Factory;
import com.yandex.auth.authenticator.library.support.TimeZoneDetailsProvider_Factory;
import com.yandex.auth.authenticator.library.ui.extra.ShortcutSupportManager;
import com.yandex.auth.authenticator.library.ui.extra.ShortcutSupportManager_Factory;
import com.yandex.auth.authenticator.library.ui.theme.ThemeSupport;
import com.yandex.auth.authenticator.library.ui.theme.ThemeSupportImpl_Factory;
import com.yandex.auth.authenticator.library.ui.utils.Clipboard_Factory;
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback;
import com.yandex.auth.authenticator.library.ui.utils.HapticFeedback_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountCreationPathSelectionScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountDetailsSheetViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountSelectionScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountSelectionScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AccountSelectionScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AddAccountByLinkScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AddAccountByLinkScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.AddAccountByLinkScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupPromptScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupPromptScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupPromptScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupRestorationFailedScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupRestorationFailedScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.BackupRestorationFailedScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.CheckCodeScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.CheckCodeScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.CheckCodeScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EditRfcAccountScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EditRfcAccountScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EditRfcAccountScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EnterPhoneNumberScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EnterPhoneNumberScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.EnterPhoneNumberScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.HotpSubscreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.HotpSubscreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.HotpSubscreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.IdentityConfirmationScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.LandingScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MagicLoginScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MagicLoginScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MagicLoginScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManageAccountsScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ManualAddAccountScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationPromptScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationPromptScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.MigrationScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.OnboardingScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.OnboardingScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PassportIdentityConfirmationScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCheckScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCheckScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCheckScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCreationScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCreationScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PasswordCreationScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.PicturesSubscreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrLoginSubscreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrLoginSubscreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrLoginSubscreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.QrReaderScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.SettingsScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.ThemeViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.TotpSubscreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.TotpSubscreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.TotpSubscreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.CheckMasterPasswordScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ConfirmMasterPasswordScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ConfirmMasterPasswordScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ConfirmMasterPasswordScreenViewModel_Factory_Impl;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ISecurityCoordinator;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.IdentityVerificationAwareScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.IdentityVerificationAwareScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ProtectionTypeSelectionScreenViewModel;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.ProtectionTypeSelectionScreenViewModel_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.SecurityCoordinator_Factory;
import com.yandex.auth.authenticator.library.ui.viewmodels.screens.security.SetMasterPasswordScreenViewModel;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.metrics.MetricaReporter;
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReportGenerator;
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReporter;
import com.yandex.auth.authenticator.metrics.app_status.FileSystemStoredAccountsStateProvider;
import com.yandex.auth.authenticator.metrics.app_status.SecretsStoredAccountsStateProvider;
import com.yandex.auth.authenticator.models.UuidProvider;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.network.IHostProvider;
import com.yandex.auth.authenticator.network.NetworkService;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.passport.IAccountManagerPushSubscriber;
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller;
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver;
import com.yandex.auth.authenticator.repository.IAccountsRepository;
import com.yandex.auth.authenticator.security.DataProtectionManager;
import com.yandex.auth.authenticator.settings.IRemoteAppSettingsProvider;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.settings.Settings;
import com.yandex.auth.authenticator.storage.StaleSecretsCleaner;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.ui.DeviceDensity;
import com.yandex.auth.authenticator.ui.IDeviceDensityProvider;
import com.yandex.auth.authenticator.ui.items.AppTheme;
import com.yandex.auth.authenticator.ui.transformers.PictureIdToUriTransformer;
import com.yandex.chatlist.UtilsKt;
import com.yandex.passport.api.KPassportEnvironment;
import com.yandex.passport.api.PassportFilter;
import com.yandex.passport.internal.entities.Filter;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Every provider field is the raw Provider type, so each get() returns Object and is cast at the
 * use site; these suppressions keep those raw uses and casts from producing warnings.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerKeyComponent {
  // Not instantiable; the only way in is the static builder method, which hands back a Builder
  // whose build method yields the root component.
  private DaggerKeyComponent() {
  }

  // Returns a fresh Builder on every call, so two callers never share half-filled inputs; the
  // builder starts with every field null.
  public static KeyComponent.Builder builder() {
    return new Builder();
  }

  // Collects the root component's inputs through chained setters. Calling a setter twice keeps
  // only the last value, and build can be called more than once, producing a separate root with
  // its own set of cached services each time.
  public static final class Builder implements KeyComponent.Builder {
    /**
     * Held until build and then passed to the root, where it becomes configProvider and feeds the
     * push, pictures, polling, ratings and settings-screen wiring.
     */
    private YandexKeyConfig config;

    private Context context;

    private IntentBuilderOwner intentBuilderOwner;

    private MetricaOwner metricaOwner;

    private PassportAccountsProviderOwner passportAccountsProviderOwner;

    /**
     * The passport environment feeds the host provider, the passport filters, the account login
     * handler and the track-payload adapter, so a wrong value here changes which hosts and
     * accounts the whole graph talks to.
     */
    private KPassportEnvironment passportEnvironment;

    private PassportPushSubscriberOwner passportPushSubscriberOwner;

    private PassportTrackIdAuthImplementationOwner passportTrackIdAuthImplementationOwner;

    private PassportTrackPayloadProviderOwner passportTrackPayloadProviderOwner;

    private Builder() {
    }

    @Override
    public Builder config(YandexKeyConfig config) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a missing value fails
      // at the call that passes it rather than later inside some provider; every setter of this
      // builder follows the same pattern.
      this.config = Preconditions.checkNotNull(config);
      return this;
    }

    @Override
    public Builder context(Context context) {
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder intentBuilderOwner(IntentBuilderOwner intentBuilderOwner) {
      this.intentBuilderOwner = Preconditions.checkNotNull(intentBuilderOwner);
      return this;
    }

    @Override
    public Builder metricaOwner(MetricaOwner metricaOwner) {
      this.metricaOwner = Preconditions.checkNotNull(metricaOwner);
      return this;
    }

    @Override
    public Builder passportAccountsProviderOwner(
        PassportAccountsProviderOwner passportAccountsProviderOwner) {
      // Kept both as a raw field on the root, for getPassportAccountsProviderOwner, and wrapped in
      // an InstanceFactory that feeds the passport accounts provider.
      this.passportAccountsProviderOwner = Preconditions.checkNotNull(passportAccountsProviderOwner);
      return this;
    }

    @Override
    public Builder passportEnvironment(KPassportEnvironment passportEnvironment) {
      // The same environment object ends up in several providers at once; nothing copies it, so
      // all of them see the same instance.
      this.passportEnvironment = Preconditions.checkNotNull(passportEnvironment);
      return this;
    }

    @Override
    public Builder passportPushSubscriberOwner(
        PassportPushSubscriberOwner passportPushSubscriberOwner) {
      this.passportPushSubscriberOwner = Preconditions.checkNotNull(passportPushSubscriberOwner);
      return this;
    }

    @Override
    public Builder passportTrackIdAuthImplementationOwner(
        PassportTrackIdAuthImplementationOwner passportTrackIdAuthImplementationOwner) {
      this.passportTrackIdAuthImplementationOwner = Preconditions.checkNotNull(passportTrackIdAuthImplementationOwner);
      return this;
    }

    @Override
    public Builder passportTrackPayloadProviderOwner(
        PassportTrackPayloadProviderOwner passportTrackPayloadProviderOwner) {
      this.passportTrackPayloadProviderOwner = Preconditions.checkNotNull(passportTrackPayloadProviderOwner);
      return this;
    }

    /**
     * Checks each of the root's inputs, then constructs the root; no provider is created before
     * every check has run.
     */
    @Override
    public KeyComponent build() {
      // Each input is handed to checkBuilderRequirement together with its class, so an input whose
      // setter was never called is reported by type before any provider wiring happens.
      UtilsKt.checkBuilderRequirement(Context.class, context);
      UtilsKt.checkBuilderRequirement(KPassportEnvironment.class, passportEnvironment);
      UtilsKt.checkBuilderRequirement(PassportAccountsProviderOwner.class, passportAccountsProviderOwner);
      UtilsKt.checkBuilderRequirement(PassportTrackIdAuthImplementationOwner.class, passportTrackIdAuthImplementationOwner);
      UtilsKt.checkBuilderRequirement(PassportTrackPayloadProviderOwner.class, passportTrackPayloadProviderOwner);
      UtilsKt.checkBuilderRequirement(PassportPushSubscriberOwner.class, passportPushSubscriberOwner);
      UtilsKt.checkBuilderRequirement(MetricaOwner.class, metricaOwner);
      UtilsKt.checkBuilderRequirement(IntentBuilderOwner.class, intentBuilderOwner);
      UtilsKt.checkBuilderRequirement(YandexKeyConfig.class, config);
      // A new SecurityModule instance is made for each build and passed to the root, which hands
      // it to the security factories (biometric manager, keyguard manager, data protection data
      // source and manager); those are its only users here.
      return new KeyComponentImpl(new SecurityModule(), context, passportEnvironment, passportAccountsProviderOwner, passportTrackIdAuthImplementationOwner, passportTrackPayloadProviderOwner, passportPushSubscriberOwner, metricaOwner, intentBuilderOwner, config);
    }
  }

  // Builds an activity-level component that shares the given root. The activity, login
  // implementation owner and window focus owner are required; the entry point config is allowed to
  // stay null.
  public static final class ActivityComponentBuilder implements ActivityComponent.Builder {
    /**
     * The root whose providers the activity component reuses; every activity component made from
     * the same root sees the same cached store, navigator and other root-scoped services.
     */
    private final KeyComponentImpl keyComponentImpl;

    private FragmentActivity activity;

    private PassportLoginImplementationOwner passportLoginImplementationOwner;

    private WindowFocusChangedEventOwner windowFocusChangedEventOwner;

    /**
     * Left null unless the setter is called with a value, and passed on unchanged;
     * ActivityComponentImpl.getConfig then returns that null to the caller.
     */
    private EntryPointConfig entryPointConfig;

    private ActivityComponentBuilder(KeyComponentImpl keyComponentImpl) {
      this.keyComponentImpl = keyComponentImpl;
    }

    @Override
    public ActivityComponentBuilder activity(FragmentActivity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ActivityComponentBuilder passportLoginImplementationOwner(
        PassportLoginImplementationOwner passportLoginImplementationOwner) {
      this.passportLoginImplementationOwner = Preconditions.checkNotNull(passportLoginImplementationOwner);
      return this;
    }

    @Override
    public ActivityComponentBuilder windowFocusChangedEventOwner(
        WindowFocusChangedEventOwner windowFocusChangedEventOwner) {
      this.windowFocusChangedEventOwner = Preconditions.checkNotNull(windowFocusChangedEventOwner);
      return this;
    }

    // The entry point config is optional, so it is not null-checked.
    @Override
    public ActivityComponentBuilder entryPointConfig(EntryPointConfig config) {
      // Assigning here without a check also lets a later call with null clear a value set earlier.
      this.entryPointConfig = config;
      return this;
    }

    @Override
    public ActivityComponent build() {
      // Only the three required inputs are checked; the entry point config is deliberately absent
      // from this list, matching its unchecked setter.
      UtilsKt.checkBuilderRequirement(FragmentActivity.class, activity);
      UtilsKt.checkBuilderRequirement(PassportLoginImplementationOwner.class, passportLoginImplementationOwner);
      UtilsKt.checkBuilderRequirement(WindowFocusChangedEventOwner.class, windowFocusChangedEventOwner);
      // Each build makes a new ActivityComponentImpl, so per-activity cached objects such as the
      // Authenticator are not shared between two builds, even for the same activity.
      return new ActivityComponentImpl(keyComponentImpl, activity, passportLoginImplementationOwner, windowFocusChangedEventOwner, entryPointConfig);
    }
  }

  // Creates view-model components bound to one root. A new factory object is returned by the root
  // each time one is asked for, but every factory points at the same root.
  public static final class ViewModelsComponentFactory implements ViewModelsComponent.Factory {
    private final KeyComponentImpl keyComponentImpl;

    private ViewModelsComponentFactory(KeyComponentImpl keyComponentImpl) {
      this.keyComponentImpl = keyComponentImpl;
    }

    @Override
    public ViewModelsComponent create(final Function0<? extends AppTheme> themeFunction) {
      // Each call makes a separate ViewModelsComponentImpl with its own cached coordinator, link
      // monitor and scoped view models; the theme function is stored as given, without a null
      // check.
      return new ViewModelsComponentImpl(keyComponentImpl, themeFunction);
    }
  }

  // Supplies view models and view-model factories. Objects wrapped in DoubleCheck inside this
  // class live as long as this component instance; everything else is either built fresh in a
  // getter or delegated to the root's providers.
  public static final class ViewModelsComponentImpl implements ViewModelsComponent {
    private final KeyComponentImpl keyComponentImpl;

    private final ViewModelsComponentImpl viewModelsComponentImpl = this;

    /**
     * The theme function exactly as passed to create; used directly by getThemeViewModel, while
     * themeProvider wraps the same function for the factory-based path.
     */
    private final Function0<? extends AppTheme> themeProvider2;

    /**
     * Typed as the concrete view-model factory classes because the matching
     * Factory_Impl.createFactoryProvider methods take that concrete type; each feeds one of the
     * Provider fields further down.
     */
    private AccountDetailsSheetViewModel_Factory accountDetailsSheetViewModelProvider;

    private AccountSelectionScreenViewModel_Factory accountSelectionScreenViewModelProvider;

    private AddAccountByLinkScreenViewModel_Factory addAccountByLinkScreenViewModelProvider;

    private BackupPromptScreenViewModel_Factory backupPromptScreenViewModelProvider;

    private BackupRestorationFailedScreenViewModel_Factory backupRestorationFailedScreenViewModelProvider;

    private CheckCodeScreenViewModel_Factory checkCodeScreenViewModelProvider;

    private ConfirmMasterPasswordScreenViewModel_Factory confirmMasterPasswordScreenViewModelProvider;

    private EditRfcAccountScreenViewModel_Factory editRfcAccountScreenViewModelProvider;

    private EnterPhoneNumberScreenViewModel_Factory enterPhoneNumberScreenViewModelProvider;

    private HotpSubscreenViewModel_Factory hotpSubscreenViewModelProvider;

    private IdentityConfirmationScreenViewModel_Factory identityConfirmationScreenViewModelProvider;

    private LandingScreenViewModel_Factory landingScreenViewModelProvider;

    private MagicLoginScreenViewModel_Factory magicLoginScreenViewModelProvider;

    private PassportIdentityConfirmationScreenViewModel_Factory passportIdentityConfirmationScreenViewModelProvider;

    private PasswordCheckScreenViewModel_Factory passwordCheckScreenViewModelProvider;

    private PasswordCreationScreenViewModel_Factory passwordCreationScreenViewModelProvider;

    private PicturesSubscreenViewModel_Factory picturesSubscreenViewModelProvider;

    private QrLoginSubscreenViewModel_Factory qrLoginSubscreenViewModelProvider;

    private QrReaderScreenViewModel_Factory qrReaderScreenViewModelProvider;

    private SettingsScreenViewModel_Factory settingsScreenViewModelProvider;

    private TotpSubscreenViewModel_Factory totpSubscreenViewModelProvider;

    /**
     * Provider fields hold either the assisted factories returned by createFactoryProvider, which
     * getters cast to each view model's Factory type, or providers of helper objects shared
     * between several view models.
     */
    private Provider confirmMasterPasswordScreenViewModelFactoryProvider;

    /**
     * Not wrapped in DoubleCheck, so every view model that takes a clipboard gets whatever the
     * factory builds on that request; nothing here keeps one shared instance.
     */
    private Provider clipboardProvider;

    private Provider directLinkMonitorProvider;

    private Provider hapticFeedbackProvider;

    /**
     * Shared by the identity confirmation, magic login, pictures and QR login view models; it is
     * unscoped, so nothing here makes them share one executor.
     */
    private Provider passportLoginExecutorProvider;

    private Provider accountDetailsSheetViewModelFactoryProvider;

    private Provider accountSelectionScreenViewModelFactoryProvider;

    private Provider themeProvider;

    private Provider themeViewModelProvider;

    private Provider addAccountByLinkScreenViewModelFactoryProvider;

    private Provider backupPromptScreenViewModelFactoryProvider;

    private Provider backupRestorationFailedScreenViewModelFactoryProvider;

    private Provider checkCodeScreenViewModelFactoryProvider;

    /**
     * Wrapped in DoubleCheck, so the confirm-password, protection-type, settings, check-password
     * and set-password view models from this component all work with one coordinator.
     */
    private Provider securityCoordinatorProvider;

    private Provider editRfcAccountScreenViewModelFactoryProvider;

    private Provider enterPhoneNumberScreenViewModelFactoryProvider;

    private Provider hotpSubscreenViewModelFactoryProvider;

    private Provider qrLoginSubscreenViewModelFactoryProvider;

    private Provider identityVerificationAwareScreenViewModelProvider;

    private Provider identityConfirmationScreenViewModelFactoryProvider;

    private Provider passportIdentityConfirmationScreenViewModelFactoryProvider;

    private Provider landingScreenViewModelFactoryProvider;

    private Provider magicLoginScreenViewModelFactoryProvider;

    private Provider migrationPromptScreenViewModelProvider;

    private Provider migrationScreenViewModelProvider;

    private Provider onboardingScreenViewModelProvider;

    private Provider passwordCheckScreenViewModelFactoryProvider;

    private Provider passwordCreationScreenViewModelFactoryProvider;

    private Provider picturesSubscreenViewModelFactoryProvider;

    private Provider protectionTypeSelectionScreenViewModelProvider;

    private Provider qrReaderScreenViewModelFactoryProvider;

    private Provider settingsScreenViewModelFactoryProvider;

    private Provider totpSubscreenViewModelFactoryProvider;

    /**
     * Stores the root and the theme function before initialize runs, because initialize reads the
     * root's provider fields to build this component's providers.
     */
    private ViewModelsComponentImpl(KeyComponentImpl keyComponentImpl,
        final Function0<? extends AppTheme> themeFunction) {
      this.keyComponentImpl = keyComponentImpl;
      this.themeProvider2 = themeFunction;
      initialize(themeFunction);
    }

    /**
     * Builds a HapticFeedback from the root's context each call; used only by the directly
     * constructed view models, while factory-based ones go through hapticFeedbackProvider.
     */
    private HapticFeedback hapticFeedback() {
      return new HapticFeedback(keyComponentImpl.context);
    }

    /**
     * Builds an executor from the same dependencies as passportLoginExecutorProvider; the reporter
     * from iMetricaReporter is cast to MetricaReporter, so the module must return that concrete
     * class or this line throws ClassCastException.
     */
    private PassportLoginExecutor passportLoginExecutor() {
      return new PassportLoginExecutor((MainStore) keyComponentImpl.provideMainStoreProvider.get(), (IPassportAccountLoginHandler) keyComponentImpl.passportAccountLoginHandlerProvider.get(), (MetricaReporter) keyComponentImpl.iMetricaReporter(), (NotificationsManager) keyComponentImpl.provideNotificationsManagerProvider.get(), (IAccountManagerPushSubscriber) keyComponentImpl.provideAccountManagerPushSubscriberProvider.get());
    }

    /**
     * Order matters: providers such as directLinkMonitorProvider, hapticFeedbackProvider,
     * securityCoordinatorProvider, clipboardProvider, passportLoginExecutorProvider and
     * themeProvider must be assigned before the view-model factories that take them, because Java
     * passes the field's current value and a not-yet-assigned field would be captured as null.
     */
    private void initialize(final Function0<? extends AppTheme> themeFunction) {
      // Each view model follows the same two steps: create the concrete factory from the root's
      // providers, then wrap it with createFactoryProvider so callers get an assisted Factory they
      // can call with per-screen arguments.
      this.accountDetailsSheetViewModelProvider = AccountDetailsSheetViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.provideServicesAutoupdaterProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.accountDetailsSheetViewModelFactoryProvider = AccountDetailsSheetViewModel_Factory_Impl.createFactoryProvider(accountDetailsSheetViewModelProvider);
      this.accountSelectionScreenViewModelProvider = AccountSelectionScreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.passportManagerProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideSettingsProvider);
      this.accountSelectionScreenViewModelFactoryProvider = AccountSelectionScreenViewModel_Factory_Impl.createFactoryProvider(accountSelectionScreenViewModelProvider);
      // Cached per view-model component, so the add-by-link view model and getDirectLinkMonitor
      // hand out the same monitor within one component.
      this.directLinkMonitorProvider = DoubleCheck.provider(DirectLinkMonitor_Factory.create(keyComponentImpl.navigatorProvider));
      this.hapticFeedbackProvider = HapticFeedback_Factory.create(keyComponentImpl.contextProvider);
      this.addAccountByLinkScreenViewModelProvider = AddAccountByLinkScreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.provideAuthenticationInviteParserProvider, keyComponentImpl.navigatorProvider, directLinkMonitorProvider, hapticFeedbackProvider, keyComponentImpl.provideNotificationsManagerProvider);
      this.addAccountByLinkScreenViewModelFactoryProvider = AddAccountByLinkScreenViewModel_Factory_Impl.createFactoryProvider(addAccountByLinkScreenViewModelProvider);
      this.backupPromptScreenViewModelProvider = BackupPromptScreenViewModel_Factory.create(keyComponentImpl.navigatorProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.backupPromptScreenViewModelFactoryProvider = BackupPromptScreenViewModel_Factory_Impl.createFactoryProvider(backupPromptScreenViewModelProvider);
      this.backupRestorationFailedScreenViewModelProvider = BackupRestorationFailedScreenViewModel_Factory.create(keyComponentImpl.backupCoordinatorProvider, keyComponentImpl.provideBotchedAccountsTransformerProvider);
      this.backupRestorationFailedScreenViewModelFactoryProvider = BackupRestorationFailedScreenViewModel_Factory_Impl.createFactoryProvider(backupRestorationFailedScreenViewModelProvider);
      this.checkCodeScreenViewModelProvider = CheckCodeScreenViewModel_Factory.create(keyComponentImpl.provideBackupManagerProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.checkCodeScreenViewModelFactoryProvider = CheckCodeScreenViewModel_Factory_Impl.createFactoryProvider(checkCodeScreenViewModelProvider);
      // The coordinator is built on first use from the root's navigator, data protection manager
      // and notifications manager, then reused for the life of this component.
      this.securityCoordinatorProvider = DoubleCheck.provider(SecurityCoordinator_Factory.create(keyComponentImpl.navigatorProvider, keyComponentImpl.provideDataProtectionManagerProvider, keyComponentImpl.provideNotificationsManagerProvider));
      this.confirmMasterPasswordScreenViewModelProvider = ConfirmMasterPasswordScreenViewModel_Factory.create(securityCoordinatorProvider);
      this.confirmMasterPasswordScreenViewModelFactoryProvider = ConfirmMasterPasswordScreenViewModel_Factory_Impl.createFactoryProvider(confirmMasterPasswordScreenViewModelProvider);
      // The edit-account UI item transformer comes from a module factory created inline rather
      // than from a field, since no other view model here uses it.
      this.editRfcAccountScreenViewModelProvider = EditRfcAccountScreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, AccountsModule_ProvideEditRfcAccountUiItemTransformerFactory.create(), keyComponentImpl.navigatorProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideMetricaReporterProvider, hapticFeedbackProvider);
      this.editRfcAccountScreenViewModelFactoryProvider = EditRfcAccountScreenViewModel_Factory_Impl.createFactoryProvider(editRfcAccountScreenViewModelProvider);
      this.enterPhoneNumberScreenViewModelProvider = EnterPhoneNumberScreenViewModel_Factory.create(keyComponentImpl.contextProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideBackupManagerProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.enterPhoneNumberScreenViewModelFactoryProvider = EnterPhoneNumberScreenViewModel_Factory_Impl.createFactoryProvider(enterPhoneNumberScreenViewModelProvider);
      // Clipboard combines the system clipboard manager, resources for text and the notifications
      // manager; it is shared as a provider by the HOTP, identity, verification-aware, settings
      // and TOTP view models.
      this.clipboardProvider = Clipboard_Factory.create(keyComponentImpl.provideClipboardManagerProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideNotificationsManagerProvider);
      this.hotpSubscreenViewModelProvider = HotpSubscreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.provideHotpGeneratorFactoryProvider, clipboardProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.hotpSubscreenViewModelFactoryProvider = HotpSubscreenViewModel_Factory_Impl.createFactoryProvider(hotpSubscreenViewModelProvider);
      this.passportLoginExecutorProvider = PassportLoginExecutor_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.passportAccountLoginHandlerProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideAccountManagerPushSubscriberProvider);
      // Takes two notifications sources: provideNotificationsManagerProvider from the main store
      // module and notificationsManagerProvider from the library's NotificationsManager factory;
      // they are different providers and must not be swapped.
      this.identityConfirmationScreenViewModelProvider = IdentityConfirmationScreenViewModel_Factory.create(keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideMainStoreProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideServicesAutoupdaterProvider, keyComponentImpl.provideNotificationsManagerProvider, hapticFeedbackProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.provideRatingsManagerProvider, clipboardProvider, keyComponentImpl.provideSupportInfoGeneratorProvider, keyComponentImpl.serviceMessageProcessorProvider, keyComponentImpl.passportManagerProvider, keyComponentImpl.provideTimerProvider, CommonModule_ProvideClockFactory.create(), passportLoginExecutorProvider, keyComponentImpl.providePicturesEnabledProvider, keyComponentImpl.notificationsManagerProvider, keyComponentImpl.provideTrackPayloadPollerProvider);
      this.identityConfirmationScreenViewModelFactoryProvider = IdentityConfirmationScreenViewModel_Factory_Impl.createFactoryProvider(identityConfirmationScreenViewModelProvider);
      this.passportIdentityConfirmationScreenViewModelProvider = PassportIdentityConfirmationScreenViewModel_Factory.create(keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideMainStoreProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideNotificationsManagerProvider, hapticFeedbackProvider, keyComponentImpl.provideMetricaReporterProvider, CommonModule_ProvideClockFactory.create(), keyComponentImpl.providePicturesEnabledProvider, keyComponentImpl.provideTrackPayloadPollerProvider);
      this.passportIdentityConfirmationScreenViewModelFactoryProvider = PassportIdentityConfirmationScreenViewModel_Factory_Impl.createFactoryProvider(passportIdentityConfirmationScreenViewModelProvider);
      // Unlike the Factory-based entries, this view model is cached, so
      // getIdentityVerificationAwareScreenViewModel returns the same instance for this component.
      this.identityVerificationAwareScreenViewModelProvider = DoubleCheck.provider(IdentityVerificationAwareScreenViewModel_Factory.create(keyComponentImpl.provideSupportInfoGeneratorProvider, clipboardProvider, keyComponentImpl.provideDataProtectionManagerProvider, keyComponentImpl.biometryProvider, keyComponentImpl.provideMetricaReporterProvider));
      // The landing view model pulls in the migrator, backup prompt, accounts enricher, ratings
      // manager, track-payload poller and backup manager, all root-scoped singletons, so it sees
      // the same state as the rest of the app.
      this.landingScreenViewModelProvider = LandingScreenViewModel_Factory.create(keyComponentImpl.contextProvider, keyComponentImpl.provideMainStoreProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideServicesAutoupdaterProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideActiveAuthorizationRequestsMonitorProvider, keyComponentImpl.migratorProvider, keyComponentImpl.provideSettingsProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.backupPromptProvider, CommonModule_ProvideClockFactory.create(), keyComponentImpl.provideAccountsEnricherProvider, keyComponentImpl.provideRatingsManagerProvider, keyComponentImpl.provideTrackPayloadPollerProvider, keyComponentImpl.provideBackupManagerProvider);
      this.landingScreenViewModelFactoryProvider = LandingScreenViewModel_Factory_Impl.createFactoryProvider(landingScreenViewModelProvider);
      this.magicLoginScreenViewModelProvider = MagicLoginScreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.provideNetworkClientProvider, keyComponentImpl.provideOnDemandOtpGeneratorFactoryProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideMetricaReporterProvider, hapticFeedbackProvider, keyComponentImpl.providePassportTrackIdAuthImplementationProvider, keyComponentImpl.passportEnvironmentProvider, passportLoginExecutorProvider);
      this.magicLoginScreenViewModelFactoryProvider = MagicLoginScreenViewModel_Factory_Impl.createFactoryProvider(magicLoginScreenViewModelProvider);
      // The migration prompt, migration and onboarding view models are cached for this component
      // rather than made through assisted factories, so repeated getter calls return one instance
      // each.
      this.migrationPromptScreenViewModelProvider = DoubleCheck.provider(MigrationPromptScreenViewModel_Factory.create(keyComponentImpl.navigatorProvider, keyComponentImpl.migratorProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.biometryProvider));
      this.migrationScreenViewModelProvider = DoubleCheck.provider(MigrationScreenViewModel_Factory.create(keyComponentImpl.contextProvider, keyComponentImpl.migratorProvider, keyComponentImpl.biometryProvider, keyComponentImpl.provideBotchedAccountsTransformerProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.backupPromptProvider, keyComponentImpl.provideDataProtectionManagerProvider));
      this.onboardingScreenViewModelProvider = DoubleCheck.provider(OnboardingScreenViewModel_Factory.create(keyComponentImpl.migratorProvider, keyComponentImpl.provideSettingsProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.biometryProvider));
      this.passwordCheckScreenViewModelProvider = PasswordCheckScreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.provideBackupManagerProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.passwordCheckScreenViewModelFactoryProvider = PasswordCheckScreenViewModel_Factory_Impl.createFactoryProvider(passwordCheckScreenViewModelProvider);
      this.passwordCreationScreenViewModelProvider = PasswordCreationScreenViewModel_Factory.create(keyComponentImpl.provideBackupManagerProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideResourcesProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.passwordCreationScreenViewModelFactoryProvider = PasswordCreationScreenViewModel_Factory_Impl.createFactoryProvider(passwordCreationScreenViewModelProvider);
      this.picturesSubscreenViewModelProvider = PicturesSubscreenViewModel_Factory.create(keyComponentImpl.contextProvider, keyComponentImpl.provideMainStoreProvider, keyComponentImpl.providePicturesLoginUiItemTransformerProvider, PicturesModule_ProvideLoginInformationScreenUiItemTransformerFactory.create(), PicturesModule_ProvideLocationUiTransformerFactory.create(), keyComponentImpl.providePassportTrackIdAuthImplementationProvider, keyComponentImpl.passportEnvironmentProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.provideAccountManagerPushSubscriberProvider, keyComponentImpl.notificationsManagerProvider, keyComponentImpl.passportManagerProvider, passportLoginExecutorProvider, keyComponentImpl.provideTrackPayloadPollerProvider, keyComponentImpl.pictureIdToBitmapTransformerProvider, CommonModule_ProvideClockFactory.create(), keyComponentImpl.provideTimerProvider);
      this.picturesSubscreenViewModelFactoryProvider = PicturesSubscreenViewModel_Factory_Impl.createFactoryProvider(picturesSubscreenViewModelProvider);
      // Shares securityCoordinatorProvider with the password screens, so a protection type chosen
      // here is coordinated through the same object those screens use.
      this.protectionTypeSelectionScreenViewModelProvider = DoubleCheck.provider(ProtectionTypeSelectionScreenViewModel_Factory.create(keyComponentImpl.navigatorProvider, keyComponentImpl.biometryProvider, keyComponentImpl.provideDataProtectionManagerProvider, securityCoordinatorProvider));
      this.qrLoginSubscreenViewModelProvider = QrLoginSubscreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.passportManagerProvider, passportLoginExecutorProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.qrLoginSubscreenViewModelFactoryProvider = QrLoginSubscreenViewModel_Factory_Impl.createFactoryProvider(qrLoginSubscreenViewModelProvider);
      this.qrReaderScreenViewModelProvider = QrReaderScreenViewModel_Factory.create(keyComponentImpl.contextProvider, keyComponentImpl.provideProcessCameraProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideMetricaReporterProvider);
      this.qrReaderScreenViewModelFactoryProvider = QrReaderScreenViewModel_Factory_Impl.createFactoryProvider(qrReaderScreenViewModelProvider);
      // createNullable lets a null theme function through without throwing, unlike
      // InstanceFactory.create; this must be assigned before themeViewModelProvider, which
      // captures it.
      this.themeProvider = InstanceFactory.createNullable(themeFunction);
      // Not cached: each settings view model that asks for a ThemeViewModel gets one from this
      // factory on that request.
      this.themeViewModelProvider = ThemeViewModel_Factory.create(keyComponentImpl.provideSettingsProvider, keyComponentImpl.provideMetricaReporterProvider, themeProvider);
      this.settingsScreenViewModelProvider = SettingsScreenViewModel_Factory.create(keyComponentImpl.contextProvider, themeViewModelProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideMainStoreProvider, keyComponentImpl.configProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideResourcesProvider, clipboardProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.provideDataProtectionManagerProvider, keyComponentImpl.biometryProvider, securityCoordinatorProvider, keyComponentImpl.provideSettingsProvider, keyComponentImpl.provideSupportInfoGeneratorProvider, keyComponentImpl.provideBackupManagerProvider);
      this.settingsScreenViewModelFactoryProvider = SettingsScreenViewModel_Factory_Impl.createFactoryProvider(settingsScreenViewModelProvider);
      // The TOTP view model gets the root-scoped ExecutionResultsReceiver, the same object
      // returned by getExecutionResultsReceiver here and through the root's provider.
      this.totpSubscreenViewModelProvider = TotpSubscreenViewModel_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.provideTotpGeneratorFactoryProvider, clipboardProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.executionResultsReceiverProvider);
      this.totpSubscreenViewModelFactoryProvider = TotpSubscreenViewModel_Factory_Impl.createFactoryProvider(totpSubscreenViewModelProvider);
    }

    @Override
    public CheckMasterPasswordScreenViewModel getCheckMasterPasswordScreenViewModel() {
      // A new view model on every call, but its coordinator is the component-wide one, so it
      // shares password-flow state with the set and confirm screens.
      return new CheckMasterPasswordScreenViewModel((DataProtectionManager) keyComponentImpl.provideDataProtectionManagerProvider.get(), (ISecurityCoordinator) securityCoordinatorProvider.get());
    }

    @Override
    public ConfirmMasterPasswordScreenViewModel.Factory getConfirmMasterPasswordScreenViewModel(
        ) {
      // The provider returns the assisted factory from createFactoryProvider; the cast only
      // recovers its interface type from the raw provider.
      return (ConfirmMasterPasswordScreenViewModel.Factory) confirmMasterPasswordScreenViewModelFactoryProvider.get();
    }

    @Override
    public ExecutionResultsReceiver getExecutionResultsReceiver() {
      // The receiver is cached on the root, so every view-model component built from the same root
      // returns the same instance.
      return (ExecutionResultsReceiver) keyComponentImpl.executionResultsReceiverProvider.get();
    }

    @Override
    public SetMasterPasswordScreenViewModel getSetMasterPasswordScreenViewModel() {
      // Fresh view model per call, sharing the cached coordinator with the other password screens
      // of this component.
      return new SetMasterPasswordScreenViewModel((ISecurityCoordinator) securityCoordinatorProvider.get());
    }

    @Override
    public DirectLinkMonitor getDirectLinkMonitor() {
      return (DirectLinkMonitor) directLinkMonitorProvider.get();
    }

    @Override
    public ExperimentsScreenViewModel getExperimentsScreenViewModel() {
      // Builds a new flag repository, with new data stores behind it, for each call; the cast
      // requires the module to return FlagRepositoryImpl.
      return new ExperimentsScreenViewModel((FlagRepositoryImpl) keyComponentImpl.flagRepository());
    }

    @Override
    public AccountSelectionScreenViewModel.Factory getAccountSelectionScreenViewModel() {
      return (AccountSelectionScreenViewModel.Factory) accountSelectionScreenViewModelFactoryProvider.get();
    }

    @Override
    public AccountDetailsSheetViewModel.Factory getAccountDetailsSheetViewModel() {
      return (AccountDetailsSheetViewModel.Factory) accountDetailsSheetViewModelFactoryProvider.get();
    }

    @Override
    public ThemeViewModel getThemeViewModel() {
      // Uses the raw theme function stored in the constructor and builds fresh settings and a
      // fresh reporter per call, so it is separate from the ThemeViewModel instances the settings
      // screen gets through themeViewModelProvider.
      return new ThemeViewModel(keyComponentImpl.settings(), (MetricaReporter) keyComponentImpl.iMetricaReporter(), themeProvider2);
    }

    @Override
    public PasswordCreationScreenViewModel.Factory getPasswordCreationScreenViewModel() {
      return (PasswordCreationScreenViewModel.Factory) passwordCreationScreenViewModelFactoryProvider.get();
    }

    @Override
    public PasswordCheckScreenViewModel.Factory getPasswordCheckScreenViewModel() {
      return (PasswordCheckScreenViewModel.Factory) passwordCheckScreenViewModelFactoryProvider.get();
    }

    @Override
    public ManageAccountsScreenViewModel getManageAccountsScreenViewModel() {
      // Built directly on each call: store, navigator, autoupdater and notifications manager come
      // from the root's cached providers, while resources, reporter, haptics, executor and
      // settings are made fresh for this view model.
      return new ManageAccountsScreenViewModel((MainStore) keyComponentImpl.provideMainStoreProvider.get(), (Navigator) keyComponentImpl.navigatorProvider.get(), (ServicesAutoupdater) keyComponentImpl.provideServicesAutoupdaterProvider.get(), (NotificationsManager) keyComponentImpl.provideNotificationsManagerProvider.get(), keyComponentImpl.resources(), (MetricaReporter) keyComponentImpl.iMetricaReporter(), hapticFeedback(), passportLoginExecutor(), keyComponentImpl.settings());
    }

    @Override
    public ManualAddAccountScreenViewModel getManualAddAccountScreenViewModel() {
      // The clock comes straight from the static provideClock method rather than a provider, since
      // the view model is constructed here rather than through a factory.
      return new ManualAddAccountScreenViewModel((MainStore) keyComponentImpl.provideMainStoreProvider.get(), keyComponentImpl.resources(), (Navigator) keyComponentImpl.navigatorProvider.get(), (ServicesAutoupdater) keyComponentImpl.provideServicesAutoupdaterProvider.get(), (NotificationsManager) keyComponentImpl.provideNotificationsManagerProvider.get(), hapticFeedback(), (MetricaReporter) keyComponentImpl.iMetricaReporter(), CommonModule_ProvideClockFactory.provideClock());
    }

    @Override
    public AccountCreationPathSelectionScreenViewModel getAccountCreationPathSelectionScreenViewModel(
        ) {
      // Receives the root's raw context field rather than contextProvider; both refer to the same
      // context object passed to the root builder.
      return new AccountCreationPathSelectionScreenViewModel(keyComponentImpl.context, (Navigator) keyComponentImpl.navigatorProvider.get(), (MetricaReporter) keyComponentImpl.iMetricaReporter());
    }

    @Override
    public AddAccountByLinkScreenViewModel.Factory getAddAccountByLinkScreenViewModel() {
      return (AddAccountByLinkScreenViewModel.Factory) addAccountByLinkScreenViewModelFactoryProvider.get();
    }

    @Override
    public BackupPromptScreenViewModel.Factory getBackupPromptScreenViewModel() {
      return (BackupPromptScreenViewModel.Factory) backupPromptScreenViewModelFactoryProvider.get();
    }

    @Override
    public BackupRestorationFailedScreenViewModel.Factory getBackupRestorationFailedScreenViewModel(
        ) {
      return (BackupRestorationFailedScreenViewModel.Factory) backupRestorationFailedScreenViewModelFactoryProvider.get();
    }

    @Override
    public CheckCodeScreenViewModel.Factory getCheckCodeScreenViewModel() {
      return (CheckCodeScreenViewModel.Factory) checkCodeScreenViewModelFactoryProvider.get();
    }

    @Override
    public EditRfcAccountScreenViewModel.Factory getEditRfcAccountScreenViewModel() {
      return (EditRfcAccountScreenViewModel.Factory) editRfcAccountScreenViewModelFactoryProvider.get();
    }

    @Override
    public EnterPhoneNumberScreenViewModel.Factory getEnterPhoneNumberScreenViewModel() {
      return (EnterPhoneNumberScreenViewModel.Factory) enterPhoneNumberScreenViewModelFactoryProvider.get();
    }

    @Override
    public HotpSubscreenViewModel.Factory getHotpSubscreenViewModel() {
      return (HotpSubscreenViewModel.Factory) hotpSubscreenViewModelFactoryProvider.get();
    }

    @Override
    public QrLoginSubscreenViewModel.Factory getQrLoginSubscreenViewModel() {
      return (QrLoginSubscreenViewModel.Factory) qrLoginSubscreenViewModelFactoryProvider.get();
    }

    @Override
    public IdentityVerificationAwareScreenViewModel getIdentityVerificationAwareScreenViewModel() {
      // Cached for this component, so repeated calls return the same view model instead of
      // building one per call.
      return (IdentityVerificationAwareScreenViewModel) identityVerificationAwareScreenViewModelProvider.get();
    }

    @Override
    public IdentityConfirmationScreenViewModel.Factory getIdentityConfirmationScreenViewModel() {
      return (IdentityConfirmationScreenViewModel.Factory) identityConfirmationScreenViewModelFactoryProvider.get();
    }

    @Override
    public PassportIdentityConfirmationScreenViewModel.Factory getPassportIdentityConfirmationScreenViewModel(
        ) {
      return (PassportIdentityConfirmationScreenViewModel.Factory) passportIdentityConfirmationScreenViewModelFactoryProvider.get();
    }

    @Override
    public LandingScreenViewModel.Factory getLandingScreenViewModel() {
      return (LandingScreenViewModel.Factory) landingScreenViewModelFactoryProvider.get();
    }

    @Override
    public MagicLoginScreenViewModel.Factory getMagicLoginScreenViewModel() {
      return (MagicLoginScreenViewModel.Factory) magicLoginScreenViewModelFactoryProvider.get();
    }

    @Override
    public MigrationPromptScreenViewModel getMigrationPromptScreenViewModel() {
      return (MigrationPromptScreenViewModel) migrationPromptScreenViewModelProvider.get();
    }

    @Override
    public MigrationScreenViewModel getMigrationScreenViewModel() {
      return (MigrationScreenViewModel) migrationScreenViewModelProvider.get();
    }

    @Override
    public NavigationPathProvider getNavigationPathProvider() {
      // Delegates to the root's cached provider, so this, the root's own getter and the activity
      // component's getter return one shared instance.
      return (NavigationPathProvider) keyComponentImpl.navigationPathProvider.get();
    }

    @Override
    public OnboardingScreenViewModel getOnboardingScreenViewModel() {
      return (OnboardingScreenViewModel) onboardingScreenViewModelProvider.get();
    }

    @Override
    public PicturesSubscreenViewModel.Factory getPicturesSubscreenViewModel() {
      return (PicturesSubscreenViewModel.Factory) picturesSubscreenViewModelFactoryProvider.get();
    }

    @Override
    public ProtectionTypeSelectionScreenViewModel getProtectionTypeSelectionScreenViewModel() {
      return (ProtectionTypeSelectionScreenViewModel) protectionTypeSelectionScreenViewModelProvider.get();
    }

    @Override
    public QrReaderScreenViewModel.Factory getQrReaderScreenViewModel() {
      return (QrReaderScreenViewModel.Factory) qrReaderScreenViewModelFactoryProvider.get();
    }

    @Override
    public SettingsScreenViewModel.Factory getSettingsScreenViewModel() {
      return (SettingsScreenViewModel.Factory) settingsScreenViewModelFactoryProvider.get();
    }

    @Override
    public TotpSubscreenViewModel.Factory getTotpSubscreenViewModel() {
      return (TotpSubscreenViewModel.Factory) totpSubscreenViewModelFactoryProvider.get();
    }
  }

  // The root component. Its final fields are the builder inputs that private helper methods need;
  // the Provider fields are filled by initialize and initialize2 and are read directly by the
  // child component classes.
  public static final class KeyComponentImpl implements KeyComponent {
    private final PassportAccountsProviderOwner passportAccountsProviderOwner;

    private final KPassportEnvironment passportEnvironment;

    /**
     * Reference to this root passed to child builders and factories so they can reach its provider
     * fields.
     */
    private final KeyComponentImpl keyComponentImpl = this;

    private final Context context;

    private final MetricaOwner metricaOwner;

    /**
     * Returned unchanged by getConfig and by the activity component's getAppConfig, and wrapped in
     * configProvider for factories.
     */
    private final YandexKeyConfig config;

    /**
     * Provider fields are package-visible to the nested child classes; those wrapped in
     * DoubleCheck give one object per root, the rest go back to their factory on every get().
     */
    private Provider accountManagerAccountsProvider;

    private Provider authorizationRequestNotificationConstructorProvider;

    private Provider backupCoordinatorProvider;

    private Provider backupPromptProvider;

    private Provider biometryProvider;

    private Provider configProvider;

    private Provider contextProvider;

    private Provider dbKeyProvider;

    private Provider eventLoggerProvider;

    private Provider executionResultsReceiverProvider;

    /**
     * Root-level haptics provider used by the backup coordinator, migrator and the activity
     * component's account-add QR processor; the view-model component has its own separate one.
     */
    private Provider hapticFeedbackProvider;

    private Provider intentBuilderOwnerProvider;

    private Provider metricaOwnerProvider;

    private Provider migratorProvider;

    private Provider navigationPathProvider;

    private Provider navigatorProvider;

    private Provider notificationBuilderProvider;

    private Provider notificationChannelBuilderProvider;

    private Provider notificationGroupBuilderProvider;

    private Provider notificationPictureBuilderProvider;

    /**
     * Provider for the library's notifications manager, which builds and presents notifications;
     * different from provideNotificationsManagerProvider, which comes from the main store module.
     */
    private Provider notificationsManagerProvider;

    private Provider notificationsPresenterProvider;

    private Provider oldDataFetcherProvider;

    private Provider oldDatabaseProvider;

    private Provider passportAccountLoginHandlerProvider;

    private Provider passportAccountsProviderOwnerProvider;

    private Provider passportEnvironmentProvider;

    private Provider passportManagerProvider;

    private Provider passportPushSubscriberOwnerProvider;

    private Provider passportTrackIdAuthImplementationOwnerProvider;

    private Provider passportTrackPayloadProviderOwnerProvider;

    private Provider pictureIdToBitmapTransformerProvider;

    private Provider provideAccountManagerPushSubscriberProvider;

    private Provider provideAccountsEnricherProvider;

    private Provider provideAccountsFileSystemDataSourceProvider;

    private Provider provideAccountsPathProvider;

    private Provider provideAccountsRepositoryProvider;

    private Provider provideActiveAuthorizationRequestsMonitorProvider;

    private Provider provideAppRatingsDetailsContainerProvider;

    private Provider provideAuthenticationInviteParserProvider;

    private Provider provideAuthorizationRequestParserProvider;

    private Provider provideAuthorizationRequestRegistrarProvider;

    private Provider provideAuthorizationRequestsDataSourceProvider;

    /**
     * Supplies the device density provider built from resources; provideAvatarDensityProvider2
     * derives the density value from it.
     */
    private Provider provideAvatarDensityProvider;

    private Provider provideAvatarDensityProvider2;

    private Provider provideBackupBuilderProvider;

    private Provider provideBackupEncoderFactoryProvider;

    private Provider provideBackupEncoderProvider;

    private Provider provideBackupManagerProvider;

    private Provider provideBackupPathProvider;

    private Provider provideBiometricManagerProvider;

    private Provider provideBotchedAccountsTransformerProvider;

    private Provider provideCheckBackupPasswordSettingsContainerProvider;

    private Provider provideClipboardManagerProvider;

    private Provider provideCounterTickerBuilderProvider;

    private Provider provideDataProtectionDataSourceProvider;

    private Provider provideDataProtectionManagerProvider;

    private Provider provideExperimentsCurrentSessionDataStoreProvider;

    private Provider provideExperimentsDataStoreProvider;

    private Provider provideExperimentsOverridesDataStoreProvider;

    private Provider provideFlagRepositoryProvider;

    private Provider provideGeneralPassportFilterProvider;

    private Provider provideHostProvider;

    private Provider provideHotpGeneratorFactoryProvider;

    private Provider provideIntentBuilderProvider;

    private Provider provideKeyguardManagerProvider;

    private Provider provideMainScopeProvider;

    private Provider provideMainStoreProvider;

    private Provider provideMetricaProvider;

    private Provider provideMetricaReporterProvider;

    private Provider provideNetworkClientProvider;

    private Provider provideNotificationManagerCompatProvider;

    private Provider provideNotificationsManagerProvider;

    private Provider provideOnDemandOtpGeneratorFactoryProvider;

    private Provider providePassportAccountsProvider;

    private Provider providePassportPushSubscriberProvider;

    private Provider providePassportTrackIdAuthImplementationProvider;

    private Provider providePassportTrackPayloadProvider;

    private Provider providePasswordValidatorProvider;

    private Provider providePictureIdToUriTransformerProvider;

    private Provider providePicturesEnabledProvider;

    private Provider providePicturesLoginUiItemTransformerProvider;

    private Provider providePicturesSupportedPassportFilterProvider;

    private Provider providePicturesUiItemTransformerProvider;

    private Provider providePollingEnabledProvider;

    private Provider providePreferencesProvider;

    private Provider provideProcessCameraProvider;

    private Provider providePushServiceHandlerProvider;

    private Provider providePushServiceScopeProvider;

    private Provider providePushSubscriptionObserverProvider;

    private Provider provideRatingsManagerProvider;

    private Provider provideRemoteAppSettingsContainerProvider;

    private Provider provideRemoteAppSettingsProvider;

    private Provider provideResourcesProvider;

    private Provider provideSecretsSecureStorageDataSourceProvider;

    private Provider provideServicesAutoupdaterProvider;

    private Provider provideServicesFileSystemDataSourceProvider;

    private Provider provideServicesNetworkDataSourceProvider;

    /**
     * Services storage path from the services module;
     * provideAuthorizationRequestsServicesPathProvider is a separate path from the
     * authorization-requests module, and each data source uses its own.
     */
    private Provider provideServicesPathProvider;

    private Provider provideAuthorizationRequestsServicesPathProvider;

    private Provider provideServicesRepositoryProvider;

    private Provider provideSettingsProvider;

    private Provider provideSharedPreferencesProvider;

    private Provider provideSupportInfoGeneratorProvider;

    private Provider provideTimerProvider;

    private Provider provideTotpGeneratorFactoryProvider;

    private Provider provideTrackPayloadFetcherProvider;

    private Provider provideTrackPayloadPollerProvider;

    private Provider provideTrackPayloadScopeProvider;

    private Provider provideUseCaseProvider;

    private Provider provideVaultProvider;

    /**
     * Supplies a device-id provider object for the network client, while
     * providesDeviceIdValueProvider supplies the id value itself to the support info generator;
     * the uuid pair follows the same split.
     */
    private Provider providesDeviceIdProvider;

    private Provider providesDeviceIdValueProvider;

    private Provider providesPackageNameProvider;

    private Provider providesUuidProvider;

    private Provider providesUuidValueProvider;

    private Provider serviceMessageProcessorProvider;

    private Provider shortcutSupportManagerProvider;

    private Provider themeSupportImplProvider;

    private Provider timeZoneDetailsProvider;

    private Provider trackPayloadProviderAdapterProvider;

    private Provider yandexKeyOpenerProvider;

    /**
     * Saves the inputs that helper methods read, then runs both initialize passes in order.
     */
    private KeyComponentImpl(SecurityModule securityModule, Context context,
        KPassportEnvironment passportEnvironment,
        PassportAccountsProviderOwner passportAccountsProviderOwner,
        PassportTrackIdAuthImplementationOwner passportTrackIdAuthImplementationOwner,
        PassportTrackPayloadProviderOwner passportTrackPayloadProviderOwner,
        PassportPushSubscriberOwner passportPushSubscriberOwner, MetricaOwner metricaOwner,
        IntentBuilderOwner intentBuilderOwner, YandexKeyConfig config) {
      this.passportAccountsProviderOwner = passportAccountsProviderOwner;
      this.passportEnvironment = passportEnvironment;
      this.context = context;
      this.metricaOwner = metricaOwner;
      this.config = config;
      // initialize2 reads fields assigned by initialize (for example provideSettingsProvider,
      // passportManagerProvider, hapticFeedbackProvider and provideMainStoreProvider), so swapping
      // these two calls would hand null providers to its factories.
      initialize(securityModule, context, passportEnvironment, passportAccountsProviderOwner, passportTrackIdAuthImplementationOwner, passportTrackPayloadProviderOwner, passportPushSubscriberOwner, metricaOwner, intentBuilderOwner, config);
      initialize2(securityModule, context, passportEnvironment, passportAccountsProviderOwner, passportTrackIdAuthImplementationOwner, passportTrackPayloadProviderOwner, passportPushSubscriberOwner, metricaOwner, intentBuilderOwner, config);
    }

    /**
     * Calls settings() twice, once for each of two parameters, so it receives two separately
     * obtained Settings objects, both over the same cached preferences; it also builds fresh state
     * providers and a fresh accounts repository.
     */
    private AppStatusReportGenerator appStatusReportGenerator() {
      return MetricaModule_ProvidesAppStatusReportGeneratorFactory.providesAppStatusReportGenerator(keyProtectionTypeProvider(), keyOldDatabaseExistenceProvider(), settings(), settings(), fileSystemStoredAccountsStateProvider(), secretsStoredAccountsStateProvider(), iAccountsRepository());
    }

    /**
     * A new reporter each call with a new event logger, a new report generator, the module's
     * serializer, settings and a uuid provider; the activity component's getAppStatusReporter
     * relies on this.
     */
    private AppStatusReporter appStatusReporter() {
      return MetricaModule_ProvideAppStatusReporterFactory.provideAppStatusReporter(eventLogger(), appStatusReportGenerator(), MetricaModule_ProvidesAppStatusReportSerializerFactory.providesAppStatusReportSerializer(), settings(), uuidProvider());
    }

    /**
     * Builds a DbKeyProvider directly each call from the context, the cached migrator shared
     * preferences and the scrypt implementation; the field of the same name is the provider-based
     * equivalent used by oldDataFetcherFactory.
     */
    private DbKeyProvider dbKeyProvider() {
      return new DbKeyProvider(context, (SharedPreferences) provideSharedPreferencesProvider.get(), MigratorModule_ProvideScryptFactory.provideScrypt());
    }

    private DeviceDensity deviceDensity() {
      return CommonModule_ProvideAvatarDensityFactory.provideAvatarDensity(iDeviceDensityProvider());
    }

    /**
     * Each call wraps a freshly obtained Metrica from the owner, so loggers are not shared between
     * callers.
     */
    private EventLogger eventLogger() {
      return new EventLogger(metrica());
    }

    /**
     * Combines the clock, the cached network client and the main experiments data store; used only
     * by getExperimentsManager.
     */
    private ExperimentsRepository experimentsRepository() {
      return ExperimentsModule_ProvideExperimentsRepositoryFactory.provideExperimentsRepository(CommonModule_ProvideClockFactory.provideClock(), (NetworkService) provideNetworkClientProvider.get(), namedExperimentsDataStore());
    }

    private FileSystemStoredAccountsStateProvider fileSystemStoredAccountsStateProvider() {
      return MetricaModule_ProvideFileSystemStoredAccountsStateProviderFactory.provideFileSystemStoredAccountsStateProvider((IAccountsFileSystemDataSource) provideAccountsFileSystemDataSourceProvider.get());
    }

    /**
     * Builds three data stores (main with clock, overrides and current session) and an event
     * logger, then combines them; every caller of this method gets its own repository and stores.
     */
    private FlagRepository flagRepository() {
      return ExperimentsModule_ProvideFlagRepositoryFactory.provideFlagRepository(namedExperimentsDataStore(), namedExperimentsDataStore2(), namedExperimentsDataStore3(), eventLogger());
    }

    /**
     * Derived from the passport environment alone; getPassportFilter in the activity component
     * returns the result of this method.
     */
    private PassportFilter generalPassportFilterPassportFilter() {
      return PassportConfigurationModule_ProvideGeneralPassportFilterFactory.provideGeneralPassportFilter(passportEnvironment);
    }

    /**
     * A new repository per call, but over the root's cached file-system and secure-storage data
     * sources, so all repositories see the same stored accounts.
     */
    private IAccountsRepository iAccountsRepository() {
      return AccountsModule_ProvideAccountsRepositoryFactory.provideAccountsRepository((IAccountsFileSystemDataSource) provideAccountsFileSystemDataSourceProvider.get(), (ISecretsSecureStorageDataSource) provideSecretsSecureStorageDataSourceProvider.get(), iMetricaReporter());
    }

    /**
     * Reads resources from the context each call; deviceDensity feeds its result to the avatar
     * density module method.
     */
    private IDeviceDensityProvider iDeviceDensityProvider() {
      return CommonModule_ProvideAvatarDensityProviderFactory.provideAvatarDensityProvider(resources());
    }

    private IHostProvider iHostProvider() {
      return NetworkModule_ProvideHostProviderFactory.provideHostProvider(passportEnvironment);
    }

    /**
     * Each call builds a fresh event logger and wraps it, so callers holding a reporter do not
     * share one instance.
     */
    private IMetricaReporter iMetricaReporter() {
      return MetricaModule_ProvideMetricaReporterFactory.provideMetricaReporter(eventLogger());
    }

    private KeyOldDatabaseExistenceProvider keyOldDatabaseExistenceProvider() {
      return new KeyOldDatabaseExistenceProvider(oldDataFetcher());
    }

    /**
     * Wraps the root's cached Biometry, so the reported protection type reflects the same biometry
     * object the security flows use.
     */
    private KeyProtectionTypeProvider keyProtectionTypeProvider() {
      return new KeyProtectionTypeProvider((Biometry) biometryProvider.get());
    }

    /**
     * Asks the module for a Metrica from the owner on each call; nothing here caches it.
     */
    private Metrica metrica() {
      return MetricaModule_ProvideMetricaFactory.provideMetrica(metricaOwner);
    }

    /**
     * Main experiments store, the only one of the three that takes the clock.
     */
    private ExperimentsDataStore namedExperimentsDataStore() {
      return ExperimentsModule_ProvideExperimentsDataStoreFactory.provideExperimentsDataStore(context, CommonModule_ProvideClockFactory.provideClock());
    }

    private ExperimentsDataStore namedExperimentsDataStore2() {
      return ExperimentsModule_ProvideExperimentsOverridesDataStoreFactory.provideExperimentsOverridesDataStore(context);
    }

    private ExperimentsDataStore namedExperimentsDataStore3() {
      return ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory.provideExperimentsCurrentSessionDataStore(context);
    }

    /**
     * DoubleCheck.lazy defers creating the old database until the fetcher first needs it, then
     * keeps that one; each call of this method makes a new Lazy, so two fetchers never share a
     * database object.
     */
    private OldDataFetcher oldDataFetcher() {
      return new OldDataFetcher(context, MigratorModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher(), (SharedPreferences) provideSharedPreferencesProvider.get(), DoubleCheck.lazy(oldDatabaseProvider), (PassportManager) passportManagerProvider.get(), dbKeyProvider());
    }

    private PictureIdToUriTransformer pictureIdToUriTransformer() {
      return PicturesModule_ProvidePictureIdToUriTransformerFactory.providePictureIdToUriTransformer(deviceDensity(), iHostProvider());
    }

    /**
     * Resources from the context, obtained fresh on every call.
     */
    private Resources resources() {
      return CommonModule_ProvideResourcesFactory.provideResources(context);
    }

    private SecretsStoredAccountsStateProvider secretsStoredAccountsStateProvider() {
      return MetricaModule_ProvideSecretsStoredAccountsStateProviderFactory.provideSecretsStoredAccountsStateProvider((ISecretsSecureStorageDataSource) provideSecretsSecureStorageDataSourceProvider.get());
    }

    /**
     * Built over the cached preferences provider, so every Settings instance reads and writes the
     * same SharedPreferences.
     */
    private Settings settings() {
      return StorageModule_ProvideSettingsFactory.provideSettings((SharedPreferences) providePreferencesProvider.get());
    }

    /**
     * Combines a fresh accounts repository, the cached secure storage and a reporter; the activity
     * component's getStaleSecretsCleaner returns the result of this call.
     */
    private StaleSecretsCleaner staleSecretsCleaner() {
      return StorageModule_ProvideStaleSecretsCleanerFactory.provideStaleSecretsCleaner(iAccountsRepository(), (ISecretsSecureStorageDataSource) provideSecretsSecureStorageDataSourceProvider.get(), iMetricaReporter());
    }

    private UuidProvider uuidProvider() {
      // Uuid provider from a freshly obtained Metrica; used by the app status reporter.
      return MetricaModule_ProvidesUuidProviderFactory.providesUuidProvider(metrica());
    }

    // Some factories are kept in typed locals because the generated create() methods take them by their concrete type.
    private void initialize(final SecurityModule securityModule, final Context context,
        final KPassportEnvironment passportEnvironment,
        final PassportAccountsProviderOwner passportAccountsProviderOwner,
        PassportTrackIdAuthImplementationOwner passportTrackIdAuthImplementationOwner,
        PassportTrackPayloadProviderOwner passportTrackPayloadProviderOwner,
        PassportPushSubscriberOwner passportPushSubscriberOwner, final MetricaOwner metricaOwner,
        IntentBuilderOwner intentBuilderOwner, final YandexKeyConfig config) {
      // Assigned first because most later factories take the context provider;
      // InstanceFactory.create throws if the context is null, which build has already ruled out.
      this.contextProvider = InstanceFactory.create(context);
      this.provideAccountsPathProvider = AccountsModule_ProvideAccountsPathFactory.create(contextProvider);
      this.metricaOwnerProvider = InstanceFactory.create(metricaOwner);
      // Metrica, event logger and reporter are chained through plain factories, none cached, so
      // each reporter request goes back through the chain to the owner.
      this.provideMetricaProvider = MetricaModule_ProvideMetricaFactory.create(metricaOwnerProvider);
      this.eventLoggerProvider = EventLogger_Factory.create(provideMetricaProvider);
      this.provideMetricaReporterProvider = MetricaModule_ProvideMetricaReporterFactory.create(eventLoggerProvider);
      // Cached so that the main store, notification constructor, app status reports and
      // getAccountsFileSystemDataSource all read one data source instance over the accounts file
      // path.
      this.provideAccountsFileSystemDataSourceProvider = DoubleCheck.provider(AccountsModule_ProvideAccountsFileSystemDataSourceFactory.create(provideAccountsPathProvider, StorageModule_ProvideFileManagerFactory.create(), AccountsModule_ProvideAccountsSerializerFactory.create(), provideMetricaReporterProvider));
      // One path provider per root, shared by the notification builders, the shortcut manager and
      // every getNavigationPathProvider.
      this.navigationPathProvider = DoubleCheck.provider(NavigationPathProvider_Factory.create(NavigationModule_ProvideAppLinkBuilderFactory.create()));
      this.configProvider = InstanceFactory.create(config);
      this.provideAuthorizationRequestParserProvider = DoubleCheck.provider(PushServicesModule_ProvideAuthorizationRequestParserFactory.create());
      this.passportEnvironmentProvider = InstanceFactory.create(passportEnvironment);
      this.provideHostProvider = NetworkModule_ProvideHostProviderFactory.create(passportEnvironmentProvider);
      this.providesUuidProvider = MetricaModule_ProvidesUuidProviderFactory.create(provideMetricaProvider);
      this.providesDeviceIdProvider = MetricaModule_ProvidesDeviceIdProviderFactory.create(provideMetricaProvider);
      MetricaModule_ProvidesPackageNameProviderFactory packageNameProviderFactory = MetricaModule_ProvidesPackageNameProviderFactory.create(contextProvider);
      this.providesPackageNameProvider = packageNameProviderFactory;
      // The network client is cached for the whole root and combines host, uuid, device id and
      // package name; services, backup, experiments, remote settings, support info and track
      // payload fetching all go through it.
      this.provideNetworkClientProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkClientFactory.create(provideHostProvider, providesUuidProvider, providesDeviceIdProvider, packageNameProviderFactory));
      // Preferences are cached once; the settings factory below is not, so each Settings request
      // wraps this same preferences object.
      this.providePreferencesProvider = DoubleCheck.provider(StorageModule_ProvidePreferencesFactory.create(contextProvider));
      this.provideSettingsProvider = StorageModule_ProvideSettingsFactory.create(providePreferencesProvider);
      // The vault is cached and shared by the secrets secure storage data source and the data
      // protection data source, so both read the same protected storage.
      this.provideVaultProvider = DoubleCheck.provider(StorageModule_ProvideVaultFactory.create(contextProvider));
      this.provideSecretsSecureStorageDataSourceProvider = DoubleCheck.provider(AccountsModule_ProvideSecretsSecureStorageDataSourceFactory.create(provideVaultProvider));
      // Not cached; each repository request builds over the cached file-system and secure-storage
      // sources plus a fresh reporter.
      this.provideAccountsRepositoryProvider = AccountsModule_ProvideAccountsRepositoryFactory.create(provideAccountsFileSystemDataSourceProvider, provideSecretsSecureStorageDataSourceProvider, provideMetricaReporterProvider);
      this.provideServicesPathProvider = ServicesModule_ProvideServicesPathFactory.create(contextProvider);
      this.provideServicesFileSystemDataSourceProvider = DoubleCheck.provider(ServicesModule_ProvideServicesFileSystemDataSourceFactory.create(provideServicesPathProvider, StorageModule_ProvideFileManagerFactory.create(), ServicesModule_ProvidesServicesSerializerFactory.create()));
      this.provideResourcesProvider = CommonModule_ProvideResourcesFactory.create(contextProvider);
      CommonModule_ProvideAvatarDensityProviderFactory avatarDensityProviderFactory = CommonModule_ProvideAvatarDensityProviderFactory.create(provideResourcesProvider);
      this.provideAvatarDensityProvider = avatarDensityProviderFactory;
      // Services network data source uses the cached network client and the density provider; the
      // botched-accounts transformer built later also depends on it.
      this.provideServicesNetworkDataSourceProvider = DoubleCheck.provider(ServicesModule_ProvideServicesNetworkDataSourceFactory.create(provideNetworkClientProvider, avatarDensityProviderFactory));
      this.provideServicesRepositoryProvider = ServicesModule_ProvideServicesRepositoryFactory.create(provideServicesFileSystemDataSourceProvider, provideServicesNetworkDataSourceProvider);
      this.provideAuthorizationRequestsServicesPathProvider = AuthorizationRequestsModule_ProvideServicesPathFactory.create(contextProvider);
      this.provideAuthorizationRequestsDataSourceProvider = AuthorizationRequestsModule_ProvideAuthorizationRequestsDataSourceFactory.create(provideAuthorizationRequestsServicesPathProvider, StorageModule_ProvideFileManagerFactory.create(), AuthorizationRequestsModule_ProvideAuthorizationRequestsSerializerFactory.create());
      this.passportAccountsProviderOwnerProvider = InstanceFactory.create(passportAccountsProviderOwner);
      this.providePassportAccountsProvider = DoubleCheck.provider(PassportModule_ProvidePassportAccountsProviderFactory.create(passportAccountsProviderOwnerProvider));
      PassportConfigurationModule_ProvideGeneralPassportFilterFactory generalPassportFilterFactory = PassportConfigurationModule_ProvideGeneralPassportFilterFactory.create(passportEnvironmentProvider);
      this.provideGeneralPassportFilterProvider = generalPassportFilterFactory;
      // Filters the passport accounts through the general passport filter; cached, and used by the
      // main store's use cases and the authorization notification constructor.
      this.accountManagerAccountsProvider = DoubleCheck.provider(AccountManagerAccountsProvider_Factory.create(providePassportAccountsProvider, generalPassportFilterFactory));
      // Gathers the repositories and data sources the store works against; network client,
      // settings, clock, accounts, services, authorization requests, secure storage and
      // account-manager accounts.
      this.provideUseCaseProvider = MainStoreModule_ProvideUseCaseProviderFactory.create(provideNetworkClientProvider, provideSettingsProvider, CommonModule_ProvideClockFactory.create(), provideAccountsRepositoryProvider, provideServicesRepositoryProvider, provideAuthorizationRequestsDataSourceProvider, provideSecretsSecureStorageDataSourceProvider, accountManagerAccountsProvider);
      // The main store is cached, so every view model, processor and getter across all child
      // components of this root works against one MainStore.
      this.provideMainStoreProvider = DoubleCheck.provider(MainStoreModule_ProvideMainStoreFactory.create(MainStoreModule_ProvideMainStoreFactoryFactory.create(), provideUseCaseProvider, CommonModule_ProvideClockFactory.create(), eventLoggerProvider, provideMetricaReporterProvider));
      this.passportPushSubscriberOwnerProvider = InstanceFactory.create(passportPushSubscriberOwner);
      this.providePassportPushSubscriberProvider = DoubleCheck.provider(PassportModule_ProvidePassportPushSubscriberFactory.create(passportPushSubscriberOwnerProvider));
      // The account manager push subscriber combines config, the owner's push subscriber and the
      // environment; cached and shared by the push observer and the login executors.
      this.provideAccountManagerPushSubscriberProvider = DoubleCheck.provider(PushServicesModule_ProvideAccountManagerPushSubscriberFactory.create(configProvider, providePassportPushSubscriberProvider, passportEnvironmentProvider));
      // One main coroutine scope per root, shared by the push observer, accounts enricher and the
      // QR processors.
      this.provideMainScopeProvider = DoubleCheck.provider(CommonModule_ProvideMainScopeFactory.create());
      // Observes push subscriptions against the store and account manager subscriber; both
      // getPushSubscriptionsObserver paths return this cached instance.
      this.providePushSubscriptionObserverProvider = DoubleCheck.provider(PushServicesModule_ProvidePushSubscriptionObserverFactory.create(provideMainStoreProvider, provideAccountManagerPushSubscriberProvider, provideMainScopeProvider, configProvider));
      this.provideAuthorizationRequestRegistrarProvider = DoubleCheck.provider(PushServicesModule_ProvideAuthorizationRequestRegistrarFactory.create(provideMainStoreProvider, provideMetricaReporterProvider));
      this.provideNotificationManagerCompatProvider = DoubleCheck.provider(NotificationsModule_ProvideNotificationManagerCompatFactory.create(contextProvider));
      // The presenter posts through a cached NotificationManagerCompat built from the context.
      this.notificationsPresenterProvider = DoubleCheck.provider(NotificationsPresenter_Factory.create(contextProvider, provideNotificationManagerCompatProvider));
      this.provideAvatarDensityProvider2 = CommonModule_ProvideAvatarDensityFactory.create(provideAvatarDensityProvider);
      PicturesModule_ProvidePictureIdToUriTransformerFactory pictureIdToUriTransformerFactory = PicturesModule_ProvidePictureIdToUriTransformerFactory.create(provideAvatarDensityProvider2, provideHostProvider);
      this.providePictureIdToUriTransformerProvider = pictureIdToUriTransformerFactory;
      // Turns picture ids into bitmaps using the id-to-URI transformer; unscoped, so each consumer
      // gets what the factory builds on request.
      PictureIdToBitmapTransformer_Factory pictureIdToBitmapTransformerFactory = PictureIdToBitmapTransformer_Factory.create(contextProvider, pictureIdToUriTransformerFactory);
      this.pictureIdToBitmapTransformerProvider = pictureIdToBitmapTransformerFactory;
      // Builds authorization request notifications from stored accounts, account-manager accounts
      // and picture bitmaps; cached per root.
      this.authorizationRequestNotificationConstructorProvider = DoubleCheck.provider(AuthorizationRequestNotificationConstructor_Factory.create(contextProvider, provideAccountsFileSystemDataSourceProvider, accountManagerAccountsProvider, provideMetricaReporterProvider, pictureIdToBitmapTransformerFactory));
      this.intentBuilderOwnerProvider = InstanceFactory.create(intentBuilderOwner);
      this.provideIntentBuilderProvider = DoubleCheck.provider(NotificationsModule_ProvideIntentBuilderFactory.create(intentBuilderOwnerProvider));
      // Notification builder needs the intent builder from the owner and the navigation path
      // provider so notifications can open the right screen.
      this.notificationBuilderProvider = DoubleCheck.provider(NotificationBuilder_Factory.create(contextProvider, provideIntentBuilderProvider, navigationPathProvider));
      this.provideExperimentsDataStoreProvider = ExperimentsModule_ProvideExperimentsDataStoreFactory.create(contextProvider, CommonModule_ProvideClockFactory.create());
      this.provideExperimentsOverridesDataStoreProvider = ExperimentsModule_ProvideExperimentsOverridesDataStoreFactory.create(contextProvider);
      ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory currentSessionDataStoreFactory = ExperimentsModule_ProvideExperimentsCurrentSessionDataStoreFactory.create(contextProvider);
      this.provideExperimentsCurrentSessionDataStoreProvider = currentSessionDataStoreFactory;
      // The flag repository provider is not cached; each get() assembles it from the three data
      // store factories and the event logger.
      this.provideFlagRepositoryProvider = ExperimentsModule_ProvideFlagRepositoryFactory.create(provideExperimentsDataStoreProvider, provideExperimentsOverridesDataStoreProvider, currentSessionDataStoreFactory, eventLoggerProvider);
      this.notificationPictureBuilderProvider = DoubleCheck.provider(NotificationPictureBuilder_Factory.create(contextProvider, provideIntentBuilderProvider, navigationPathProvider, PicturesModule_ProvideLocationUiTransformerFactory.create(), provideFlagRepositoryProvider, provideMetricaReporterProvider));
      this.notificationChannelBuilderProvider = DoubleCheck.provider(NotificationChannelBuilder_Factory.create(contextProvider));
      this.notificationGroupBuilderProvider = DoubleCheck.provider(NotificationGroupBuilder_Factory.create(contextProvider));
      PicturesModule_ProvidePicturesEnabledFactory picturesEnabledFactory = PicturesModule_ProvidePicturesEnabledFactory.create(configProvider);
      this.providePicturesEnabledProvider = picturesEnabledFactory;
      // The notifications manager brings together the presenter, constructor, builders, reporter
      // and the pictures-enabled flag from config; cached, so all notifications pass through one
      // manager.
      this.notificationsManagerProvider = DoubleCheck.provider(NotificationsManager_Factory.create(notificationsPresenterProvider, authorizationRequestNotificationConstructorProvider, notificationBuilderProvider, notificationPictureBuilderProvider, notificationChannelBuilderProvider, notificationGroupBuilderProvider, provideMetricaReporterProvider, picturesEnabledFactory));
      this.providePushServiceScopeProvider = DoubleCheck.provider(PushServicesModule_ProvidePushServiceScopeFactory.create());
      // The push handler is cached and depends on the parser, observer, registrar and
      // notifications manager assigned above; getPushServiceHandler returns this instance.
      this.providePushServiceHandlerProvider = DoubleCheck.provider(PushServicesModule_ProvidePushServiceHandlerFactory.create(configProvider, provideAuthorizationRequestParserProvider, providePushSubscriptionObserverProvider, provideAuthorizationRequestRegistrarProvider, notificationsManagerProvider, provideMetricaReporterProvider, providePushServiceScopeProvider));
      this.provideCounterTickerBuilderProvider = GeneratorModule_ProvideCounterTickerBuilderFactory.create(provideSettingsProvider, CommonModule_ProvideClockFactory.create());
      // On-demand OTP generation builds on the counter ticker, which itself depends on settings
      // and the clock; the service message processor, support info and magic login use it.
      this.provideOnDemandOtpGeneratorFactoryProvider = GeneratorModule_ProvideOnDemandOtpGeneratorFactoryFactory.create(provideCounterTickerBuilderProvider, CommonModule_ProvideClockFactory.create());
      this.yandexKeyOpenerProvider = YandexKeyOpener_Factory.create(contextProvider);
      this.provideBiometricManagerProvider = SecurityModule_ProvideBiometricManagerFactory.create(securityModule, contextProvider);
      SecurityModule_ProvideKeyguardManagerFactory keyguardManagerFactory = SecurityModule_ProvideKeyguardManagerFactory.create(securityModule, contextProvider);
      this.provideKeyguardManagerProvider = keyguardManagerFactory;
      // Biometry combines the biometric and keyguard managers from the single SecurityModule;
      // cached and shared by security, migration and onboarding flows.
      this.biometryProvider = DoubleCheck.provider(Biometry_Factory.create(provideBiometricManagerProvider, keyguardManagerFactory));
      // The service message processor combines on-demand OTP, the app opener, reporter, biometry
      // and accounts repository; cached, and exposed through getServiceMessageProcessor.
      this.serviceMessageProcessorProvider = DoubleCheck.provider(ServiceMessageProcessor_Factory.create(provideOnDemandOtpGeneratorFactoryProvider, yandexKeyOpenerProvider, provideMetricaReporterProvider, biometryProvider, provideAccountsRepositoryProvider));
      this.shortcutSupportManagerProvider = DoubleCheck.provider(ShortcutSupportManager_Factory.create(provideMainStoreProvider, navigationPathProvider));
      this.themeSupportImplProvider = DoubleCheck.provider(ThemeSupportImpl_Factory.create(contextProvider, provideSettingsProvider));
      // Whether track-payload polling runs is taken from config here and handed to the poller.
      this.providePollingEnabledProvider = TrackPayloadModule_ProvidePollingEnabledFactory.create(configProvider);
      this.provideTrackPayloadScopeProvider = DoubleCheck.provider(TrackPayloadModule_ProvideTrackPayloadScopeFactory.create());
      this.passportTrackPayloadProviderOwnerProvider = InstanceFactory.create(passportTrackPayloadProviderOwner);
      this.providePassportTrackPayloadProvider = DoubleCheck.provider(PassportModule_ProvidePassportTrackPayloadProviderFactory.create(passportTrackPayloadProviderOwnerProvider));
      TrackPayloadProviderAdapter_Factory trackPayloadProviderAdapterFactory = TrackPayloadProviderAdapter_Factory.create(providePassportTrackPayloadProvider, passportEnvironmentProvider);
      this.trackPayloadProviderAdapterProvider = trackPayloadProviderAdapterFactory;
      TrackPayloadModule_ProvideTrackPayloadFetcherFactory trackPayloadFetcherFactory = TrackPayloadModule_ProvideTrackPayloadFetcherFactory.create(provideNetworkClientProvider, trackPayloadProviderAdapterFactory, eventLoggerProvider);
      this.provideTrackPayloadFetcherProvider = trackPayloadFetcherFactory;
      // The poller is cached and uses its own scope, the main store, the fetcher, the
      // authorization request parser and registrar, settings and the reporter; every
      // getTrackPayloadPoller call and every view model share it.
      this.provideTrackPayloadPollerProvider = DoubleCheck.provider(TrackPayloadModule_ProvideTrackPayloadPollerFactory.create(providePollingEnabledProvider, provideTrackPayloadScopeProvider, provideMainStoreProvider, trackPayloadFetcherFactory, CommonModule_ProvideClockFactory.create(), provideAuthorizationRequestParserProvider, provideAuthorizationRequestRegistrarProvider, provideSettingsProvider, provideMetricaReporterProvider));
      // One navigator per root, built from the reporter; view models and QR processors all route
      // through it.
      this.navigatorProvider = DoubleCheck.provider(Navigator_Factory.create(provideMetricaReporterProvider));
      this.provideServicesAutoupdaterProvider = DoubleCheck.provider(ServicesModule_ProvideServicesAutoupdaterFactory.create(provideMainStoreProvider));
      PassportConfigurationModule_ProvidePicturesSupportedPassportFilterFactory picturesSupportedPassportFilterFactory = PassportConfigurationModule_ProvidePicturesSupportedPassportFilterFactory.create(passportEnvironmentProvider);
      this.providePicturesSupportedPassportFilterProvider = picturesSupportedPassportFilterFactory;
      this.passportAccountLoginHandlerProvider = DoubleCheck.provider(PassportAccountLoginHandler_Factory.create(passportEnvironmentProvider, provideGeneralPassportFilterProvider, picturesSupportedPassportFilterFactory));
      // The passport manager combines accounts, the login handler, the track payload provider and
      // the environment; the old-data fetcher in initialize2 depends on this field already being
      // set.
      this.passportManagerProvider = DoubleCheck.provider(PassportManager_Factory.create(providePassportAccountsProvider, passportAccountLoginHandlerProvider, providePassportTrackPayloadProvider, passportEnvironmentProvider));
      this.provideAuthenticationInviteParserProvider = CommonModule_ProvideAuthenticationInviteParserFactory.create(CommonModule_ProvideClockFactory.create());
      // Notifications manager from the main store module, distinct from
      // notificationsManagerProvider; the login executors and many view models use this one.
      this.provideNotificationsManagerProvider = DoubleCheck.provider(MainStoreModule_ProvideNotificationsManagerFactory.create(provideMainStoreProvider));
      HapticFeedback_Factory hapticFeedbackFactory = HapticFeedback_Factory.create(contextProvider);
      this.hapticFeedbackProvider = hapticFeedbackFactory;
      // The backup coordinator is cached per root, so getBackupCreationCoordinator, the backup
      // prompt and the restoration-failed view model share its state.
      this.backupCoordinatorProvider = DoubleCheck.provider(BackupCoordinator_Factory.create(navigatorProvider, provideNotificationsManagerProvider, hapticFeedbackFactory, provideSettingsProvider));
      this.provideBotchedAccountsTransformerProvider = DoubleCheck.provider(BackupModule_ProvideBotchedAccountsTransformerFactory.create(provideServicesNetworkDataSourceProvider));
      // Backup encoder factory takes the scrypt implementation; the encoder, check-password
      // settings container and store feed the backup builder below.
      this.provideBackupEncoderFactoryProvider = BackupModule_ProvideBackupEncoderFactoryFactory.create(MigratorModule_ProvideScryptFactory.create());
      this.provideBackupEncoderProvider = BackupModule_ProvideBackupEncoderFactory.create(provideBackupEncoderFactoryProvider);
      this.provideCheckBackupPasswordSettingsContainerProvider = DoubleCheck.provider(BackupModule_ProvideCheckBackupPasswordSettingsContainerFactory.create(provideSettingsProvider));
      this.provideBackupBuilderProvider = BackupModule_ProvideBackupBuilderFactory.create(provideMainStoreProvider, provideBackupEncoderProvider, provideCheckBackupPasswordSettingsContainerProvider);
      this.providePasswordValidatorProvider = BackupModule_ProvidePasswordValidatorFactory.create(provideNetworkClientProvider);
      this.provideBackupPathProvider = BackupModule_ProvideBackupPathFactory.create(contextProvider);
      // The backup manager is cached and combines the network client, backup builder, password
      // validator, file manager, backup path and event logger.
      this.provideBackupManagerProvider = DoubleCheck.provider(BackupModule_ProvideBackupManagerFactory.create(provideNetworkClientProvider, provideBackupBuilderProvider, providePasswordValidatorProvider, StorageModule_ProvideFileManagerFactory.create(), provideBackupPathProvider, eventLoggerProvider));
      this.provideDataProtectionDataSourceProvider = SecurityModule_ProvideDataProtectionDataSourceFactory.create(securityModule, provideVaultProvider);
      // The data protection manager is cached per root on top of a data protection source that
      // reads the shared vault.
      this.provideDataProtectionManagerProvider = DoubleCheck.provider(SecurityModule_ProvideDataProtectionManagerFactory.create(securityModule, provideDataProtectionDataSourceProvider));
      this.provideHotpGeneratorFactoryProvider = GeneratorModule_ProvideHotpGeneratorFactoryFactory.create(provideMainStoreProvider);
      this.provideClipboardManagerProvider = CommonModule_ProvideClipboardManagerFactory.create(contextProvider);
      this.provideAppRatingsDetailsContainerProvider = DoubleCheck.provider(AppRatingsModule_ProvideAppRatingsDetailsContainerFactory.create(provideSettingsProvider));
      // Both containers read settings and are cached; the ratings manager and remote settings
      // provider built in initialize2 depend on them.
      this.provideRemoteAppSettingsContainerProvider = DoubleCheck.provider(RemoteSettingsModule_ProvideRemoteAppSettingsContainerFactory.create(provideSettingsProvider));
    }

    /**
     * Second half of the root wiring; runs after initialize and reads several of its fields, so
     * any provider used here must be assigned in initialize or earlier in this method.
     */
    private void initialize2(final SecurityModule securityModule, final Context context,
        final KPassportEnvironment passportEnvironment,
        final PassportAccountsProviderOwner passportAccountsProviderOwner,
        PassportTrackIdAuthImplementationOwner passportTrackIdAuthImplementationOwner,
        PassportTrackPayloadProviderOwner passportTrackPayloadProviderOwner,
        final PassportPushSubscriberOwner passportPushSubscriberOwner,
        final MetricaOwner metricaOwner, IntentBuilderOwner intentBuilderOwner,
        final YandexKeyConfig config) {
      // The ratings manager combines stored ratings details, remote settings, the clock and
      // config; cached and used by landing and identity confirmation.
      this.provideRatingsManagerProvider = DoubleCheck.provider(AppRatingsModule_ProvideRatingsManagerFactory.create(provideAppRatingsDetailsContainerProvider, provideRemoteAppSettingsContainerProvider, CommonModule_ProvideClockFactory.create(), configProvider));
      this.providesUuidValueProvider = MetricaModule_ProvidesUuidFactory.create(provideMetricaProvider);
      this.providesDeviceIdValueProvider = MetricaModule_ProvidesDeviceIdFactory.create(provideMetricaProvider);
      this.timeZoneDetailsProvider = DoubleCheck.provider(TimeZoneDetailsProvider_Factory.create());
      // The support info generator is not cached; it combines settings, uuid and device id values,
      // platform, time zone, data protection source, message encryptor, network client, OTP
      // factory and clock.
      this.provideSupportInfoGeneratorProvider = SupportInfoModule_ProvideSupportInfoGeneratorFactory.create(provideSettingsProvider, providesUuidValueProvider, providesDeviceIdValueProvider, CommonModule_ProvidePlatformFactory.create(), timeZoneDetailsProvider, provideDataProtectionDataSourceProvider, SupportInfoModule_ProvideMessageEncryptorFactory.create(), provideNetworkClientProvider, provideOnDemandOtpGeneratorFactoryProvider, CommonModule_ProvideClockFactory.create());
      CommonModule_ProvideTimerFactory timerFactory = CommonModule_ProvideTimerFactory.create(CommonModule_ProvideClockFactory.create());
      this.provideTimerProvider = timerFactory;
      // The active authorization requests monitor combines the store, the timer factory and the
      // clock.
      this.provideActiveAuthorizationRequestsMonitorProvider = CommonModule_ProvideActiveAuthorizationRequestsMonitorFactory.create(provideMainStoreProvider, timerFactory, CommonModule_ProvideClockFactory.create());
      // Separate shared preferences for migration, distinct from providePreferencesProvider that
      // backs Settings; cached and shared by DbKeyProvider and OldDataFetcher.
      this.provideSharedPreferencesProvider = DoubleCheck.provider(MigratorModule_ProvideSharedPreferencesFactory.create(contextProvider));
      this.oldDatabaseProvider = OldDatabase_Factory.create(contextProvider);
      this.dbKeyProvider = DbKeyProvider_Factory.create(contextProvider, provideSharedPreferencesProvider, MigratorModule_ProvideScryptFactory.create());
      OldDataFetcher_Factory oldDataFetcherFactory = OldDataFetcher_Factory.create(contextProvider, MigratorModule_ProvideCoroutineDispatcherFactory.create(), provideSharedPreferencesProvider, oldDatabaseProvider, passportManagerProvider, dbKeyProvider);
      this.oldDataFetcherProvider = oldDataFetcherFactory;
      // The migrator is cached and combines app preferences, the old-data fetcher, the store and
      // the root haptics provider; landing, onboarding, migration and the Authenticator share it.
      this.migratorProvider = DoubleCheck.provider(Migrator_Factory.create(providePreferencesProvider, oldDataFetcherFactory, provideMainStoreProvider, hapticFeedbackProvider));
      // The backup prompt is cached and depends on the backup coordinator from initialize.
      this.backupPromptProvider = DoubleCheck.provider(BackupPrompt_Factory.create(provideMainStoreProvider, provideSettingsProvider, navigatorProvider, backupCoordinatorProvider));
      this.provideAccountsEnricherProvider = DoubleCheck.provider(CommonModule_ProvideAccountsEnricherFactory.create(provideMainStoreProvider, provideMainScopeProvider));
      this.passportTrackIdAuthImplementationOwnerProvider = InstanceFactory.create(passportTrackIdAuthImplementationOwner);
      // The track-id auth implementation comes from its owner and is cached; magic login, pictures
      // and picture notification login use it.
      this.providePassportTrackIdAuthImplementationProvider = DoubleCheck.provider(PassportModule_ProvidePassportTrackIdAuthImplementationFactory.create(passportTrackIdAuthImplementationOwnerProvider));
      this.providePicturesUiItemTransformerProvider = PicturesModule_ProvidePicturesUiItemTransformerFactory.create(providePictureIdToUriTransformerProvider);
      // The login UI transformer builds on the pictures UI transformer, which depends on the
      // picture-id-to-URI transformer from initialize.
      this.providePicturesLoginUiItemTransformerProvider = PicturesModule_ProvidePicturesLoginUiItemTransformerFactory.create(providePicturesUiItemTransformerProvider, PicturesModule_ProvideLocationUiTransformerFactory.create(), CommonModule_ProvideClockFactory.create());
      this.provideProcessCameraProvider = CameraModule_ProvideProcessCameraProviderFactory.create(contextProvider);
      this.provideTotpGeneratorFactoryProvider = GeneratorModule_ProvideTotpGeneratorFactoryFactory.create(provideCounterTickerBuilderProvider);
      // One execution results receiver per root; the TOTP view model and the view-model
      // component's getter share it.
      this.executionResultsReceiverProvider = DoubleCheck.provider(ExecutionResultsReceiver_Factory.create());
      // The remote settings provider combines the network client, the remote settings container
      // and platform; cached and exposed through the activity component.
      this.provideRemoteAppSettingsProvider = DoubleCheck.provider(RemoteSettingsModule_ProvideRemoteAppSettingsProviderFactory.create(provideNetworkClientProvider, provideRemoteAppSettingsContainerProvider, CommonModule_ProvidePlatformFactory.create()));
    }

    @Override
    public ServiceMessageProcessor getServiceMessageProcessor() {
      // Returns the root-cached processor; each call yields the same instance for this root.
      return (ServiceMessageProcessor) serviceMessageProcessorProvider.get();
    }

    @Override
    public ITrackPayloadPoller getTrackPayloadPoller() {
      // Same poller instance as ActivityComponentImpl.getTrackPayloadPoller and as the one in view
      // models.
      return (ITrackPayloadPoller) provideTrackPayloadPollerProvider.get();
    }

    @Override
    public ShortcutSupportManager getShortcutSupportManager() {
      return (ShortcutSupportManager) shortcutSupportManagerProvider.get();
    }

    @Override
    public IPushServiceHandler getPushServiceHandler() {
      return (IPushServiceHandler) providePushServiceHandlerProvider.get();
    }

    @Override
    public IAccountsFileSystemDataSource getAccountsFileSystemDataSource() {
      // The same cached data source the main store and notification constructor use.
      return (IAccountsFileSystemDataSource) provideAccountsFileSystemDataSourceProvider.get();
    }

    @Override
    public NavigationPathProvider getNavigationPathProvider() {
      return (NavigationPathProvider) navigationPathProvider.get();
    }

    @Override
    public PicturePreloadManager getPicturePreloadManager() {
      // Built fresh on each call with a new id-to-URI transformer and a new flag repository;
      // callers that need one manager should keep the result.
      return PicturesModule_ProvidePicturePreloadManagerFactory.providePicturePreloadManager(context, pictureIdToUriTransformer(), flagRepository());
    }

    @Override
    public AppExperimentsProvider getAppExperimentsProvider() {
      return ExperimentsModule_ProvideAppExperimentsProviderFactory.provideAppExperimentsProvider(flagRepository());
    }

    @Override
    public ExperimentsManager getExperimentsManager() {
      // A new manager per call, combining a new flag repository, a new experiments repository and
      // a new reporter.
      return ExperimentsModule_ProvideExperimentsManagerFactory.provideExperimentsManager(flagRepository(), experimentsRepository(), iMetricaReporter());
    }

    @Override
    public ThemeSupport getThemeSupport() {
      // Theme support is cached per root over context and settings.
      return (ThemeSupport) themeSupportImplProvider.get();
    }

    @Override
    public ViewModelsComponent.Factory getViewModelsComponent() {
      // Returns a new factory each call; each create on it builds a separate view-model component
      // with its own scoped objects.
      return new ViewModelsComponentFactory(keyComponentImpl);
    }

    @Override
    public ActivityComponent.Builder getActivityComponent() {
      // Returns a new builder each call, so activity inputs from one builder never leak into
      // another.
      return new ActivityComponentBuilder(keyComponentImpl);
    }

    @Override
    public YandexKeyConfig getConfig() {
      // Returns the config object passed to the root builder, not a copy made here.
      return config;
    }
  }

  // Activity-level component holding the activity and its owners; its cached objects
  // (Authenticator, picture notification login provider, passport login implementation) live as
  // long as this instance, and everything else comes from the root.
  public static final class ActivityComponentImpl implements ActivityComponent {
    private final KeyComponentImpl keyComponentImpl;

    private final ActivityComponentImpl activityComponentImpl = this;

    /**
     * May be null when the builder's entryPointConfig setter was never called or was called with
     * null.
     */
    private final EntryPointConfig entryPointConfig;

    private final PassportLoginImplementationOwner passportLoginImplementationOwner;

    private final WindowFocusChangedEventOwner windowFocusChangedEventOwner;

    private Provider activityProvider;

    private Provider authenticatorProvider;

    private Provider qrHandlerFactoryProvider;

    private Provider passportLoginExecutorProvider;

    private Provider passportLoginImplementationOwnerProvider;

    private Provider pictureNotificationLoginProvider;

    private Provider processAccountAddQrProvider;

    private Provider processLoginQrProvider;

    private Provider processPassportAuthQrProvider;

    private Provider processWebAuthNQrProvider;

    private Provider providePassportLoginImplementationProvider;

    /**
     * Typed as QrHandler_Factory because QrHandler_Factory_Impl.createFactoryProvider takes that
     * concrete class.
     */
    private QrHandler_Factory qrHandlerProvider;

    private Provider qrResolverProvider;

    private Provider trackWithQrMapperProvider;

    /**
     * Stores the plain fields first, then builds providers in initialize from the activity and the
     * root's provider fields.
     */
    private ActivityComponentImpl(KeyComponentImpl keyComponentImpl, FragmentActivity activity,
        PassportLoginImplementationOwner passportLoginImplementationOwner,
        WindowFocusChangedEventOwner windowFocusChangedEventOwner,
        EntryPointConfig entryPointConfig) {
      this.keyComponentImpl = keyComponentImpl;
      this.entryPointConfig = entryPointConfig;
      this.passportLoginImplementationOwner = passportLoginImplementationOwner;
      this.windowFocusChangedEventOwner = windowFocusChangedEventOwner;
      initialize(activity, passportLoginImplementationOwner, windowFocusChangedEventOwner, entryPointConfig);
    }

    private void initialize(final FragmentActivity activity,
        final PassportLoginImplementationOwner passportLoginImplementationOwner,
        final WindowFocusChangedEventOwner windowFocusChangedEventOwner,
        final EntryPointConfig entryPointConfig) {
      // The activity is wrapped so the Authenticator factory can take it as a provider;
      // InstanceFactory.create rejects null, which build has already checked.
      this.activityProvider = InstanceFactory.create(activity);
      // The Authenticator is cached per activity component and uses the activity along with
      // root-cached biometry, data protection, migrator, settings and reporter.
      this.authenticatorProvider = DoubleCheck.provider(Authenticator_Factory.create(activityProvider, keyComponentImpl.biometryProvider, keyComponentImpl.provideDataProtectionManagerProvider, keyComponentImpl.migratorProvider, keyComponentImpl.provideSettingsProvider, keyComponentImpl.provideMetricaReporterProvider));
      // Picture notification login combines the root's track-id auth, notifications manager,
      // environment, store and poller; cached for this component.
      this.pictureNotificationLoginProvider = DoubleCheck.provider(PictureNotificationLoginProvider_Factory.create(keyComponentImpl.providePassportTrackIdAuthImplementationProvider, keyComponentImpl.notificationsManagerProvider, keyComponentImpl.passportEnvironmentProvider, keyComponentImpl.provideMainStoreProvider, keyComponentImpl.provideTrackPayloadPollerProvider));
      this.trackWithQrMapperProvider = TrackWithQrMapper_Factory.create(keyComponentImpl.provideFlagRepositoryProvider);
      // The resolver maps scanned QR content through the track mapper, which reads the root's flag
      // repository provider.
      this.qrResolverProvider = QrResolver_Factory.create(trackWithQrMapperProvider);
      this.processWebAuthNQrProvider = ProcessWebAuthNQr_Factory.create(keyComponentImpl.provideMetricaReporterProvider);
      this.passportLoginImplementationOwnerProvider = InstanceFactory.create(passportLoginImplementationOwner);
      // The passport login implementation comes from the activity-supplied owner and is cached per
      // activity component; login and passport auth QR processing share it.
      this.providePassportLoginImplementationProvider = DoubleCheck.provider(PassportUiModule_ProvidePassportLoginImplementationFactory.create(passportLoginImplementationOwnerProvider));
      // This activity component has its own executor provider with the same root dependencies as
      // the view-model one; nothing ties the two together.
      this.passportLoginExecutorProvider = PassportLoginExecutor_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.passportAccountLoginHandlerProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.provideNotificationsManagerProvider, keyComponentImpl.provideAccountManagerPushSubscriberProvider);
      this.processLoginQrProvider = ProcessLoginQr_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.passportManagerProvider, providePassportLoginImplementationProvider, passportLoginExecutorProvider, keyComponentImpl.provideSettingsProvider, keyComponentImpl.provideMainScopeProvider);
      this.processAccountAddQrProvider = ProcessAccountAddQr_Factory.create(keyComponentImpl.provideMainStoreProvider, keyComponentImpl.navigatorProvider, keyComponentImpl.provideMetricaReporterProvider, keyComponentImpl.hapticFeedbackProvider, keyComponentImpl.provideNotificationsManagerProvider);
      this.processPassportAuthQrProvider = ProcessPassportAuthQr_Factory.create(providePassportLoginImplementationProvider, keyComponentImpl.navigatorProvider, trackWithQrMapperProvider, keyComponentImpl.provideMainScopeProvider, keyComponentImpl.provideMainStoreProvider);
      // The QR handler dispatches to the WebAuthN, login, account-add and passport-auth
      // processors, and also takes the invite parser and main scope; it must be created after all
      // of them.
      this.qrHandlerProvider = QrHandler_Factory.create(keyComponentImpl.navigatorProvider, qrResolverProvider, keyComponentImpl.provideMetricaReporterProvider, processWebAuthNQrProvider, processLoginQrProvider, processAccountAddQrProvider, processPassportAuthQrProvider, keyComponentImpl.provideAuthenticationInviteParserProvider, keyComponentImpl.provideMainScopeProvider);
      // Wraps the handler factory as an assisted factory; getQrHandlerProvider hands it to
      // QrHandlerProvider.
      this.qrHandlerFactoryProvider = QrHandler_Factory_Impl.createFactoryProvider(qrHandlerProvider);
    }

    @Override
    public AccountsEnricher getAccountsEnricher() {
      // Root-cached accounts enricher, shared by every activity component of this root.
      return (AccountsEnricher) keyComponentImpl.provideAccountsEnricherProvider.get();
    }

    @Override
    public YandexKeyConfig getAppConfig() {
      // Returns the root's app-level config; getConfig below returns the per-activity entry point
      // config instead.
      return keyComponentImpl.config;
    }

    @Override
    public AppStatusReporter getAppStatusReporter() {
      // Delegates to the root helper, which builds a new reporter and its dependencies on every
      // call.
      return keyComponentImpl.appStatusReporter();
    }

    @Override
    public Authenticator getAuthenticator() {
      return (Authenticator) authenticatorProvider.get();
    }

    @Override
    public BackupCoordinator getBackupCreationCoordinator() {
      return (BackupCoordinator) keyComponentImpl.backupCoordinatorProvider.get();
    }

    @Override
    public EntryPointConfig getConfig() {
      // May be null; callers must handle the case where no entry point config was supplied.
      return entryPointConfig;
    }

    @Override
    public Metrica getMetrica() {
      // A fresh Metrica from the owner each call, obtained through the root helper.
      return keyComponentImpl.metrica();
    }

    @Override
    public IMetricaReporter getMetricaReporter() {
      // The cast requires the module to return MetricaReporter; the method's declared type is
      // still the IMetricaReporter interface.
      return (MetricaReporter) keyComponentImpl.iMetricaReporter();
    }

    @Override
    public NavigationPathProvider getNavigationPathProvider() {
      return (NavigationPathProvider) keyComponentImpl.navigationPathProvider.get();
    }

    @Override
    public com.yandex.auth.authenticator.library.navigation.Navigator getNavigator() {
      // Written with its full name because another Navigator type is imported; the same navigator
      // object is cast to that other type in the view-model getters, so it must be assignable to
      // both.
      return (com.yandex.auth.authenticator.library.navigation.Navigator) keyComponentImpl.navigatorProvider.get();
    }

    @Override
    public PassportAccountsProviderOwner getPassportAccountsProviderOwner() {
      return keyComponentImpl.passportAccountsProviderOwner;
    }

    @Override
    public PassportFilter getPassportFilter() {
      // The cast requires the general filter built from the environment to be a Filter instance; a
      // different PassportFilter implementation would throw ClassCastException.
      return (Filter) keyComponentImpl.generalPassportFilterPassportFilter();
    }

    @Override
    public PassportLoginImplementationOwner getPassportLoginImplementationOwner() {
      return passportLoginImplementationOwner;
    }

    @Override
    public PictureNotificationLoginProvider getPictureNotificationLoginProvider() {
      return (PictureNotificationLoginProvider) pictureNotificationLoginProvider.get();
    }

    @Override
    public IPushSubscriptionsObserver getPushSubscriptionsObserver() {
      return (IPushSubscriptionsObserver) keyComponentImpl.providePushSubscriptionObserverProvider.get();
    }

    @Override
    public QrHandlerProvider getQrHandlerProvider() {
      // A new QrHandlerProvider wrapper each call, around the same assisted QR handler factory.
      return new QrHandlerProvider((QrHandler.Factory) qrHandlerFactoryProvider.get());
    }

    @Override
    public IRemoteAppSettingsProvider getRemoteSettingsProvider() {
      return (IRemoteAppSettingsProvider) keyComponentImpl.provideRemoteAppSettingsProvider.get();
    }

    @Override
    public ISettings getSettings() {
      // A new Settings each call over the cached preferences, so values written through one
      // instance are visible through another.
      return keyComponentImpl.settings();
    }

    @Override
    public StaleSecretsCleaner getStaleSecretsCleaner() {
      // A new cleaner each call, over a fresh repository and the root's cached secure storage.
      return keyComponentImpl.staleSecretsCleaner();
    }

    @Override
    public MainStore getStore() {
      // The one cached MainStore for the whole root, the same instance every view model and
      // processor uses.
      return (MainStore) keyComponentImpl.provideMainStoreProvider.get();
    }

    @Override
    public ITrackPayloadPoller getTrackPayloadPoller() {
      // Same cached poller as the root's getTrackPayloadPoller.
      return (ITrackPayloadPoller) keyComponentImpl.provideTrackPayloadPollerProvider.get();
    }

    @Override
    public WindowFocusChangedEventOwner getWindowFocusChangedEventOwner() {
      // Returns the owner supplied to the activity builder as it was passed; nothing in this class
      // uses it beyond this getter.
      return windowFocusChangedEventOwner;
    }
  }
}
