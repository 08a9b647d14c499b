/*
 * Publishes the active tab controller through a weak reference, so this provider does not keep it
 * alive, and notifies observers when it changes.
 */
package com.yandex.browser.lib.tab.impl.activetab

import com.yandex.browser.base.utils.stateobservables.StateObservable
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import java.lang.ref.WeakReference

internal class ActiveTabApplicationScopeProviderImpl : StateObservable(), ActiveTabProvider {

    private var tabControllerRef: WeakReference<TabController?> = WeakReference(null)

    override fun getValue() = tabControllerRef.get()

    fun setValue(value: TabController?) {
        val old = tabControllerRef.get()
        tabControllerRef = WeakReference(value)
        // A collected referent reads as null here, so setting null afterwards notifies nothing.
        if (old != value) {
            notifyObservers()
        }
    }
}
