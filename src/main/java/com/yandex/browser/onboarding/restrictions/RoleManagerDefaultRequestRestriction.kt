/*
 * Holds onboarding back until the role-manager default-browser request reaches Finished, unless
 * the config flag turns this off or no requester is provided. Construction launches a coroutine in
 * the activity scope that forwards each Finished state to observers.
 */
package com.yandex.browser.onboarding.restrictions

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.onboarding.ShowRestriction
import com.yandex.yatagan.Optional

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.setdefault.RoleManagerOverDefaultPopupRequester
import ru.yandex.searchplugin.setdefault.RoleRequestState
import ru.yandex.searchplugin.setdefault.`RoleRequestState$Finished`

class RoleManagerDefaultRequestRestriction(
    private val requester: Optional<RoleManagerOverDefaultPopupRequester>,
    scope: ActivityCoroutineScope
) : ShowRestriction("role_manager_default_request_restriction") {
    init {
        if (isActive()) {
            scope.launch {
                // An absent requester makes this chain null, so the coroutine ends at once without
                // collecting anything.
                requester.value?.state?.filter { it == `RoleRequestState$Finished`.INSTANCE }
                    ?.collect {
                        notifyObservers()
                    }
            }
        }
    }

    override fun isActive(): Boolean {
        // The flag reading true, with false as its default, disables the restriction entirely.
        return !ConfigCore.getParam(Features.SKIP_SET_DEFAULT_INTERVENING_DIALOG, "request_role_before_permissions", false) &&
            requester.isPresent &&
            requester.get().state.value != `RoleRequestState$Finished`.INSTANCE
    }
}
