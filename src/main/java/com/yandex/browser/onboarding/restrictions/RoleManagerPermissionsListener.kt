/*
 * Waits for the initial permissions request to finish, then starts the role request, so the role
 * dialog follows the permissions dialog.
 */
package com.yandex.browser.onboarding.restrictions

import kotlinx.coroutines.launch

import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable
import ru.yandex.searchplugin.setdefault.RoleManagerOverDefaultPopupRequester
import ru.yandex.searchplugin.morda.`InitialPermissionsRequestObservable$Listener`

class RoleManagerPermissionsListener(private val requester: RoleManagerOverDefaultPopupRequester) :
    `InitialPermissionsRequestObservable$Listener` {

    override fun onRequestFinished() {
        // Unregistering first keeps a repeated finish callback from launching a second request.
        requester.initialPermissionsRequestObservable.removeObserver(this)
        requester.uiScope.launch { requester.request() }
    }
}
