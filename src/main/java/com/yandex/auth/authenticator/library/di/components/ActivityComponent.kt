/*
 * Declares the activity-level object graph, scoped by ActivityScoped, through read-only accessors
 * for navigation, the main store, settings, metrics, security, backup, QR handling and Passport
 * integration. The nested Builder receives the hosting FragmentActivity plus the entry-point
 * config and two owner objects. Each setter returns the Builder so calls chain, and build() comes
 * last to produce the component. Several accessors, such as navigationPathProvider and
 * trackPayloadPoller, also appear on KeyComponent.
 */
package com.yandex.auth.authenticator.library.di.components

import androidx.fragment.app.FragmentActivity
import com.yandex.auth.authenticator.auto.AccountsEnricher
import com.yandex.auth.authenticator.library.backup.BackupCoordinator
import com.yandex.auth.authenticator.library.deps.EntryPointConfig
import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner
import com.yandex.auth.authenticator.library.deps.PassportLoginImplementationOwner
import com.yandex.auth.authenticator.library.deps.WindowFocusChangedEventOwner
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.ActivityScoped
import com.yandex.auth.authenticator.library.di.GeneralPassportFilter
import com.yandex.auth.authenticator.library.metrica.Metrica
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.library.navigation.Navigator
import com.yandex.auth.authenticator.library.pictures.PictureNotificationLoginProvider
import com.yandex.auth.authenticator.library.qr.QrHandlerProvider
import com.yandex.auth.authenticator.library.security.Authenticator
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.app_status.AppStatusReporter
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.auth.authenticator.push.IPushSubscriptionsObserver
import com.yandex.auth.authenticator.settings.IRemoteAppSettingsProvider
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.storage.StaleSecretsCleaner
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.passport.api.PassportFilter

@ActivityScoped
interface ActivityComponent {

    val navigator: Navigator
    val navigationPathProvider: NavigationPathProvider
    val accountsEnricher: AccountsEnricher
    /**
     * Nullable because Builder.entryPointConfig accepts null, so callers must handle a missing
     * entry-point config; appConfig below is nullable as well.
     */
    val config: EntryPointConfig?
    val appConfig: YandexKeyConfig?
    val store: MainStore
    val trackPayloadPoller: ITrackPayloadPoller
    val remoteSettingsProvider: IRemoteAppSettingsProvider
    val settings: ISettings
    val metrica: Metrica
    val pushSubscriptionsObserver: IPushSubscriptionsObserver
    val authenticator: Authenticator
    val appStatusReporter: AppStatusReporter
    val qrHandlerProvider: QrHandlerProvider
    val backupCreationCoordinator: BackupCoordinator
    val staleSecretsCleaner: StaleSecretsCleaner
    val pictureNotificationLoginProvider: PictureNotificationLoginProvider
    val passportLoginImplementationOwner: PassportLoginImplementationOwner
    val passportAccountsProviderOwner: PassportAccountsProviderOwner
    @get:GeneralPassportFilter
    val passportFilter: PassportFilter
    val windowFocusChangedEventOwner: WindowFocusChangedEventOwner
    val metricaReporter: IMetricaReporter

    interface Builder {
        /**
         * The hosting activity, which ties this graph to one FragmentActivity.
         */
        fun activity(activity: FragmentActivity): Builder
        fun entryPointConfig(config: EntryPointConfig?): Builder
        /**
         * Passed in from outside and exposed again through passportLoginImplementationOwner;
         * windowFocusChangedEventOwner below works the same way.
         */
        fun passportLoginImplementationOwner(owner: PassportLoginImplementationOwner): Builder
        fun windowFocusChangedEventOwner(owner: WindowFocusChangedEventOwner): Builder

        fun build(): ActivityComponent
    }

    interface ComponentModule
}
