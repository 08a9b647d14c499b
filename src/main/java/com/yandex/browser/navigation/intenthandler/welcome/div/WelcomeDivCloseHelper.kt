/*
 * Closes the welcome div popup once the welcome content has been marked as shown. During
 * construction it reads the observable shown value. If that value is already true, it registers an
 * activation listener so the next finished activation triggers a close. It also observes the value
 * with the activity as owner and closes whenever the value becomes true. The listeningStarted flag
 * is shared by init and close so the listener is added at most once and removed only if it was
 * added.
 */
package com.yandex.browser.navigation.intenthandler.welcome.div

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.appcommons.coldstart.ColdStartInfo
import com.yandex.browser.bootstrap.SentryDependenciesCreate
import com.yandex.browser.config.Features
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.popup.div.DivPopup

class WelcomeDivCloseHelper(
    activity: YandexBrowserMainActivity,
    shownDataHolder: WelcomeDivShownDataHolder,
    internal val activator: ProviderImpl,
    private val divPopup: ProviderImpl,
    private val coldStartInfo: ColdStartInfo,
    private val divWelcomeFeature: Features
) : SentryDependenciesCreate {

    // The app is active once an activation finishes.
    internal val activationListener = object : SimpleActivationListener() {
        override fun onActivationFinish() = close()
    }

    /**
     * Prevents registering the listener twice and tells close whether there is a listener to
     * remove.
     */
    internal var listeningStarted = false

    init {
        shownDataHolder
            .isShownInternal
            .run {
                // Registration happens only when the value is already true at construction;
                // changes made after that are handled by the observer below.
                if (value == true && !listeningStarted) {
                    listeningStarted = true
                    (activator.get() as Activator)
                        .addActivationListener(activationListener)
                }

                observe(activity) { shown ->
                    if (shown == true) {
                        close()
                    }
                }

            }
    }

    override fun onSentryDependenciesCreate() {}

    /**
     * Can run more than once, from the activation listener and from the observer. After the flag
     * is reset, later calls skip removing the listener but still close the popup each time.
     */
    private fun close() {
        if (listeningStarted) {
            (activator.get() as Activator).removeActivationListener(activationListener)
            listeningStarted = false
        }
        (divPopup.get() as DivPopup).close()
    }
}
