package com.yandex.browser.profile.login.api

import com.yandex.browser.sync.UserSelectableType

/**
 * A closed set of choices, where Specified names the sync data types.
 */
sealed interface ProfileDataTypes {
    data object None : ProfileDataTypes
    data object OnlyEnabled : ProfileDataTypes
    data object All : ProfileDataTypes
    data class Specified(val types: Set<UserSelectableType>) : ProfileDataTypes
}
