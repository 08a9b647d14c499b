/*
 * Shows a welcome promo for a given config and reports through its return value whether the config
 * was handled. A sync-onboarding URL goes to the platform sync handler, which registers a dynamic
 * popup that runs the callback later. Any other URL is marked shown, reported to the interval
 * controller and passed to the callback. When a WelcomeTabPopup is injected, a priority below the
 * popup queue's priority is refused. Otherwise the show is also recorded on the popup and a
 * warm-up observer is attached for the URL.
 */
package com.yandex.browser.navigation.intenthandler.welcome

import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.ShowTooltipHelperImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.navigation.intenthandler.welcome.div.WelcomeDivHandler
import com.yandex.browser.navigation.intenthandler.welcome.platform.SyncOnboardingWelcomeHandler
import com.yandex.browser.navigation.intenthandler.welcome.platform.WelcomePlatformHandlerImpl
import com.yandex.browser.net.beacon.BrowserSendBeaconManager
import com.yandex.browser.onboarding.PopupWrapper
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.utils.unwrap
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import javax.inject.Provider
import org.chromium.components.signin.ChromeSigninController
import ru.yandex.searchplugin.browser.ntp.WelcomeTabNtpWarmUpControllerImpl
import ru.yandex.searchplugin.welcome.WelcomePromoConfig
import ru.yandex.searchplugin.welcome.WelcomeShownHelper

class WelcomePromoDisplayer
    constructor(
        activity: YandexBrowserMainActivity,
        val tabPageFacade: Provider<*>,
        val ntpWarmUpController: WelcomeTabNtpWarmUpControllerImpl,
        val yellowSkinParamsModifier: Optional<*>,
        val welcomeTabReporter: WelcomeTabReporter,
        stateNotifier: MordaStateNotifierImpl,
        val welcomeTabOpenObservable: Provider<*>,
        val welcomeTabPopup: Optional<Lazy<WelcomeTabPopup>>,
        val intervalController: WelcomeIntervalControllerImpl,
        val sendBeaconManager: Provider<BrowserSendBeaconManager>,
        val welcomeDivHandler: Optional<Lazy<WelcomeDivHandler>>,
        val welcomePlatformHandler: Optional<Lazy<WelcomePlatformHandlerImpl>>,
        val welcomeShownHelper: WelcomeShownHelper,
        val popupWindowsTracker: Provider<*>,
        val showTooltipHelper: ShowTooltipHelperImpl,
        val welcomeTabSupressor: WelcomeTabSupressor,
        val welcomePromoConfigFacade: WelcomePromoConfigFacade
    ) {

        val activity: AppCompatActivity = activity
        val tagWelcomeTab = Any()

        // Returns false only when a WelcomeTabPopup is injected and the config priority is below
        // its queue priority; every other path returns true, though some of them never invoke the
        // callback.
        fun tryOpenWelcomeTab(config: WelcomePromoConfig, callback: () -> Unit): Boolean {
            val priority: Int = config.priority
            val url: String = config.url
            val platformHandler: Lazy<WelcomePlatformHandlerImpl>? = welcomePlatformHandler.value

            // Without an injected platform handler, a sync-onboarding URL falls through to the
            // ordinary welcome path below.
            if (platformHandler != null) {
                val handlerImpl: WelcomePlatformHandlerImpl = platformHandler.get()
                if (url.startsWith("sync-onboarding://")) {
                    // When no sync handler is available, nothing is registered, yet the method
                    // still returns true without calling the callback.
                    val syncHandler: SyncOnboardingWelcomeHandler? = handlerImpl.syncHandler.value?.get()
                    if (syncHandler != null) {
                        val syncPopup = syncHandler.syncPopup
                        if (url.startsWith("sync-onboarding://")) {
                            // Already signed in users don't need the sync onboarding.
                            if (ChromeSigninController.get().signedInUser != null) {
                                // Returns true without invoking the callback, so the caller treats
                                // the config as handled.
                                return true
                            }
                            syncPopup.get()
                            val popup = syncPopup.get()
                            // The status is set to 1 and the popup callback is notified only when
                            // the status changes, so repeated calls do not notify again.
                            if (popup.status != 1) {
                                popup.status = 1
                                popup.callback?.onDeferredStatusObtained(1)
                            }
                            // The callback is handed to the registered popup wrapper instead of
                            // being run here, so it fires only when the registry drives that
                            // popup.
                            syncHandler.popupRegistry.registerDynamicPopup(
                                PopupWrapper(
                                    syncPopup.get(),
                                    "SyncOnboardingPopup",
                                    priority,
                                    { callback.invoke() },
                                    { true },
                                    { syncHandler.syncPopup.get() },
                                    4
                                )
                            )
                        }
                    }
                    return true
                }
            }

            // Shared by both remaining paths; it marks the config shown, then notifies the
            // interval controller, then runs the callback.
            val showWelcome: Runnable = Runnable {
                welcomeShownHelper.setShown(config)
                intervalController.onShow(false)
                callback.invoke()
            }

            if (welcomeTabPopup.isPresent) {
                val tabPopup: WelcomeTabPopup = welcomeTabPopup.unwrap()
                // The comparison is strict, so a config whose priority equals the queue priority
                // is still shown.
                if (priority < tabPopup.popupQueueManager.queuePriority) {
                    return false
                }

                val tabWarmUpListener: Runnable = Runnable { tabPopup.openTabWarmedUp(url) }
                // Added before showWelcome runs, so the observer is already attached when the
                // callback executes.
                tabPopup.tabNavigationEvents.get().addObserver(
                    WelcomeTabTabModelObserver(url, tabWarmUpListener),
                    false
                )

                showWelcome.run()
                tabPopup.delaysHandler.updateLastPopupShownTime()
                tabPopup.popupsShownState.setPopupShown(url)
                // The counter is read after setPopupShown, so the logged count comes from state
                // that already includes this show.
                tabPopup.showCounter = tabPopup.popupsShownState.countOfShows(url)
                tabPopup.popupReporter.logWelcomeShown(tabPopup.showCounter, url, "queue")

                return true
            }

            // With no popup injected, every non-sync config is shown and counted as handled.
            showWelcome.run()
            return true
        }
    }
