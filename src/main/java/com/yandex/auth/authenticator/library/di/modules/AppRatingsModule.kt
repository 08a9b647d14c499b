/*
 * Builds the rating manager. The settings object is exposed as the ratings-details container, and
 * that container, the remote settings and the clock go into an AppRatingsManager, which is wrapped
 * with the config by RatingManager. Both providers are @KeyScoped, so one RatingManager is shared
 * per scope.
 */
package com.yandex.auth.authenticator.library.di.modules

import com.yandex.auth.authenticator.app_ratings.AppRatingsManager
import com.yandex.auth.authenticator.library.app_ratings.RatingManager
import com.yandex.auth.authenticator.library.deps.YandexKeyConfig
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.settings.AppRatingsDetailsContainer
import com.yandex.auth.authenticator.settings.ISettings
import com.yandex.auth.authenticator.settings.RemoteAppSettingsContainer
import com.yandex.auth.authenticator.timer.IClock
import dagger.Module
import dagger.Provides

@Module
object AppRatingsModule {
    /**
     * Creates nothing new: it returns the settings instance as-is. This compiles only because
     * ISettings is a subtype of AppRatingsDetailsContainer.
     */
    @Provides
    @KeyScoped
    fun provideAppRatingsDetailsContainer(settings: ISettings): AppRatingsDetailsContainer {
        return settings
    }

    @Provides
    @KeyScoped
    fun provideRatingsManager(
        appRatingsDetailsContainer: AppRatingsDetailsContainer,
        remoteAppSettingsContainer: RemoteAppSettingsContainer,
        clock: IClock,
        config: YandexKeyConfig
    ): RatingManager {
        // The inner manager is built inline rather than injected, so it has no binding of its own
        // and exists only inside this RatingManager. The literal 40604 is passed unchanged as its
        // third constructor argument.
        return RatingManager(
            appRatingManager = AppRatingsManager(
                appRatingsDetailsContainer,
                remoteAppSettingsContainer,
                40604,
                clock
            ),
            config = config
        )
    }
}
