/*
 * Supplies notification helpers, each cached per @KeyScoped component: the platform notification
 * manager wrapper for the application context, and an IntentBuilder taken from its owner.
 */
package com.yandex.auth.authenticator.library.di.modules

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.yandex.auth.authenticator.library.deps.IntentBuilderOwner
import com.yandex.auth.authenticator.library.di.ApplicationContext
import com.yandex.auth.authenticator.library.di.KeyScoped
import com.yandex.auth.authenticator.library.notifications.IntentBuilder
import dagger.Module
import dagger.Provides

@Module
object NotificationsModule {

    @KeyScoped
    @Provides
    fun provideNotificationManagerCompat(@ApplicationContext context: Context): NotificationManagerCompat {
        // The application context is used, so the cached wrapper does not hold on to an activity.
        return NotificationManagerCompat.from(context)
    }

    @KeyScoped
    @Provides
    fun provideIntentBuilder(owner: IntentBuilderOwner): IntentBuilder {
        // The builder is not created here; it is whatever IntentBuilderOwner holds when the scope
        // first asks for it.
        return owner.intentBuilder
    }

}
