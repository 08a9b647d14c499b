/*
 * Supplies app-wide helpers: a clock and timer, platform and resources access, clipboard and
 * density lookups, and main-store consumers such as the accounts enricher, the
 * authorization-requests monitor and the invite parser. The clock feeds the timer, the monitor and
 * the invite parser, while resources feed the density provider, whose result is exposed as
 * DeviceDensity. Only the enricher and the main coroutine scope are @KeyScoped, so the enricher
 * receives the one shared @MainScope scope.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import com.yandex.auth.authenticator.active_sessions.ActiveAuthorizationRequestsMonitor
import com.yandex.auth.authenticator.auto.AccountsEnricher
import com.yandex.auth.authenticator.invite.AuthenticationInviteParser
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.di.MainScope
import com.yandex.auth.authenticator.platform.IPlatform
import com.yandex.auth.authenticator.platform.Platform
import com.yandex.auth.authenticator.store.main.MainStore
import com.yandex.auth.authenticator.timer.Clock
import com.yandex.auth.authenticator.timer.IClock
import com.yandex.auth.authenticator.timer.ITimer
import com.yandex.auth.authenticator.timer.Timer
import com.yandex.auth.authenticator.ui.DeviceDensity
import com.yandex.auth.authenticator.ui.DeviceDensityProvider
import com.yandex.auth.authenticator.ui.IDeviceDensityProvider
import dagger.Module
import dagger.Provides
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
object CommonModule {
    @KeyScoped
    @Provides
    fun provideAccountsEnricher(store: MainStore, @MainScope scope: CoroutineScope): AccountsEnricher =
        AccountsEnricher(store, scope)

    @Provides
    fun provideActiveAuthorizationRequestsMonitor(
        store: MainStore,
        timer: ITimer,
        clock: IClock
    ): ActiveAuthorizationRequestsMonitor =
        ActiveAuthorizationRequestsMonitor(store, timer, clock)

    @Provides
    fun provideAuthenticationInviteParser(clock: IClock): AuthenticationInviteParser =
        AuthenticationInviteParser(clock)

    /**
     * Each injection calls provider.get() again, so a consumer gets the density current when it is
     * created.
     */
    @Provides
    fun provideAvatarDensity(provider: IDeviceDensityProvider): DeviceDensity {
        return provider.get()
    }

    @Provides
    fun provideAvatarDensityProvider(resources: Resources): IDeviceDensityProvider {
        return DeviceDensityProvider(resources)
    }

    /**
     * Nullable because Context.getSystemService can return null when the service is unavailable,
     * so consumers must handle a missing clipboard.
     */
    @Provides
    fun provideClipboardManager(@ApplicationContext context: Context): ClipboardManager? {
        return context.getSystemService(ClipboardManager::class.java)
    }

    /**
     * Hands out the Clock instance itself, so every consumer of IClock gets the same clock.
     */
    @Provides
    fun provideClock(): IClock = Clock

    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings or the scope.
     * Dispatchers.Main.immediate runs work at once when already on the main thread instead of
     * re-posting it. Nothing here cancels the scope.
     */
    @Provides
    @KeyScoped
    @MainScope
    fun provideMainScope(): CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @Provides
    fun providePlatform(): IPlatform = Platform

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = context.resources

    @Provides
    fun provideTimer(clock: IClock): ITimer = Timer(clock)
}
