/*
 * Tracks which chat JS API bridge belongs to the active tab's web contents and tells observers
 * when that changes. Once the activity is created it follows two sources, active-tab changes and
 * bridge registration in the registry, and both end in setActiveBridge. That method skips
 * unchanged values and brackets the field update with before and after notifications. Both
 * listeners are removed again when the activity is destroyed.
 */
package com.yandex.browser.yazeka.chat.js_api

import android.content.Intent
import android.os.Bundle
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.base.utils.stateobservables.StateObserver
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import javax.inject.Provider

class YazekaChatJsApiBridgeProvider(
    dispatcher: ActivityCallbackDispatcher,
    @JvmField val observableDelegate: ObservableDelegate<Observer>,
    val jsApiBridgeRegistry: Provider<YazekaChatJsApiBridgeRegistry>,
    activeTabHolder: ActiveTabHolder,
) : ActivityCreate, ActivityDestroy, Observable<YazekaChatJsApiBridgeProvider.Observer> {
    /**
     * Only the after-callback is required; the before-callback defaults to doing nothing.
     */
    interface Observer {
        fun onBeforeActiveBridgeChanged(): Unit = Unit

        fun onAfterActiveBridgeChanged(bridge: YazekaChatJsApiBridge?)
    }

    @JvmField val activeTabProvider: ActiveTabProvider = activeTabHolder

    @JvmField var activeBridge: YazekaChatJsApiBridge? = null

    private val jsApiBridgeRegistryObserver =
        object : `YazekaChatJsApiBridgeRegistry$Observer` {
            override fun onBridgeRegistered(bridge: YazekaChatJsApiBridge) {
                // A bridge registered for a background tab is ignored here; it becomes active
                // later through activeTabObserver, when its tab is selected.
                if (bridge.webContents == activeTabProvider.value?.webContents) {
                    setActiveBridge(bridge)
                }
            }

            override fun onBridgeUnregistered(bridge: YazekaChatJsApiBridge) {
                // Only the current bridge leaving clears state; other bridges unregistering change
                // nothing.
                if (activeBridge == bridge) {
                    setActiveBridge(null)
                }
            }
        }

    private val activeTabObserver =
        StateObserver {
            // When no bridge is registered for these web contents the lookup yields null, so the
            // active bridge is cleared.
            val webContents = activeTabProvider.value?.webContents
            setActiveBridge(
                jsApiBridgeRegistry.get().yazekaChatBridgesMap[webContents] as YazekaChatJsApiBridge?,
            )
        }

    init {
        dispatcher.addListener(this)
    }

    override fun onActivityCreate(
        intent: Intent?,
        savedInstanceState: Bundle?,
    ) {
        // Listeners are attached here rather than in init, so no change is published before the
        // activity exists; onActivityDestroy removes both.
        activeTabProvider.addObserver(activeTabObserver)
        jsApiBridgeRegistry.get().observableDelegate.addObserver(jsApiBridgeRegistryObserver)
    }

    override fun onActivityDestroy() {
        activeTabProvider.removeObserver(activeTabObserver)
        jsApiBridgeRegistry.get().observableDelegate.removeObserver(jsApiBridgeRegistryObserver)
    }

    override fun addObserver(observer: Observer) {
        observableDelegate.addObserver(observer)
    }

    override fun removeObserver(observer: Observer) {
        observableDelegate.removeObserver(observer)
    }

    fun setActiveBridge(bridge: YazekaChatJsApiBridge?) {
        val prevBridge = activeBridge
        // Repeated tab or registry events for the same bridge produce no notifications.
        if (prevBridge == bridge) {
            return
        }

        // During the before-callback observers still see the old activeBridge; the after-callback
        // receives the new value, which may be null.
        for (observer in observableDelegate.observers) {
            observer.onBeforeActiveBridgeChanged()
        }

        activeBridge = bridge

        for (observer in observableDelegate.observers) {
            observer.onAfterActiveBridgeChanged(bridge)
        }
    }
}
