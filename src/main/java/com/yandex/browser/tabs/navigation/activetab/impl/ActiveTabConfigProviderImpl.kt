/*
 * Turns the active tab and its tab type into a LiveData config. Either source's notification
 * recomputes the config, which is published only when it differs from the current value. A null
 * active tab yields a null config. Otherwise the first flag is true for SECTIONS or SERP and the
 * second only for SECTIONS.
 */
package com.yandex.browser.tabs.navigation.activetab.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.browser.tabs.controls.TabTypeController
import com.yandex.browser.tabs.controls.`TabTypeController$TabType` as TabType

class ActiveTabConfigProviderImpl(
    private val activeTab: ActiveTabHolder,
    private val tabTypeController: TabTypeController,
) {

    private val _config = MutableLiveData<ActiveTabConfigImpl?>()
    val config: LiveData<ActiveTabConfigImpl?> = _config

    init {
        tabTypeController.addObserver { _, _ -> onTabChanged() }
        activeTab.addObserver { onTabChanged() }
        // The empty permanent observer keeps the LiveData active, because observeForever is not
        // tied to any lifecycle.
        config.observeForever { }
    }

    fun onTabChanged() {
        if (activeTab.value == null) {
            if (_config.value != null) _config.value = null
            return
        }
        val config = ActiveTabConfigImpl(
            tabTypeController.mActiveTabType == TabType.SECTIONS || tabTypeController.mActiveTabType == TabType.SERP,
            tabTypeController.mActiveTabType == TabType.SECTIONS,
        )
        // На всякий случай проверим, чтобы не нагрузить отрисовку всех подписчиков
        if (_config.value != config) _config.value = config
    }

}
