/*
 * Builds LandingScreenViewModel instances from sixteen provider-held dependencies plus two values
 * the caller supplies, an EntryPointConfig and a BackupCoordinator; no SavedStateHandle is
 * involved. get resolves every provider in field order and then hands the results, followed by the
 * two caller values, to newInstance, which calls the view model constructor. Unlike the identity
 * confirmation factory, nothing here is wrapped in a Lazy, so every service object is obtained as
 * soon as a view model is created.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.Context;
import android.content.res.Resources;

import com.yandex.auth.authenticator.active_sessions.ActiveAuthorizationRequestsMonitor;
import com.yandex.auth.authenticator.auto.AccountsEnricher;
import com.yandex.auth.authenticator.auto.ServicesAutoupdater;
import com.yandex.auth.authenticator.backup.BackupManager;
import com.yandex.auth.authenticator.library.app_ratings.RatingManager;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.library.backup.BackupPrompt;
import com.yandex.auth.authenticator.library.deps.EntryPointConfig;
import com.yandex.auth.authenticator.library.migration.Migrator;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;
import com.yandex.auth.authenticator.navigation.Navigator;
import com.yandex.auth.authenticator.notifications.NotificationsManager;
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller;
import com.yandex.auth.authenticator.settings.ISettings;
import com.yandex.auth.authenticator.store.main.MainStore;
import com.yandex.auth.authenticator.timer.IClock;

import javax.inject.Provider;

public final class LandingScreenViewModel_Factory {
    /**
     * Stored unresolved; the constructor calls none of them, so the first provider calls happen in
     * get.
     */
    private final Provider<Context> contextProvider;
    private final Provider<MainStore> storeProvider;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ServicesAutoupdater> servicesAutoupdaterProvider;
    private final Provider<NotificationsManager> notificationsManagerProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<ActiveAuthorizationRequestsMonitor> activeAuthorizationRequestsMonitorProvider;
    /**
     * Migrator and settings are fetched again for each view model, so the scoping of these
     * bindings elsewhere decides whether successive landing view models share them.
     */
    private final Provider<Migrator> migratorProvider;
    private final Provider<ISettings> settingsProvider;
    /**
     * The reporter is obtained eagerly like everything else in this factory and is not deferred.
     */
    private final Provider<IMetricaReporter> reporterProvider;
    private final Provider<BackupPrompt> backupPromptProvider;
    private final Provider<IClock> clockProvider;
    private final Provider<AccountsEnricher> accountsEnricherProvider;
    /**
     * The field is named ratingsManagerProvider but feeds the ratingManager parameter of
     * newInstance; the slot is matched by position, not by name.
     */
    private final Provider<RatingManager> ratingsManagerProvider;
    private final Provider<ITrackPayloadPoller> trackPayloadPollerProvider;
    /**
     * The backup manager comes from a provider while the BackupCoordinator is passed in by the
     * caller; they are separate constructor arguments, and the coordinator comes last.
     */
    private final Provider<BackupManager> backupManagerProvider;

    /**
     * The parameter order matches the field list and create, and newInstance uses the same order
     * before appending the two caller values.
     */
    public LandingScreenViewModel_Factory(final Provider<Context> contextProvider, final Provider<MainStore> storeProvider, final Provider<Navigator> navigatorProvider, final Provider<ServicesAutoupdater> servicesAutoupdaterProvider, final Provider<NotificationsManager> notificationsManagerProvider, final Provider<Resources> resourcesProvider, final Provider<ActiveAuthorizationRequestsMonitor> activeAuthorizationRequestsMonitorProvider, final Provider<Migrator> migratorProvider, final Provider<ISettings> settingsProvider, final Provider<IMetricaReporter> reporterProvider, final Provider<BackupPrompt> backupPromptProvider, final Provider<IClock> clockProvider, final Provider<AccountsEnricher> accountsEnricherProvider, final Provider<RatingManager> ratingsManagerProvider, final Provider<ITrackPayloadPoller> trackPayloadPollerProvider, final Provider<BackupManager> backupManagerProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.navigatorProvider = navigatorProvider;
        this.servicesAutoupdaterProvider = servicesAutoupdaterProvider;
        this.notificationsManagerProvider = notificationsManagerProvider;
        this.resourcesProvider = resourcesProvider;
        this.activeAuthorizationRequestsMonitorProvider = activeAuthorizationRequestsMonitorProvider;
        this.migratorProvider = migratorProvider;
        this.settingsProvider = settingsProvider;
        this.reporterProvider = reporterProvider;
        this.backupPromptProvider = backupPromptProvider;
        this.clockProvider = clockProvider;
        this.accountsEnricherProvider = accountsEnricherProvider;
        this.ratingsManagerProvider = ratingsManagerProvider;
        this.trackPayloadPollerProvider = trackPayloadPollerProvider;
        this.backupManagerProvider = backupManagerProvider;
    }

    /**
     * Forwards to the constructor with no checks, so a null provider fails only when get calls it.
     */
    public static LandingScreenViewModel_Factory create(final Provider<Context> contextProvider, final Provider<MainStore> storeProvider, final Provider<Navigator> navigatorProvider, final Provider<ServicesAutoupdater> servicesAutoupdaterProvider, final Provider<NotificationsManager> notificationsManagerProvider, final Provider<Resources> resourcesProvider, final Provider<ActiveAuthorizationRequestsMonitor> activeAuthorizationRequestsMonitorProvider, final Provider<Migrator> migratorProvider, final Provider<ISettings> settingsProvider, final Provider<IMetricaReporter> reporterProvider, final Provider<BackupPrompt> backupPromptProvider, final Provider<IClock> clockProvider, final Provider<AccountsEnricher> accountsEnricherProvider, final Provider<RatingManager> ratingsManagerProvider, final Provider<ITrackPayloadPoller> trackPayloadPollerProvider, final Provider<BackupManager> backupManagerProvider) {
        return new LandingScreenViewModel_Factory(contextProvider, storeProvider, navigatorProvider, servicesAutoupdaterProvider, notificationsManagerProvider, resourcesProvider, activeAuthorizationRequestsMonitorProvider, migratorProvider, settingsProvider, reporterProvider, backupPromptProvider, clockProvider, accountsEnricherProvider, ratingsManagerProvider, trackPayloadPollerProvider, backupManagerProvider);
    }

    /**
     * Takes the sixteen resolved dependencies in field order, then entryPointConfig and
     * backupCoordinator, matching the view model constructor exactly; a change to that constructor
     * must be reflected here and in get.
     */
    public static LandingScreenViewModel newInstance(final Context context, final MainStore store, final Navigator navigator, final ServicesAutoupdater servicesAutoupdater, final NotificationsManager notificationsManager, final Resources resources, final ActiveAuthorizationRequestsMonitor activeAuthorizationRequestsMonitor, final Migrator migrator, final ISettings settings, final IMetricaReporter reporter, final BackupPrompt backupPrompt, final IClock clock, final AccountsEnricher accountsEnricher, final RatingManager ratingManager, final ITrackPayloadPoller trackPayloadPoller, final BackupManager backupManager, final EntryPointConfig entryPointConfig, final BackupCoordinator backupCoordinator) {
        return new LandingScreenViewModel(context, store, navigator, servicesAutoupdater, notificationsManager, resources, activeAuthorizationRequestsMonitor, migrator, settings, reporter, backupPrompt, clock, accountsEnricher, ratingManager, trackPayloadPoller, backupManager, entryPointConfig, backupCoordinator);
    }

    /**
     * Each call asks all sixteen providers, left to right, and returns a new view model.
     * entryPointConfig and backupCoordinator are forwarded as given and never stored by this
     * factory, so one factory can build landing screens for different entry points.
     */
    public LandingScreenViewModel get(final EntryPointConfig entryPointConfig, final BackupCoordinator backupCoordinator) {
        // If any provider throws, creation stops at that point, and the providers earlier in the
        // list will already have been called.
        return newInstance((Context) this.contextProvider.get(), (MainStore) this.storeProvider.get(), (Navigator) this.navigatorProvider.get(), (ServicesAutoupdater) this.servicesAutoupdaterProvider.get(), (NotificationsManager) this.notificationsManagerProvider.get(), (Resources) this.resourcesProvider.get(), (ActiveAuthorizationRequestsMonitor) this.activeAuthorizationRequestsMonitorProvider.get(), (Migrator) this.migratorProvider.get(), (ISettings) this.settingsProvider.get(), (IMetricaReporter) this.reporterProvider.get(), (BackupPrompt) this.backupPromptProvider.get(), (IClock) this.clockProvider.get(), (AccountsEnricher) this.accountsEnricherProvider.get(), (RatingManager) this.ratingsManagerProvider.get(), (ITrackPayloadPoller) this.trackPayloadPollerProvider.get(), (BackupManager) this.backupManagerProvider.get(), entryPointConfig, backupCoordinator);
    }
}
