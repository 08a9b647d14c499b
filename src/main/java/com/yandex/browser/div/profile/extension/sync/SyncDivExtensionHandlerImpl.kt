/*
 * Lets a DivKit extension handler drive sync-related layout pieces from one cached SyncStatusInfo.
 * matches picks DivText and DivState nodes by extension id. beforeBindView switches state
 * containers to their enable or disable paths. bindView fills the text views and registers state
 * views in three ViewBindingsInExtension holders, and unbindView removes them again. The cached
 * status is written by the wrapper's listener and re-read in onCreate and onResume, while the
 * lifecycle callbacks attach and detach the wrapper's observers.
 */
package com.yandex.browser.div.profile.extension.sync

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.webkit.WebViewFeatureApp
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.div.ViewBindingsInExtension
import com.yandex.browser.signin.SyncProfileWrapperImpl
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import com.yandex.div2.DivState
import com.yandex.div2.DivText
import com.yandex.yazeka.R

class SyncDivExtensionHandlerImpl(
    activity: YandexBrowserMainActivity,
    val syncProfileWrapper: SyncProfileWrapperImpl
) :
    DivExtensionHandler,
    DefaultLifecycleObserver {

    companion object {
        // 8 - GONE for empty text, 0 - VISIBLE otherwise
        @JvmStatic
        fun textViewVisibility(view: TextView) : Int {
            return if (view.text.isEmpty()) 8 else 0
        }

        // Switches the view to the paths of the given state it is not already in
        @JvmStatic
        fun updateState(view: Div2View?, state: String, map: Map<String, List<DivStatePath>>?) {
            if (view == null || map == null) return
            // Paths the view already shows are dropped, so only real changes are switched; an
            // unknown state key yields null and nothing happens.
            val paths = map[state]?.filter { !view.isInState(it) }
            if (!paths.isNullOrEmpty()) {
                view.switchToMultipleStates(paths)
            }
        }

        /**
         * Each key of divStateBindings is a view whose Div2View and per-state paths are looked up
         * and passed on; missing lookups are absorbed by the null guard in updateState.
         */
        @JvmStatic
        fun updateStateViews(extension: ViewBindingsInExtension, state: String) {
            // Iterate over a copy, switching states may change the bindings
            for (view in extension.divStateBindings.keys.toList()) {
                updateState(extension.divBindings[view], state, extension.divStateBindings[view])
            }
        }
    }

    /**
     * Kept as FragmentActivity because only its lifecycle and resources are used here.
     */
    val activity: FragmentActivity = activity
    /**
     * Stays null until onCreate reads the wrapper; null takes the same branches as statuses not
     * listed in the checks below.
     */
    var syncStatusInfo : SyncStatusInfo? = null

    /**
     * Filled in bindView and emptied in unbindView; add does not check for an existing entry.
     */
    val divEmailBindings = mutableListOf<TextView>()
    val divInfoBindings = mutableListOf<TextView>()

    /**
     * Only updates the cache; views pick up the new value the next time they are bound.
     */
    val listenerStatusChanged: (SyncStatusInfo) -> Unit = { syncStatusInfo = it }
    /**
     * One holder per state group, built with that group's two state ids.
     */
    val viewBindingsButton =
        ViewBindingsInExtension(listOf("sync_button_enable", "sync_button_disable"))
    val viewBindingsStatus =
        ViewBindingsInExtension(listOf("sync_status_enable", "sync_status_disable"))
    val viewBindingsMenu =
        ViewBindingsInExtension(listOf("sync_menu_enable", "sync_menu_disable"))

    init {
        // addObserver brings the observer up to the activity's current state, so onCreate still
        // runs even if the activity is already created.
        activity.lifecycle.addObserver(this)
    }

    override fun unbindView(divView: Div2View, div2View: View, divBase: DivBase) {
        // Views without an id are skipped.
        if (divView.id == View.NO_ID) return
        divBase.extensions?.forEach { extension ->
            when (divBase) {
                is DivText -> {
                    // A view that is not a TextView ends the whole call, because return inside the
                    // inline forEach lambda leaves unbindView itself.
                    val view = div2View as? TextView ?: return
                    when (extension.id) {
                        "sync_status_text" -> divEmailBindings.remove(view)
                        "sync_target_email" -> divInfoBindings.remove(view)
                    }
                }
                is DivState -> {
                    // Missing params skip only this extension.
                    val params = extension.params ?: return@forEach
                    when (extension.id) {
                        "sync_button_states" -> viewBindingsButton.unbindView(div2View, params)
                        "sync_status_states" -> viewBindingsStatus.unbindView(div2View, params)
                        "sync_menu_states" -> viewBindingsMenu.unbindView(div2View, params)
                    }
                }
            }
        }
    }

    override fun beforeBindView(divView: Div2View, div2View: View, divBase: DivBase) {
        divBase.extensions?.forEach { extension ->
            val params = extension.params ?: return@forEach
            when (divBase) {
                is DivState -> {
                    when (extension.id) {
                        "sync_button_states" -> {
                            val s1 = "sync_button_enable"
                            val s2 = "sync_button_disable"
                            // The parsed result is the state-to-paths map that updateState takes,
                            // keyed by s1 and s2.
                            val divStatePaths = WebViewFeatureApp.parseMultipleStates(params, s1, s2)
                            var enable = s1
                            // Example: SyncCurrent selects sync_button_disable, while Undefined,
                            // NoSyncLoggedOut, NoSyncLoggedIn or null keep sync_button_enable.
                            if (
                                syncStatusInfo is SyncStatusInfo.SyncForbidden
                                || syncStatusInfo is SyncStatusInfo.SyncDifferent
                                || syncStatusInfo is SyncStatusInfo.SyncCurrent
                                || syncStatusInfo is SyncStatusInfo.SyncLoggedOut
                            ) {
                                enable = s2
                            }
                            updateState(divView, enable, divStatePaths)
                        }
                        "sync_status_states" -> {
                            val s1 = "sync_status_enable"
                            val s2 = "sync_status_disable"
                            val divStatePaths = WebViewFeatureApp.parseMultipleStates(params, s1, s2)
                            var enable = s1
                            // Same rule as the button group: any of these four statuses disables.
                            if (
                                syncStatusInfo is SyncStatusInfo.SyncForbidden
                                || syncStatusInfo is SyncStatusInfo.SyncDifferent
                                || syncStatusInfo is SyncStatusInfo.SyncCurrent
                                || syncStatusInfo is SyncStatusInfo.SyncLoggedOut
                            ) {
                                enable = s2
                            }
                            updateState(divView, enable, divStatePaths)
                        }
                        "sync_menu_states" -> {
                            val s1 = "sync_menu_enable"
                            val s2 = "sync_menu_disable"
                            val divStatePaths = WebViewFeatureApp.parseMultipleStates(params, s1, s2)
                            var enable = s1
                            // This is the inverse style of rule: only SyncDifferent keeps
                            // sync_menu_enable, and every other status, null included, selects
                            // sync_menu_disable.
                            if (syncStatusInfo !is SyncStatusInfo.SyncDifferent) {
                                enable = s2
                            }
                            updateState(divView, enable, divStatePaths)
                        }
                    }
                }
            }
        }
    }

    override fun  bindView(divView: Div2View, resolver: ExpressionResolver, div2View: View, divBase: DivBase) {
        divBase.extensions?.forEach { extension ->
            when (divBase) {
                is DivText -> {
                    // As in unbindView, this return leaves bindView entirely.
                    val view = div2View as? TextView ?: return
                    when (extension.id) {
                        "sync_status_text" -> {
                            divEmailBindings.add(view)
                            // The text is set before the visibility, because textViewVisibility
                            // reads the text just written.
                            view.text = getNewTextStatus()
                            view.visibility = textViewVisibility(view)
                        }
                        "sync_target_email" -> {
                            divInfoBindings.add(view)
                            // Only SyncDifferent and SyncCurrent give an email. Every other status
                            // writes an empty string, which textViewVisibility turns into 8.
                            if (syncStatusInfo is SyncStatusInfo.SyncDifferent) {
                                view.text = (syncStatusInfo as SyncStatusInfo.SyncDifferent).email
                            }
                            else if (syncStatusInfo is SyncStatusInfo.SyncCurrent) {
                                view.text = (syncStatusInfo as SyncStatusInfo.SyncCurrent).email
                            }
                            else view.text = ""

                            view.visibility = textViewVisibility(view)
                        }
                    }
                }
                is DivState -> {
                    // The holder records the view together with its params, so it can be undone
                    // later by the matching unbindView call.
                    extension.params?.let {
                        when (extension.id) {
                            "sync_button_states" -> viewBindingsButton.bindView(divView, div2View, it)
                            "sync_status_states" -> viewBindingsStatus.bindView(divView, div2View, it)
                            "sync_menu_states" -> viewBindingsMenu.bindView(divView, div2View, it)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true at the first matching extension id. Div types other than DivText and DivState
     * give false.
     */
    override fun matches(divBase: DivBase): Boolean {
        divBase.extensions?.forEach {
            when (divBase) {
                is DivText -> {
                    if (it.id == "sync_status_text" || it.id == "sync_target_email") return true
                }
                is DivState -> {
                    when (it.id) {
                        "sync_button_states",
                        "sync_status_states",
                        "sync_menu_states" -> return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Each of the four listed statuses gives an empty string, so the text view is hidden. Null and
     * the remaining statuses give the not-synced resource string.
     */
    fun getNewTextStatus() : String {
        when (syncStatusInfo) {
            is SyncStatusInfo.SyncForbidden ->
                return ""
            is SyncStatusInfo.SyncLoggedOut ->
                return ""
            is SyncStatusInfo.SyncDifferent ->
                return ""
            is SyncStatusInfo.SyncCurrent ->
                return ""
            else -> {}
        }
        return activity.resources.getString(R.string.sync_status_is_not_synced)
    }

    /**
     * The listener is installed before refresh. The cache is then read straight from the wrapper,
     * so it is filled whether or not refresh calls the listener.
     */
    override fun onCreate(owner: LifecycleOwner) {
        syncProfileWrapper.listenerStatus = listenerStatusChanged
        syncProfileWrapper.chromeSigninController.addListener(syncProfileWrapper.observerSigninController)
        syncProfileWrapper.portalAccountProvider.addAccountObserver(syncProfileWrapper.observerAccountInfoChanged)
        syncProfileWrapper.refresh()
        syncStatusInfo = syncProfileWrapper.syncStatusInfo
    }

    override fun onResume(owner: LifecycleOwner) {
        // Picks up any status change made while the activity was paused.
        syncStatusInfo = syncProfileWrapper.syncStatusInfo
    }

    /**
     * Removes the observer and cancels the pending callback, then detaches the wrapper's observers
     * in the reverse of the order onCreate added them.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        activity.lifecycle.removeObserver(this)
        syncProfileWrapper.pendingCallback.cancel()
        syncProfileWrapper.portalAccountProvider.removeAccountObserver(syncProfileWrapper.observerAccountInfoChanged)
        syncProfileWrapper.chromeSigninController.removeListener(syncProfileWrapper.observerSigninController)
        syncProfileWrapper.listenerStatus = null
    }
}
