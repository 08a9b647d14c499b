/*
 * Declares the key-scoped object graph that sits above the activity and view-model graphs. It
 * exposes config, theming, shortcuts, picture preloading, push handling, account file storage,
 * service messages, polling and experiments. It also hands out ActivityComponent.Builder and
 * ViewModelsComponent.Factory, so those smaller graphs are created from it. Its Builder takes the
 * application Context, the YandexKeyConfig, the Passport environment and several owner objects
 * supplied by the host before build() is called.
 */
package com.yandex.auth.authenticator.library.di.components

import android.content.Context
import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource
import com.yandex.auth.authenticator.experiments.ExperimentsManager
import com.yandex.auth.authenticator.library.deps.AppExperimentsProvider
import com.yandex.auth.authenticator.library.deps.IntentBuilderOwner
import com.yandex.auth.authenticator.library.deps.MetricaOwner
import com.yandex.auth.authenticator.library.deps.PassportAccountsProviderOwner
import com.yandex.auth.authenticator.library.deps.PassportPushSubscriberOwner
import com.yandex.auth.authenticator.library.deps.PassportTrackIdAuthImplementationOwner
import com.yandex.auth.authenticator.library.deps.PassportTrackPayloadProviderOwner
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.navigation.NavigationPathProvider
import com.yandex.auth.authenticator.library.picture_preload.PicturePreloadManager
import com.yandex.auth.authenticator.library.push.IPushServiceHandler
import com.yandex.auth.authenticator.library.service.ServiceMessageProcessor
import com.yandex.auth.authenticator.library.ui.extra.ShortcutSupportManager
import com.yandex.auth.authenticator.library.ui.theme.ThemeSupport
import com.yandex.auth.authenticator.polling.ITrackPayloadPoller
import com.yandex.passport.api.KPassportEnvironment

@KeyScoped
interface KeyComponent {
    /**
     * Non-null here, while ActivityComponent exposes its appConfig of the same type as nullable.
     */
    val config: YandexKeyConfig
    val shortcutSupportManager: ShortcutSupportManager
    val navigationPathProvider: NavigationPathProvider
    val picturePreloadManager: PicturePreloadManager
    val themeSupport: ThemeSupport
    val pushServiceHandler: IPushServiceHandler
    val accountsFileSystemDataSource: IAccountsFileSystemDataSource
    val serviceMessageProcessor: ServiceMessageProcessor
    val trackPayloadPoller: ITrackPayloadPoller
    /**
     * Activity-specific inputs such as the FragmentActivity are supplied on this Builder, not on
     * KeyComponent.Builder.
     */
    val activityComponent: ActivityComponent.Builder
    val viewModelsComponent: ViewModelsComponent.Factory
    val appExperimentsProvider: AppExperimentsProvider
    val experimentsManager: ExperimentsManager

    interface Builder {
        /**
         * The ApplicationContext qualifier binds this as the application Context, distinct from
         * the FragmentActivity given to ActivityComponent.Builder.
         */
        fun context(@ApplicationContext context: Context): Builder
        fun config(config: YandexKeyConfig): Builder
        fun passportTrackIdAuthImplementationOwner(owner: PassportTrackIdAuthImplementationOwner): Builder
        fun passportAccountsProviderOwner(owner: PassportAccountsProviderOwner): Builder
        fun intentBuilderOwner(owner: IntentBuilderOwner): Builder
        fun metricaOwner(owner: MetricaOwner): Builder
        fun passportTrackPayloadProviderOwner(owner: PassportTrackPayloadProviderOwner): Builder
        fun passportPushSubscriberOwner(owner: PassportPushSubscriberOwner): Builder
        /**
         * Passport environment value supplied by the host and available to bindings in this graph.
         */
        fun passportEnvironment(environment: KPassportEnvironment): Builder
        fun build(): KeyComponent
    }
}
