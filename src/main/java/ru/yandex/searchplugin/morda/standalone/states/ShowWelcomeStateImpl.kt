/*
 * Sets up the welcome (onboarding) flow the moment this state is constructed. It inflates the
 * welcome stub when needed and builds an ordered list of onboarding fragment class names from
 * feature flags, a preference and optional dependencies. It hands that list to the welcome view
 * controller, locks portrait orientation and asks the controller to show the first fragment.
 * Construction also registers a welcome observer, an activity lifecycle observer and an early
 * data-load listener. Afterwards, activate and deactivate only store or clear the pending
 * activation parameters.
 */
package ru.yandex.searchplugin.morda.standalone.states

import android.content.pm.ActivityInfo
import android.view.View
import android.view.ViewStub
import com.yandex.android.view.ViewStubWrapperImpl
import androidx.fragment.app.FragmentActivity
import coil.util._Collections
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.lib.firstscreen.onboarding.SyncFragment
import com.yandex.browser.lib.firstscreen.onboarding.defaultbrowser.div.FirstScreenDefaultBrowserDivFragment
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialFragment
import com.yandex.browser.yazeka.beta.mode.common.YazekaBetaModeTutorialPreferences
import com.yandex.browser.yazeka.beta.mode.presentation.YazekaBetaModeAccessCodeFragment
import com.yandex.iot.navigation.domain.NavigationService
import com.yandex.yazeka.R
import ru.rustore.sdk.pushclient.app.f
import ru.yandex.searchplugin.morda.BroYandexSearchActivityDelegate
import ru.yandex.searchplugin.morda.data.loading.EarlyMordaDataLoadTrigger
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController
import ru.yandex.searchplugin.morda.standalone.ActivationParams
import ru.yandex.searchplugin.morda.standalone.NtpView
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeObservable
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenViewControllerImpl
import ru.yandex.searchplugin.morda.standalone.welcome.splash.WelcomeSplashFragment
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.welcome.NoInteractionVideoTutorialFragment
import ru.yandex.searchplugin.welcome.SearchAppFullscreenTutorialFragment
import ru.yandex.searchplugin.welcome.SearchAppStoriesTutorialFragment
import ru.yandex.searchplugin.welcome.SearchAppVideoTutorialFragment

/**
 * All work happens in init, so creating an instance changes the activity's orientation, view
 * hierarchy and fragment flow; creating it is what starts the welcome screen.
 */
