/*
 * Warms up Div2 by caching its builder at two startup hooks, activity creation and Sentry
 * dependency creation. Each hook skips the warm-up while the welcome screen should show, and the
 * Div2Context provider is resolved only when caching actually runs.
 */
package com.yandex.browser.div

import android.content.Intent
import android.os.Bundle

import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.bootstrap.SentryDependenciesCreate
import com.yandex.div.core.Div2Context

import javax.inject.Inject
import javax.inject.Provider

import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenAppearanceController

class DivViewPoolWarmupper @Inject constructor(
    val divContext: Provider<Div2Context>,
    val welcomeScreenAppearance: WelcomeScreenAppearanceController
) : ActivityCreate, SentryDependenciesCreate {

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // Only ACTION_MAIN starts warm up, so a null intent or any other action skips caching.
        if (intent?.action == Intent.ACTION_MAIN) {
            if (!welcomeScreenAppearance.shouldShow()) {
                divContext.get().div2Component.cacheDiv2Builder()
            }
        }
    }

    override fun onSentryDependenciesCreate() {
        // Same welcome-screen check as onActivityCreate, but with no intent condition.
        if (welcomeScreenAppearance.shouldShow()) {
            return
        }

        divContext.get().div2Component.cacheDiv2Builder()
    }
}
