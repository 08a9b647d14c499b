/*
 * Shows an image search container fragment over the main tab container of the new-tab page, and
 * hands control back to the default morda state when the user leaves it. activate uses its
 * activation params to pick one of three paths: reattach and show the fragment, return to morda
 * with those params, or hide the container and switch to the morda state. showView and hideView
 * are a pair, since each visibility change, edge-to-edge switch, orientation lock, back-key
 * listener and observer flag set by one is undone by the other. returnToMorda removes the
 * fragment, hides the view and makes the default morda state current, then either activates it or
 * asks the tab page facade to restore suggest or SERP. updateIntent puts the pending or a freshly
 * built search intent into the fragment's arguments, and activate calls it before any reattach.
 */
package ru.yandex.searchplugin.morda.standalone.states

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.room.util.DBUtilApp
import com.yandex.android.websearch.util.SmallTimeExecutorModuleExecutor
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.lib.alice.AliceIntentProvider
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.sentry.smartcamera.SmartCameraTabTracker
import com.yandex.browser.speech.alice.AssistantLauncher
import com.yandex.browser.speech.alice.activation.AliceActivationController
import com.yandex.browser.ui.OrientationController
import com.yandex.imagesearch.ImageSearchFragment
import com.yandex.yatagan.Lazy
import com.yandex.yazeka.R
import ru.yandex.common.util.Views
import ru.yandex.json.BlockParser
import ru.yandex.searchplugin.dialog.ImageSearchHelper
import ru.yandex.searchplugin.morda.standalone.ActivationParams
import ru.yandex.searchplugin.morda.standalone.NtpView
import ru.yandex.searchplugin.morda.standalone.NtpViewControllerImpl
import ru.yandex.searchplugin.navigation.toolbar.ShowImageSearchObservable
import ru.yandex.searchplugin.portal.api2.DivServices
import ru.yandex.searchplugin.smartcamera.SmartCameraSystemBarsController
import ru.yandex.searchplugin.smartcamera.fragment.ImageSearchContainerFragment
import ru.yandex.searchplugin.smartcamera.shortcut.SmartCameraShortcutController
import ru.yandex.searchplugin.smartcamera.shortcut.SmartCameraShortcutTask
import ru.yandex.searchplugin.web.uri.NativeUriHandler
import yads.AssertionReporter

/**
 * NtpState for the image search screen; it switches the controller obtained from states to the
 * lazily obtained default morda state whenever it leaves.
 */
