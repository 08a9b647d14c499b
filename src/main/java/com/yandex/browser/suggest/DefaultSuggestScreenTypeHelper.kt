/*
 * Works out which kind of screen the suggest UI is on and tells observers when that changes.
 * current returns Ntp while the activator shows an activation with action 1 or 2 enabled, Serp
 * when the active tab's URL is a Yandex search URL, Browsing for any other tab URL, and null when
 * there is no tab or URL. notifyScreenChangedIfNeeded compares that result with the last stored
 * one and notifies observers only on a difference. The activation listener and tab observer are
 * registered in onActivityCreate and removed in onActivityDestroy.
 */
package com.yandex.browser.suggest

import android.content.Intent
import android.os.Bundle
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.jetweb.DispatchingStateObserver
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.search.SearchEnginesManagerWrapper
import com.yandex.browser.tabs.books.ActivationListenerAdapter
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import ru.yandex.searchplugin.lib.ntp.suggest.DefaultSuggestScreenType
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenType
import ru.yandex.searchplugin.lib.ntp.suggest.SuggestScreenTypeHelper
import ru.yandex.searchplugin.navigation.suggest.SuggestScreenTypeObserver

class DefaultSuggestScreenTypeHelper(
    @JvmField val activityCallbackDispatcher: ActivityCallbackDispatcher,
    @JvmField val activator: Activator,
    tabProvider: ActiveTabHolder,
    @JvmField val observableDelegate: ObservableDelegate<SuggestScreenTypeObserver>,
    @JvmField val searchEnginesInfo: SearchEnginesManagerWrapper
) : ActivityCreate, ActivityDestroy, SuggestScreenTypeHelper,
    Observable<SuggestScreenTypeObserver> {

    @JvmField
    val tabProvider: ActiveTabProvider = tabProvider

    /**
     * The last type observers were told about. It is null before the first change and whenever
     * current is null.
     */
    @JvmField
    var currentScreenType: DefaultSuggestScreenType? = null

    @JvmField
    val activationListener = ActivationListenerAdapter(this, 15)

    @JvmField
    val activeTabObserver = DispatchingStateObserver(this, 21)

    override fun addObserver(observer: SuggestScreenTypeObserver) {
        observableDelegate.addObserver(observer)
    }

    /**
     * The NTP check wins over any tab URL. For a non-search URL the first chain yields null and
     * the elvis falls back to Browsing with the same URL, so an article URL gives Browsing(url).
     */
    override val current: SuggestScreenType? get() = when {
        isOnNtp -> {
            DefaultSuggestScreenType.Ntp
        }
        else -> tabProvider.value?.let { tabController ->
            tabController.url?.let { url ->
                if (!isOnNtp && searchEnginesInfo.isYandexSearchUrl(url)) {
                    DefaultSuggestScreenType.Serp(url)
                } else {
                    null
                }
            }
        } ?: tabProvider.value?.let {
            it.url?.let { tabUrl -> DefaultSuggestScreenType.Browsing(tabUrl) }
        }
    }

    val isOnNtp: Boolean get() {
        val activator = this.activator
        // While a deactivation is in progress, this counts as off the NTP even though the
        // activator is still active.
        if (activator.isActive() && !activator.mIsDeactivationInProgress) {
            val currentActivation = activator.mCurrentActivation
            if (currentActivation == null || !currentActivation.isActionEnabled(1L)) {
                val activation = activator.mCurrentActivation
                if (activation == null || !activation.isActionEnabled(2L)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun notifyScreenChangedIfNeeded() {
        val screenType = current
        if (screenType != this.currentScreenType) {
            // The value is stored before observers are notified, so an observer that calls this
            // method again with the same type causes no repeat notification. The cast holds
            // because current only builds DefaultSuggestScreenType values.
            currentScreenType = screenType as DefaultSuggestScreenType?
            for (listener in observableDelegate.observers) {
                listener.onSuggestScreenTypeChanged()
            }
        }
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

    override fun removeObserver(observer: SuggestScreenTypeObserver) {
        observableDelegate.removeObserver(observer)
    }
}
