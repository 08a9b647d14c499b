/*
 * Runs an ordered series of welcome-screen fragments inside the activity's welcome container.
 * fragmentsToShow holds fragment class names, and currentIndex marks the one last shown; each step
 * instantiates the next candidate that agrees to be shown. The listener registered at construction
 * handles start, prepare-next and finish events. A stories tutorial can be added early, hidden and
 * paused, kept in preparedFragment, and later revealed by showNextFragment. Finishing removes the
 * screen, clears the colour overrides and orientation lock, stores a flag in preferences and posts
 * the finished callback.
 */
package ru.yandex.searchplugin.morda.standalone.welcome

import android.content.pm.ActivityInfo
import android.view.View
import androidx.annotation.IntRange
import androidx.compose.ui.node.NodeChain
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.Lifecycle
import androidx.room.util.DBUtilApp
import com.yandex.android.stats.AppPerformanceStatsManagerImpl
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.config.Features
import com.yandex.browser.firstscreen.FirstScreenFragment
import com.yandex.browser.stories.`StoriesLifecycleDispatcher$StoriesLifecycleListener` as StoriesLifecycleListener
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialFragment
import com.yandex.browser.tutorial.video.div.DivStoriesTutorialLogic
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.ui.StatusBarManagerImpl
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.camera.CameraApi
import com.yandex.pay.base.api.YPay
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import com.yandex.browser.tutorial.video.div.stories.DivStoriesTutorialStoriesController
import java.lang.ref.WeakReference
import ru.yandex.searchplugin.morda.standalone.welcome.splash.WelcomeSplashFragment
import ru.yandex.searchplugin.navigation.suggest.sugsdk.SearchAppSuggestOpener
import ru.yandex.searchplugin.navigation.toolbar.NtpBottomNavigationToolbarVisibilityController
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl
import ru.yandex.searchplugin.welcome.OnWelcomeScreenFinishedCallback
import ru.yandex.searchplugin.welcome.OnWelcomeScreenListener

