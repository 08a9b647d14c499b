/*
 * Creates EnterPhoneNumberScreenViewModel instances from two values the caller supplies, a
 * SavedStateHandle and a BackupCoordinator, plus four provider-held ones: context, resources,
 * backup manager and reporter. The _Factory_Impl adapter forwards its create call to get here, and
 * get fetches the providers and hands everything to newInstance.
 */
package com.yandex.auth.authenticator.library.ui.viewmodels.screens;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import com.yandex.auth.authenticator.backup.BackupManager;
import com.yandex.auth.authenticator.library.backup.BackupCoordinator;
import com.yandex.auth.authenticator.metrics.IMetricaReporter;

import javax.inject.Provider;

public final class EnterPhoneNumberScreenViewModel_Factory {
    /**
     * Only the four providers are held. The handle and coordinator are never stored, so one
     * factory can build view models that have different coordinators.
     */
    private final Provider<Context> contextProvider;
    private final Provider<Resources> resourcesProvider;
    private final Provider<BackupManager> backupManagerProvider;
    private final Provider<IMetricaReporter> reporterProvider;

    public EnterPhoneNumberScreenViewModel_Factory(final Provider<Context> contextProvider, final Provider<Resources> resourcesProvider, final Provider<BackupManager> backupManagerProvider, final Provider<IMetricaReporter> reporterProvider) {
        this.contextProvider = contextProvider;
        this.resourcesProvider = resourcesProvider;
        this.backupManagerProvider = backupManagerProvider;
        this.reporterProvider = reporterProvider;
    }

    public static EnterPhoneNumberScreenViewModel_Factory create(final Provider<Context> contextProvider, final Provider<Resources> resourcesProvider, final Provider<BackupManager> backupManagerProvider, final Provider<IMetricaReporter> reporterProvider) {
        return new EnterPhoneNumberScreenViewModel_Factory(contextProvider, resourcesProvider, backupManagerProvider, reporterProvider);
    }

    /**
     * The parameter order is interleaved: the caller's handle and coordinator sit between context
     * and resources to match the view model constructor, so any reordering here must be mirrored
     * in get.
     */
    public static EnterPhoneNumberScreenViewModel newInstance(final Context context, final SavedStateHandle handle, final BackupCoordinator backupCoordinator, final Resources resources, final BackupManager backupManager, final IMetricaReporter reporter) {
        return new EnterPhoneNumberScreenViewModel(context, handle, backupCoordinator, resources, backupManager, reporter);
    }

    /**
     * Every call fetches all four providers again and builds a new view model; the handle and
     * coordinator are forwarded as given.
     */
    public EnterPhoneNumberScreenViewModel get(final SavedStateHandle handle, final BackupCoordinator backupCoordinator) {
        return newInstance((Context) this.contextProvider.get(), handle, backupCoordinator, (Resources) this.resourcesProvider.get(), (BackupManager) this.backupManagerProvider.get(), (IMetricaReporter) this.reporterProvider.get());
    }
}
