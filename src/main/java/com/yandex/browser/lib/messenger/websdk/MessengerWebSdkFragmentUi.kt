/*
 * Controls how a single tagged messenger fragment is shown inside a container view, moving it
 * between shown, hidden, destroyed and force-replaced states. moveToState first records the new
 * state. It then switches the container's visibility, changes the accessibility of other views,
 * runs a fragment transaction, and applies or restores the theme. currentStateByFragmentManager
 * reads the actual state back from the container and the fragment manager, both at construction
 * and after every transition. A collector on the sessionness flow sets needRedraw whenever the
 * state is not Hidden.
 */
package com.yandex.browser.lib.messenger.websdk

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.room.util.DBUtilApp
import com.yandex.browser.accessibility.InaccessibilitySource
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.messenger.websdk.api.ChatRequest.PrivateChatWithBot
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.util.Objects

internal class MessengerWebSdkFragmentUi(
    val dependencies: WebSdkActivityDependencies,
    val webSdkFragmentFactory: WebSdkFragmentFactory
) {
    var state: `MessengerWebSdkUi$State` = `MessengerWebSdkUi$State$Hidden`.INSTANCE
    /**
     * Request used to build the fragment. When it is null, Shown and ForceReplace change only the
     * recorded state.
     */
    var currentRequest: PrivateChatWithBot? = null
    /**
     * Set when sessionness changes while the state is not Hidden; Destroyed also counts as not
     * Hidden. Within this class, only ForceReplace clears it.
     */
    var needRedraw = false

    init {
        // Starts from the state the container and fragment manager actually hold, not from the
        // Hidden default.
        state = currentStateByFragmentManager()
        // The collection runs in the activity's lifecycle scope. The work happens in onEach, and
        // collectLatest only keeps the flow collected.
        dependencies.activity.lifecycleScope.launch {
            dependencies.sessionnessObserver.sessionnessChanges
                .onEach { if (state != `MessengerWebSdkUi$State$Hidden`.INSTANCE) needRedraw = true }
                .collectLatest {}
        }
    }

    /**
     * A prepared, visible container means Shown, whatever the fragment is doing. Otherwise, a
     * fragment still found by tag means Hidden, and no fragment means Destroyed. For example, a
     * GONE container with the fragment attached gives Hidden.
     */
    fun currentStateByFragmentManager(): `MessengerWebSdkUi$State` {
        val containerIsReady =
            ((dependencies.fragmentContainerProvider.reporter as DoubleCheck).get() as WebSdkFragmentContainer).isViewPrepared
                && getContainerRoot().visibility == View.VISIBLE
        val fragmentIsVisible = dependencies.activity.supportFragmentManager
            .findFragmentByTag(FRAGMENT_TAG) != null

        return when {
            containerIsReady -> `MessengerWebSdkUi$State$Shown`.INSTANCE
            fragmentIsVisible -> `MessengerWebSdkUi$State$Hidden`.INSTANCE
            else -> `MessengerWebSdkUi$State$Destroyed`.INSTANCE
        }
    }

    /**
     * The root's id is used as the container id for add and replace, and for picking which sibling
     * fragments to hide.
     */
    fun getContainerRoot(): ViewGroup {
        return ((dependencies.fragmentContainerProvider.reporter as DoubleCheck).get() as WebSdkFragmentContainer).view as ViewGroup
    }

    fun moveToState(state: `MessengerWebSdkUi$State`) {
        val accessibilitySource = InaccessibilitySource.WEB_SDK_MESSENGER
        // The state is recorded before any work is done, even when a null request means nothing
        // else happens.
        this.state = state
        when (state) {
            is `MessengerWebSdkUi$State$Shown` -> {
                val request = currentRequest
                if (request != null) {
                    getContainerRoot().visibility = View.VISIBLE
                    // Visible views underneath are made inaccessible while the messenger covers
                    // them. Hidden and Destroyed restore them.
                    dependencies.accessibilityManagerController.makeInaccessibleAllVisibleView(accessibilitySource)
                    with(dependencies.activity.supportFragmentManager) {
                        // Reuses the tagged fragment when it exists, so the factory runs only when
                        // no fragment is present.
                        val fragment = findFragmentByTag(FRAGMENT_TAG) ?: webSdkFragmentFactory(request)
                        commit {
                            setReorderingAllowed(true)
                            if (fragment.isAdded) show(fragment) else add(getContainerRoot().id, fragment, FRAGMENT_TAG)
                            // Hides every other added fragment in the same container so that only
                            // this one is displayed.
                            fragments.filter { it.id == getContainerRoot().id && it.isAdded && it != fragment }.forEach { hide(it) }
                            setPrimaryNavigationFragment(fragment)
                        }
                    }
                    dependencies.themeManager.apply()
                }
            }
            is `MessengerWebSdkUi$State$Hidden` -> {
                getContainerRoot().visibility = View.GONE
                dependencies.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(accessibilitySource)
                with(dependencies.activity.supportFragmentManager) {
                    // If there is no tagged fragment, only the container visibility and
                    // accessibility change, and the theme is not restored.
                    findFragmentByTag(FRAGMENT_TAG)?.let { fragment ->
                        commit {
                            setReorderingAllowed(true)
                            // Hiding keeps the fragment and its state, so a later Shown shows the
                            // same instance again.
                            hide(fragment)
                        }
                        dependencies.themeManager.restore()
                    }
                }
            }
            is `MessengerWebSdkUi$State$Destroyed` -> {
                getContainerRoot().visibility = View.GONE
                dependencies.accessibilityManagerController.restorePreviouslyAccessibleVisibleViews(accessibilitySource)
                with(dependencies.activity.supportFragmentManager) {
                    findFragmentByTag(FRAGMENT_TAG)?.let { fragment ->
                        commit {
                            setReorderingAllowed(true)
                            // Removing discards the fragment, so the next Shown calls the factory
                            // for a new one.
                            remove(fragment)
                        }
                        dependencies.themeManager.restore()
                    }
                }
            }
            is `MessengerWebSdkUi$State$ForceReplace` -> {
                val request = currentRequest
                if (request != null) {
                    needRedraw = false
                    getContainerRoot().visibility = View.VISIBLE
                    dependencies.accessibilityManagerController.makeInaccessibleAllVisibleView(accessibilitySource)
                    with(dependencies.activity.supportFragmentManager) {
                        // Always builds a new fragment. replace removes every fragment added to
                        // the container, including the tagged one.
                        val fragment = webSdkFragmentFactory(request)
                        commit {
                            setReorderingAllowed(true)
                            replace(getContainerRoot().id, fragment, FRAGMENT_TAG)
                            setPrimaryNavigationFragment(fragment)
                            setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                        }
                    }
                    // A completed replace is recorded as Shown, so ForceReplace stays stored only
                    // when the request was null.
                    this.state = `MessengerWebSdkUi$State$Shown`.INSTANCE
                    dependencies.themeManager.apply()
                }
            }
        }
        // Reads the actual state back so it can be compared with the recorded one.
        val currentState = currentStateByFragmentManager()
        // Expected and actual states are only compared when asserts are not ignored
        if (!DBUtilApp.assertsAreIgnored() && this.state != currentState) {
            Objects.toString(this.state)
            currentState.toString()
        }
    }

    private companion object {
        /**
         * Tag that identifies the single messenger fragment in every transaction and state lookup.
         */
        private const val FRAGMENT_TAG = "MessengerWebSdkFragmentUi.FRAGMENT_TAG"
    }
}