class WelcomeScreenViewControllerImpl internal constructor(
  val activity: YandexBrowserMainActivity,
  private val appPreferencesManager: AppPreferencesManagerImpl,
  val bntVisibilityController: NtpBottomNavigationToolbarVisibilityController,
  private val appPerformanceStatsManager: AppPerformanceStatsManagerImpl,
  val syncOnboardingFragmentDeps: Optional<*>,
  val defaultBrowserDivFragmentDeps: Optional<*>,
  private val navigationBarManager: NavigationBarManagerImpl,
  private val statusBarManager: StatusBarManagerImpl,
  private val changeScreenReporter: AlertDialogBuilder,
  val yazekaBetaModeTutorialPreferences: Optional<*>,
  val welcomeObservable: WelcomeObservable,
  private val suggestOpener: SearchAppSuggestOpener,
  observer: WelcomeScreenEventsObserver
) {

  /**
   * The listener is registered once, at construction, and lives as long as the observer's list
   * keeps it.
   */
  init {
    observer.listeners.addObserver(object: OnWelcomeScreenListener {

      override fun onWelcomeScreenStarted() {
        changeScreenReporter.reportScreenChanging(7)
        appPerformanceStatsManager.trackState(1)
      }

      // Prepares only when nothing is prepared yet and the welcome slot is empty or holds the
      // splash. It does not move currentIndex, so showNextFragment later finds the same candidate
      // again.
      override fun onReadyToPrepareNext() {
        if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
          // A null result means either nothing was prepared or the weakly held fragment has
          // already been collected.
          if (preparedFragment?.get() != null) {
            return
          }
          val fragmentManager = activity.supportFragmentManager
          val currentWelcomeScreen =
            fragmentManager.findFragmentByTag(FRAGMENT_TAG) as? FirstScreenFragment
          if (currentWelcomeScreen != null && currentWelcomeScreen !is WelcomeSplashFragment) {
            return
          }
          val newInstance = createNextShowableFragment()
          if (newInstance != null) {
            val nextFragment = newInstance.first
            // Only a tutorial is added early; any other candidate is dropped here and instantiated
            // again when it is shown.
            if (nextFragment is DivStoriesTutorialFragment) {
              preparedFragment = WeakReference(nextFragment)
              // add keeps the current splash in place, and commitNow runs the transaction at once
              // so that requireView below has a view.
              fragmentManager.commitNow(allowStateLoss = true) {
                add(R.id.welcome_screen_container, nextFragment, FRAGMENT_TAG)
              }
              // The prepared tutorial stays hidden and paused until it is shown
              nextFragment.requireView().visibility = View.INVISIBLE
              val storiesState =
                ((nextFragment.tutorialController as DivStoriesTutorialLogic).view.mPassportAccountsProvider as CameraApi)
                  .mWindowUtil as DivStoriesTutorialStoriesController
              // Playback state is changed only when totalDurationInMillis is set.
              if (storiesState.totalDurationInMillis != null) {
                storiesState.isInitialRequest = true
                (storiesState.responseCode as NodeChain).updateVideoState(false, true)
                // Every listener in the list receives onPause.
                for (listener in (storiesState.startedAtMillis as AlertDialogBuilder).alertDialogBuilder as SingleIteratorObserverList<*>) {
                  (listener as StoriesLifecycleListener).onPause()
                }
              }
            }
          }
        }
      }

      // Action 3 advances. For example, if the last name in fragmentsToShow is already shown,
      // showNextFragment returns false and the flow finishes. Actions 1 and 2 always finish, and
      // any other value throws.
      override fun onWelcomeScreenFinished(
        currentWelcomeScreen: Fragment,
        finishedCallback: OnWelcomeScreenFinishedCallback,
        finishedAction: Int
      ) {
        for (observer in welcomeObservable.observableDelegate.observers) {
        }
        // Finished actions arrive as unboxed enum values starting at 1
        when (finishedAction) {
          3 -> {
            if (!showNextFragment()) {
              this@WelcomeScreenViewControllerImpl.onWelcomeScreenFinished(currentWelcomeScreen, finishedCallback)
            }
          }
          2 -> {
            DBUtilApp.assertsAreIgnored()
            this@WelcomeScreenViewControllerImpl.onWelcomeScreenFinished(currentWelcomeScreen, finishedCallback)
          }
          1 -> {
            this@WelcomeScreenViewControllerImpl.onWelcomeScreenFinished(currentWelcomeScreen, finishedCallback)
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
    })
  }

  /**
   * Class names are instantiated through the activity's fragment factory, and their order is the
   * order of display. An empty list shows nothing.
   */
  var fragmentsToShow: List<String> = emptyList()

  /**
   * -1 means nothing has been shown yet, so the first search starts at index 0.
   */
  @IntRange(from = -1)
  private var currentIndex: Int = -1

  /**
   * Held weakly so a prepared fragment removed elsewhere is not kept alive by this controller.
   */
  private var preparedFragment: WeakReference<Fragment>? = null

  /**
   * Its background follows the shown screen. On finish it is hidden and the reference is dropped.
   */
  var welcomeScreenContainer: View? = null

  /**
   * Scans forward from currentIndex + 1 and returns the first FirstScreenFragment whose
   * shouldShow$1 is true, paired with its index. Names that instantiate to another type are
   * skipped. For example, with [A, B, C], currentIndex 0 and B declining, the result is (C, 2). It
   * returns null when no candidate remains.
   */
  private fun createNextShowableFragment(): Pair<Fragment, Int>? {
    var index = currentIndex + 1
    while (index < fragmentsToShow.size) {
      val fragmentName = fragmentsToShow[index]
      val fragment =
        activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, fragmentName)
      if (fragment is FirstScreenFragment && fragment.`shouldShow$1`()) {
        return fragment to index
      }
      ++index
    }
    return null
  }

  private fun onWelcomeScreenFinished(
    currentWelcomeScreen: Fragment,
    finishedCallback: OnWelcomeScreenFinishedCallback
  ) {
    appPerformanceStatsManager.trackState(3)
    appPerformanceStatsManager.trackState(2)
    // The removal is queued rather than run now, and allowStateLoss lets it go through even after
    // the activity state is saved.
    activity.supportFragmentManager.commit(allowStateLoss = true) {
      remove(currentWelcomeScreen)
    }
    activity.apply {
      val appContext = applicationContext
      // Releases any orientation lock so the activity follows the device again.
      requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
    if (Features.YAZEKA_STORY_ONBOARDING.isEnabled) {
      suggestOpener.openSuggest()
    }
    welcomeScreenContainer?.visibility = View.GONE
    welcomeScreenContainer = null
    // The flag is written through apply, which writes to disk asynchronously.
    appPreferencesManager.mSharedPreferences.edit().putBoolean("forbid_welcome_screen_show", true).apply()
    navigationBarManager.removeOverride(NavigationBarColorSource.DIV_WELCOME)
    statusBarManager.removeOverride(StatusBarColorSource.DIV_WELCOME)
    // The finished callback is delivered through a posted runnable, after this method returns.
    YPay.postOnUiThread(WelcomeFinishedRunnable(this, finishedCallback), 7)
  }

  /**
   * Returns true when a screen was shown, and false when the activity is destroyed or no candidate
   * remains.
   */
  fun showNextFragment(): Boolean {
    if (activity.lifecycle.currentState != Lifecycle.State.DESTROYED) {
      val newInstance = createNextShowableFragment()
      if (newInstance != null) {
        val (nextFragment, index) = newInstance
        // currentIndex moves before the transaction, so the next search starts after this screen.
        currentIndex = index
        var shownFragment: Fragment = nextFragment
        activity.supportFragmentManager.commitNow(allowStateLoss = true) {
          val preparedFragment = preparedFragment?.get() as? DivStoriesTutorialFragment
          // The prepared reference is consumed on every call, whether or not it is reused.
          this@WelcomeScreenViewControllerImpl.preparedFragment = null
          // The fresh instance is discarded in favour of the prepared one only when both are the
          // tutorial class.
          if (preparedFragment != null &&
            DivStoriesTutorialFragment::class.java.name == nextFragment.javaClass.name
          ) {
            // Every other fragment under the shared tag, such as the splash, is removed in the
            // same transaction.
            activity.supportFragmentManager.fragments
              .filter { it.tag == FRAGMENT_TAG && it != preparedFragment }
              .forEach { remove(it) }
            // Show the prepared tutorial and resume its stories
            preparedFragment.requireView().visibility = View.VISIBLE
            val storiesState =
              ((preparedFragment.tutorialController as DivStoriesTutorialLogic).view.mPassportAccountsProvider as CameraApi)
                .mWindowUtil as DivStoriesTutorialStoriesController
            if (storiesState.totalDurationInMillis != null) {
              storiesState.isInitialRequest = false
              (storiesState.responseCode as NodeChain).updateVideoState(true, false)
              for (listener in (storiesState.startedAtMillis as AlertDialogBuilder).alertDialogBuilder as SingleIteratorObserverList<*>) {
                (listener as StoriesLifecycleListener).onResume()
              }
            }
            shownFragment = preparedFragment
            // This leaves only the lambda and skips replace, but the transaction still commits
            // with the removals above.
            return@commitNow
          } else if (preparedFragment != null) {
            DBUtilApp.assertsAreIgnored()
            remove(preparedFragment)
          }
          // replace drops every fragment in the container before adding the new one.
          replace(R.id.welcome_screen_container, nextFragment, FRAGMENT_TAG)
        }
        // shownFragment is the prepared fragment when it was reused, so the colours come from the
        // fragment actually shown.
        if (shownFragment is FirstScreenFragment) {
          val firstScreenFragment = shownFragment as FirstScreenFragment
          welcomeScreenContainer?.setBackgroundColor(
            firstScreenFragment.backgroundColor
          )
          // The overrides are keyed by DIV_WELCOME, which onWelcomeScreenFinished removes.
          navigationBarManager.putOverride(
            -1,
            NavigationBarColorSource.DIV_WELCOME,
            NavigationBarColorOverride(firstScreenFragment.navigationBarColorOverride.color)
          )

          statusBarManager.putOverride(
            0,
            StatusBarColorSource.DIV_WELCOME,
            StatusBarColorOverride(firstScreenFragment.statusBarColor)
          )
        }
        for (observer in welcomeObservable.observableDelegate.observers) {
        }
        return true
      }
    }
    return false
  }

  companion object {
    /**
     * Every welcome fragment shares this tag, so for a moment a prepared tutorial and the splash
     * can both carry it.
     */
    private const val FRAGMENT_TAG =
      "ru.yandex.searchplugin.morda.standalone.welcome.WELCOME_SCREEN_FRAGMENT_TAG"

    /**
     * True while a welcome fragment is among the activity's fragments, also when it was restored
     * before its container stub is inflated.
     */
    @JvmStatic
    fun isWelcomeScreenShowing(activity: FragmentActivity): Boolean =
      activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) != null
  }
}