class ShowImageSearchState(ntpView: NtpView,
                           activity: YandexBrowserMainActivity,
                           states: com.yandex.yatagan.Lazy<Any>,
                           defaultMordaState: com.yandex.yatagan.Lazy<Any>,
                           mordaFragmentTransactionsController: DivServices,
                           private val tabPageFacade: SearchAppTabPageFacade,
                           private val aliceOpener: DivServices,
                           val smartCameraTabTracker: ImageSearchTabTrackerImpl,
                           private val imageSearchHelper: ImageSearchHelper,
                           private val imageSearchIntentProvider: BlockParser,
                           private val showImageSearchObservable: ShowImageSearchObservable,
                           private val orientationController: OrientationController,
                           private val smartCameraShortcutController: SmartCameraShortcutController,
                           private val systemBarsController: SmartCameraSystemBarsController) : NtpState {
    val ntpView = ntpView
    val activity: FragmentActivity = activity
    val states = states
    val mordaFragmentTransactionsController = mordaFragmentTransactionsController
    private val defaultMordaState = defaultMordaState
    /**
     * Looked up once at construction; its visibility is half of the check activate uses to decide
     * whether image search is already on top.
     */
    private val fragmentContainer = Views.findViewAndCast(R.id.app_tabs_main_container, ntpView) as View

    /**
     * Reuses a fragment the fragment manager already holds under FRAGMENT_TAG, invalidating its
     * delegate and re-initializing it with the toolbar from its existing view if there is one;
     * otherwise a new fragment is created.
     */
    val fragment by lazy {
        val existingFragment = activity.supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? ImageSearchContainerFragment
        existingFragment?.invalidateDelegate()
        existingFragment?.view?.let { existingFragment.initialize(it.findViewById<Toolbar>(R.id.image_search_toolbar)) }
        existingFragment?: ImageSearchContainerFragment()
    }
    /**
     * Consumes only BACK on key-up, and only when onBackPressed returns true; key-down and every
     * other key pass through. Added in showView, removed in hideView.
     */
    private val keyEventListener = View.OnKeyListener { _, keyCode, event ->
        keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && onBackPressed()
    }

    /**
     * Passed to returnFromSmartCamera; stays DefaultTabGroupId.INSTANCE unless a caller sets it.
     */
    var tabGroupId: TabGroupId = DefaultTabGroupId.INSTANCE

    override fun activate(activationParams: ActivationParams) {
        if (activationParams.mNeedImageSearch) {
            // On top only if both the container is visible and the fragment itself is visible.
            val isImageSearchOnTop = fragmentContainer.visibility == View.VISIBLE && fragment.isVisible
            if (activationParams.mNeedResetImageSearch || isImageSearchOnTop) {
                updateIntent()
            }
            // With the reset flag the fragment is always reattached; without it, a fragment not on
            // top is only shown, and one on top is reattached only when there is no delegate or
            // reactivate does not return true. Example: no reset, on top, reactivate true gives
            // shouldAttach false.
            var shouldAttach = true
            if (!activationParams.mNeedResetImageSearch) {
                if (!isImageSearchOnTop) {
                    shouldAttach = false
                } else {
                    shouldAttach = fragment.delegateUnsafe?.reactivate(fragment.intent) != true
                }
            }
            if (shouldAttach) {
                // Removal and addition run as two transactions so the same instance goes back
                // under FRAGMENT_TAG carrying the arguments set by updateIntent.
                mordaFragmentTransactionsController.performTransaction { transaction ->
                    transaction.remove(fragment)
                }
                mordaFragmentTransactionsController.performTransaction { transaction ->
                    transaction.add(R.id.app_tabs_main_container, fragment, FRAGMENT_TAG)
                }
            }
            showView()
            // Below RESUMED the container is shown but delegate.show is not called.
            if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                return
            }
            val delegate = fragment.delegateUnsafe
            if (delegate != null) {
                delegate.show()
            } else {
                DBUtilApp.assertsAreIgnored()
            }
        } else if (activationParams.needMorda()) {
            // The fragment is removed and the morda state is activated with these same params.
            returnToMorda(activationParams)
        } else {
            // Neither image search nor morda requested: the container is hidden but the fragment
            // stays, and the morda state is flagged to remove it when it activates.
            hideView()
            (defaultMordaState.get() as ShowMordaState).apply {
                (this@ShowImageSearchState.states.get() as NtpViewControllerImpl).state = this
                activity.lifecycle.addObserver(activityLifecycleObserver)
                removeImageSearchFragmentOnActivation = true
                activate(activationParams)
            }

        }
    }

    override fun deactivate(chainFetchSettings: NtpDeactivationParams?) {
        // Mirrors activate: the delegate is hidden only on a resumed fragment, while the container
        // is hidden in every case.
        if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            val delegate = fragment.delegateUnsafe
            if (delegate != null) {
                delegate.hide()
            } else {
                DBUtilApp.assertsAreIgnored()
            }
        }
        hideView()
    }

    override fun handleIntent(intent: Intent) {
        // Passing null lets the tab page facade pick suggest or SERP; the intent then goes to the
        // controller, whose state is by now the morda state.
        returnToMorda(null)
        (states.get() as NtpViewControllerImpl).handleIntent(intent)
    }

    private fun hideView() {
        fragmentContainer.visibility = View.GONE
        ntpView.mObserverList.removeObserver(keyEventListener)

        // Each step reverses one made in showView.
        systemBarsController.changeEdgeToEdgeMode(false)
        orientationController.unlock(ShowImageSearchState.ORIENTATION_REQUEST_TOKEN)
        showImageSearchObservable.isShown = false
        for (observer in showImageSearchObservable) {
            observer.onShowImageSearchHidden()
        }
    }

    /**
     * The delegate gets the back press first. If it does not consume it, the shortcut task is
     * posted, Alice may be relaunched, the state returns to morda and true is returned. Without a
     * delegate a failure is reported and false is returned, so the key listener does not consume
     * the key.
     */
    override fun onBackPressed(): Boolean {
        val delegate = fragment.delegateUnsafe
        if (delegate != null) {
            return delegate.onBackPressed() || run {
                ((smartCameraShortcutController.executorProvider as com.yandex.yatagan.Lazy<*>)
                        .get() as SmallTimeExecutorModuleExecutor)
                        .post(SmartCameraShortcutTask(smartCameraShortcutController, 0))
                // Alice is relaunched only when the provider's flag asks for it, after the
                // dispatcher state is set to false.
                if ((aliceOpener.layout as AliceIntentProvider).mShouldResumeOnCloseButtonPressed) {
                    val promo = aliceOpener.promo as AliceActivationController
                    promo.setAliceStateDispatcher(false)
                    (promo.mAssistantLauncherLazy.get() as AssistantLauncher).launch("superapp_return_from_smart_camera")
                }
                returnToMorda(null)
                true
            }
        }
        AssertionReporter.reportFailure("ImageSearchContainerFragmentDelegate is not initialized")
        return false
    }

    /**
     * Detaches the fragment and, if the tracker's lazy holder is set, unregisters its tab observer
     * and clears its observer flag and tracked tab id.
     */
    fun removeFragment() {
        mordaFragmentTransactionsController.performTransaction { transaction ->
            transaction.remove(fragment)
        }
        (smartCameraTabTracker.smartCameraTabTracker.value as Lazy<*>?)?.let {
            val tracker = it.get() as SmartCameraTabTracker
            tracker.tabNavigationEvents.removeObserver(tracker.tabModelObserverImpl)
            tracker.isTabObserverAdded = false
            tracker.imageSearchTabId = null
        }
    }

    private fun returnToMorda(activationParams: ActivationParams?) {
        removeFragment()
        hideView()
        (defaultMordaState.get() as ShowMordaState).apply {
            (this@ShowImageSearchState.states.get() as NtpViewControllerImpl).state = this
            activity.lifecycle.addObserver(activityLifecycleObserver)
            // The fragment was already removed above, so the morda state is told not to remove it
            // on activation.
            removeImageSearchFragmentOnActivation = false
            // With params the morda state activates with them, and the suggest and SERP restore
            // below is skipped.
            activationParams?.let {
                activate(activationParams)
                return
            }
            // Earlier morda params take precedence; otherwise whether suggest is currently shown,
            // and false if neither is known.
            val needToOpenSuggest: Boolean = prevMordaActivationParams?.mNeedSuggest
                    ?: suggestViewController.peek()?.isSuggestShown() ?: false
            // Without earlier params this is true only with zero active tabs, and the facade then
            // receives false as its second argument.
            val needToOpenSerp: Boolean = prevMordaActivationParams?.needMorda()
                    ?: (tabManagerDelegate.mTabCountProvider.activeListTabCount == 0)
            this@ShowImageSearchState.tabPageFacade.returnFromSmartCamera(needToOpenSuggest, !needToOpenSerp,
                    this@ShowImageSearchState.tabGroupId)

        }
    }

    /**
     * Makes the image search container visible, notifies observers and
     * locks the screen orientation.
     */
    fun showView() {
        Config.isStartApp()
        // Observers learn of the show before the container becomes visible.
        showImageSearchObservable.isShown = true
        for (observer in showImageSearchObservable) {
            observer.onShowImageSearchShown()
        }
        fragmentContainer.visibility = View.VISIBLE
        systemBarsController.changeEdgeToEdgeMode(true)

        // Focus on ntpView lets the back-key listener added here receive key events.
        ntpView.run {
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()

            mObserverList.addObserver(keyEventListener)
        }

        // Locks portrait under the token hideView uses to unlock.
        orientationController.lock(
                ShowImageSearchState.ORIENTATION_REQUEST_TOKEN,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        // The toolbar navigation click takes the same exit path as an unconsumed back press,
        // without checking for a delegate.
        fragment.navigationClickListener = {
            ((smartCameraShortcutController.executorProvider as com.yandex.yatagan.Lazy<*>)
                    .get() as SmallTimeExecutorModuleExecutor)
                    .post(SmartCameraShortcutTask(smartCameraShortcutController, 0))
            if ((aliceOpener.layout as AliceIntentProvider).mShouldResumeOnCloseButtonPressed) {
                val promo = aliceOpener.promo as AliceActivationController
                promo.setAliceStateDispatcher(false)
                (promo.mAssistantLauncherLazy.get() as AssistantLauncher).launch("superapp_return_from_smart_camera")
            }
            returnToMorda(null)
        }
        fragment.imageSearchHelper = imageSearchHelper

    }

    fun updateIntent() {
        val args = Bundle()
        // The provider's pending intent is read and cleared, so a later call without a new one
        // falls back to a built intent.
        val intentProvider = imageSearchIntentProvider.homeCardFactory as AliceIntentProvider
        // The pending intent is consumed once
        var searchIntent: Intent? = intentProvider.mImageSearchIntent
        intentProvider.mImageSearchIntent = null
        val componentName = searchIntent?.component
        val componentClassName = componentName?.className
        // A pending intent with no explicit component whose data equals IMAGE_SEARCH_URI is
        // rebuilt with the image search hint. A missing one is built with the two-line capture
        // description, and any other intent is kept as is.
        if (componentClassName == null && searchIntent?.data == NativeUriHandler.IMAGE_SEARCH_URI) {
            searchIntent = imageSearchHelper.buildImageSearchIntent(activity, R.string.image_search_hint)
        }
        if (searchIntent == null) {
            searchIntent = imageSearchHelper.buildImageSearchIntent(activity, R.string.image_and_qr_code_recognizer_capture_description_two_lines)
        }
        // The new bundle replaces any arguments the fragment had before.
        args.putParcelable("ARGUMENT_KEY_INTENT", searchIntent)
        fragment.arguments = args
    }

    companion object {
        /**
         * The same tag is used both for the lookup in fragment and for the add in activate.
         */
        val FRAGMENT_TAG = ImageSearchFragment::class.java.name

        /**
         * Shared by lock and unlock so both refer to the same orientation request.
         */
        private const val ORIENTATION_REQUEST_TOKEN = 37
    }
}
