/*
 * Publishes the open tab count and the incognito flag as LiveData. The value is read from the lazy
 * tab manager when an observer becomes active or update() is called.
 */
package ru.yandex.searchplugin.tabs

import androidx.lifecycle.LiveData

import ru.yandex.searchplugin.morda.standalone.StandaloneTabManager

class TabSwitcherModel(
    tabManager: com.yandex.yatagan.Lazy<Any>
) {

    val counterLiveData = CounterLiveData(tabManager)

    class CounterLiveData(private val tabManager: com.yandex.yatagan.Lazy<Any>): LiveData<CountInfo>() {

        override fun onActive() {
            update()
        }

        fun update() {
            val newCount = CountInfo(
                (tabManager.get() as StandaloneTabManager).tabsCount,
                (tabManager.get() as StandaloneTabManager).isIncognito
            )
            // Assigns only when CountInfo equality reports a change, so unchanged counts don't
            // notify observers.
            if (value != newCount) {
                value = newCount
            }
        }
    }
}
