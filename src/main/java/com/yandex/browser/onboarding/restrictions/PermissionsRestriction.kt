/*
 * Keeps onboarding from showing until the initial permissions request finishes, then notifies
 * observers so they re-check isActive.
 */
package com.yandex.browser.onboarding.restrictions

import com.yandex.onboarding.ShowRestriction

import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable
import ru.yandex.searchplugin.morda.`InitialPermissionsRequestObservable$Listener`

class PermissionsRestriction(private val initialPermissions: InitialPermissionsRequestObservable) :
    ShowRestriction("PermissionsRestriction") {

    init {
        // A request already finished at construction registers nothing, and the listener removes
        // itself on its first callback, so it notifies at most once.
        if (isActive()) {
            initialPermissions.addObserver(object : `InitialPermissionsRequestObservable$Listener` {
                override fun onRequestFinished() {
                    initialPermissions.removeObserver(this)
                    notifyObservers()
                }
            })
        }
    }

    override fun isActive(): Boolean {
        return !initialPermissions.mRequestFinished
    }
}
