package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel

import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.impl.internal.changeauth.resource.ProfileLoginChangeAuthScreenResourcesProvider
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthScreenState
import com.yandex.browser.sync.UserSelectableType

/**
 * Each strategy supplies the change action, the resources and the removable data-type sets for one
 * change-auth flow.
 */
interface ProfileLoginChangeAuthStrategy {
    suspend fun launchChangeAction(profileDataTypes: ProfileDataTypes)

    /**
     * This default returns null, so callers must handle null from any strategy that does not
     * override it.
     */
    fun screenStateFor(modelState: ProfileLoginChangeAuthModelState): ProfileLoginChangeAuthScreenState? = null

    val resourcesProvider: ProfileLoginChangeAuthScreenResourcesProvider

    val availableRemovableTypesOnChangeAuth: Set<UserSelectableType>

    val stateQueue: `ProfileLoginChangeAuthStrategy$StateQueue`

    val selectedRemovableTypesOnChangeAuth: Set<UserSelectableType>
}
