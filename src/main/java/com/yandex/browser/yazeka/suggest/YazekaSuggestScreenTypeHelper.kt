/*
 * Works out which suggest screen applies to the active tab and tells observers when that answer
 * changes. onActivityCreate hooks an activation listener and an active-tab observer, and both
 * funnel into notifyScreenChangedIfNeeded. That method recomputes current and compares it with the
 * cached currentScreenType. current checks in order: the new-tab page from activator state, then a
 * chat url, then a nested-page url, then plain browsing of any url. onActivityDestroy removes the
 * two hooks again.
 */
package com.yandex.browser.yazeka.suggest

import android.content.Intent
import android.os.Bundle

import com.yandex.browser.activator.ActivationInfo
import com.yandex.browser.activator.Activator
import com.yandex.browser.activator.DeactivationResult
import com.yandex.browser.activator.SimpleActivationListener
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

import ru.yandex.searchplugin.lib.ntp.suggest.DefaultSuggestScreenType
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenType
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.navigation.suggest.SuggestScreenTypeObserver

class YazekaSuggestScreenTypeHelper(
    private val activityCallbackDispatcher: ActivityCallbackDispatcher,
    private val activator: Activator,
    tabProvider: ActiveTabHolder,
    private val observableDelegate: ObservableDelegate<SuggestScreenTypeObserver>,
) : ActivityCreate, SuggestScreenTypeHelper, ActivityDestroy,
    Observable<SuggestScreenTypeObserver> by observableDelegate {

    /**
     * Stored as the provider interface; only value, addObserver and removeObserver are used.
     */
    private val tabProvider: ActiveTabProvider = tabProvider

    // Every phase that can change isOnNtp() re-checks the screen; unchanged results notify no one.
    private val activationListener = object : SimpleActivationListener() {
        override fun onActivationStart(info: ActivationInfo?) = notifyScreenChangedIfNeeded()
        override fun onActivationFinish() = notifyScreenChangedIfNeeded()
        override fun onActivationCancel() = notifyScreenChangedIfNeeded()
        override fun onActivationUpdate(previousInfo: ActivationInfo?, currentInfo: ActivationInfo?) = notifyScreenChangedIfNeeded()
        override fun onDeactivationStart(deactivationResult: DeactivationResult?) = notifyScreenChangedIfNeeded()
        override fun onDeactivationFinish() = notifyScreenChangedIfNeeded()
    }

    /**
     * Carries no tab; current reads the active tab itself.
     */
    private val activeTabObserver = StateObserver { notifyScreenChangedIfNeeded() }

    /**
     * Last value reported to observers; it starts null, so the first check that yields a non-null
     * screen notifies.
     */
    private var currentScreenType: SuggestScreenType? = null

    /**
     * Example: with no activation and a tab url that passes isYazekaChatUri, the first branch
     * fails and Chat(url) is returned. A url matching neither check yields Browsing(url), and no
     * active tab or no url yields null.
     */
    override val current: SuggestScreenType? get() {
        if (isOnNtp()) {
            return DefaultSuggestScreenType.Ntp
        }
        val chat = tabProvider.value?.url
            ?.takeIf { url -> !isOnNtp() && YazekaUriUtils.isYazekaChatUri(url) }
            ?.let { url -> YazekaSuggestScreenType.Chat(url) }
        if (chat != null) {
            return chat
        }
        val page = tabProvider.value?.url
            ?.takeIf { url -> !isOnNtp() && YazekaUriUtils.isYazekaNestedPageUri(url) }
            ?.let { url -> YazekaSuggestScreenType.NestedPage(url) }
        if (page != null) {
            return page
        }
        return tabProvider.value?.url?.run(DefaultSuggestScreenType::Browsing)
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        activityCallbackDispatcher.addListener(this)
        activator.addActivationListener(activationListener)
        tabProvider.addObserver(activeTabObserver)
    }

    override fun onActivityDestroy() {
        activator.removeActivationListener(activationListener)
        tabProvider.removeObserver(activeTabObserver)
    }

    /**
     * True only while the activator is active, no deactivation is in progress and the current
     * activation enables action 1 or 2.
     */
    private fun isOnNtp(): Boolean {
        return activator.isActive
                && !activator.mIsDeactivationInProgress
                && (activator.mCurrentActivation?.isActionEnabled(1L) == true
                || activator.mCurrentActivation?.isActionEnabled(2L) == true)
    }

    fun notifyScreenChangedIfNeeded() {
        val current = this.current
        // Uses data-class equality, so a new Chat with the same url counts as unchanged and
        // notifies no one.
        if (current != currentScreenType) {
            currentScreenType = current
            observableDelegate.observers.forEach { it.onSuggestScreenTypeChanged() }
        }
    }
}