class ShowWelcomeStateImpl(
    activity: YandexBrowserMainActivity,
    states: com.yandex.yatagan.Lazy<Any>,
    welcomeScreenViewControllerImpl: WelcomeScreenViewControllerImpl,
    welcomeObservable: WelcomeObservable,
    ntpView: NtpView,
    mordaDataController: MordaDataController,
    mordaState: com.yandex.yatagan.Lazy<Any>,
    yandexSearchActivityDelegate: BroYandexSearchActivityDelegate,
    preferencesManager: AppPreferencesManagerImpl,
    externalBrowserForNewbiesController: f?
) : NtpState {
    val activity: FragmentActivity
    val states: com.yandex.yatagan.Lazy<Any>
    val welcomeActivityLifecycleObserver: NavigationService.Observer
    val mordaDataController: MordaDataController
    val mordaState: com.yandex.yatagan.Lazy<Any>
    val yandexSearchActivityDelegate: BroYandexSearchActivityDelegate
    val preferencesManager: AppPreferencesManagerImpl
    val externalBrowserForNewbiesController: f?
    var pendingActivation: ActivationParams? = null
    /**
     * Guards against adding the early data-load listener more than once for this instance.
     */
    var addedEarlyDataLoadTriggerListener = false

    init {
        this.activity = activity
        this.states = states
        this.mordaDataController = mordaDataController
        this.mordaState = mordaState
        this.yandexSearchActivityDelegate = yandexSearchActivityDelegate
        this.preferencesManager = preferencesManager
        this.externalBrowserForNewbiesController = externalBrowserForNewbiesController
        // Created here but only attached to the activity lifecycle after the welcome screen has
        // been set up and shown.
        welcomeActivityLifecycleObserver = NavigationService.Observer(this, 1)
        val observer = WelcomeObserver(this)
        // Registered on the welcome observable before any fragment is shown.
        welcomeObservable.observableDelegate.addObserver(observer)
        // When the welcome screen is already showing, the stub is inflated explicitly. The null
        // check covers an already inflated stub, since an inflated ViewStub is removed from the
        // hierarchy and its id no longer resolves.
        if (WelcomeScreenViewControllerImpl.isWelcomeScreenShowing(welcomeScreenViewControllerImpl.activity)) {
            val stubView: View? = welcomeScreenViewControllerImpl.activity.findViewById(R.id.welcome_screen_stub)
            if (stubView != null) {
                (stubView as ViewStub).inflate()
            }
        }
        // The wrapper gets both the stub id and the container id, and its view becomes the
        // container that the onboarding fragments are placed in.
        welcomeScreenViewControllerImpl.welcomeScreenContainer =
            ViewStubWrapperImpl.create(ntpView, R.id.welcome_screen_stub, R.id.welcome_screen_container)
                .view
        _Collections.setBackgroundColorRes(R.color.welcome_screen_container_background_color, welcomeScreenViewControllerImpl.welcomeScreenContainer)
        // Insertion order is display order: splash, access code, one tutorial, sync, then default
        // browser. Every entry is optional, so the list can be empty.
        val fragmentsToShow: MutableList<String> = ArrayList()
        if (Features.WELCOME_SCREEN_SPLASH.isEnabled) {
            fragmentsToShow.add(WelcomeSplashFragment::class.java.name)
        }
        if (welcomeScreenViewControllerImpl.yazekaBetaModeTutorialPreferences.isPresent()) {
            val betaModePreferences: YazekaBetaModeTutorialPreferences? =
                welcomeScreenViewControllerImpl.yazekaBetaModeTutorialPreferences.get()
            // The preference defaults to false, so the access-code screen is added until the
            // tutorial-finished flag has been stored as true.
            if (!CommonPreferences.getBoolean("is_yazeka_beta_mode_tutorial_finished", false)) {
                fragmentsToShow.add(YazekaBetaModeAccessCodeFragment::class.java.name)
            }
        }
        // The tutorial is dropped only when the foldable-stories flag is on and the device is
        // foldable. For example, with the flag on and a non-foldable device, a tutorial is still
        // added.
        if (!Features.DISABLE_STORIES_ON_FOLDABLE_DEVICES.isEnabled || !Config.sConfigCore.isDeviceFoldable) {
            fragmentsToShow.add(
                if (Features.YAZEKA_STORY_ONBOARDING.isEnabled) {
                    DivStoriesTutorialFragment::class.java.name
                } else if (Features.NO_INTERACTION_VIDEO_TUTORIAL.isEnabled) {
                    NoInteractionVideoTutorialFragment::class.java.name
                } else if (Features.DIV_TUTORIAL.isEnabled) {
                    DivStoriesTutorialFragment::class.java.name
                } else if (Features.PAGE_TUTORIAL.isEnabled) {
                    SearchAppFullscreenTutorialFragment::class.java.name
                } else if (Features.VIDEO_TUTORIAL.isEnabled && Features.VIDEO_TUTORIAL.getStringEnumParam(
                        "type"
                    ) == "video"
                ) {
                    SearchAppVideoTutorialFragment::class.java.name
                } else {
                    SearchAppStoriesTutorialFragment::class.java.name
                }
            )
        }
        // The sync screen needs its dependencies present and the "skip_sync_fragment" param, read
        // from the no-interaction video tutorial feature with a default of false, to be off.
        if (welcomeScreenViewControllerImpl.syncOnboardingFragmentDeps.isPresent() && !ConfigCore.getParam(
                Features.NO_INTERACTION_VIDEO_TUTORIAL,
                "skip_sync_fragment",
                false
            )
        ) {
            fragmentsToShow.add(SyncFragment::class.java.name)
        }
        if (welcomeScreenViewControllerImpl.defaultBrowserDivFragmentDeps.isPresent()) {
            fragmentsToShow.add(FirstScreenDefaultBrowserDivFragment::class.java.name)
        }
        welcomeScreenViewControllerImpl.fragmentsToShow = fragmentsToShow
        welcomeScreenViewControllerImpl.activity.applicationContext
        welcomeScreenViewControllerImpl.activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        // Flushes queued fragment transactions so that showNextFragment works on the fragment
        // manager's current state rather than on pending changes.
        welcomeScreenViewControllerImpl.activity.supportFragmentManager.executePendingTransactions()
        // The returned flag tells whether a welcome fragment was shown, and the bottom-bar
        // visibility controller is updated with it.
        val welcomeScreenShown: Boolean = welcomeScreenViewControllerImpl.showNextFragment()
        if (welcomeScreenShown) {
            for (listener in welcomeScreenViewControllerImpl.welcomeObservable.observableDelegate.observers) {
            }
        }
        welcomeScreenViewControllerImpl.bntVisibilityController.updateWelcomeScreen(welcomeScreenShown)
        this.activity.lifecycle.addObserver(welcomeActivityLifecycleObserver)
        if (!addedEarlyDataLoadTriggerListener) {
            this.mordaDataController.addListener(EarlyMordaDataLoadTrigger.INSTANCE)
            addedEarlyDataLoadTriggerListener = true
        }
    }

    /**
     * Nothing is activated here; the parameters are only recorded in pendingActivation.
     */
    override fun activate(activationParams: ActivationParams?) {
        pendingActivation = activationParams
    }

    override fun deactivate(nt: NtpDeactivationParams?) {
        pendingActivation = null
    }
}
