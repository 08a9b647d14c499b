package com.yandex.browser.profile.login.api

/**
 * A closed set of choices, where Specified names the data types as strings.
 */
sealed interface ProfileDataTypes {
    data object None : ProfileDataTypes
    data object OnlyEnabled : ProfileDataTypes
    data object All : ProfileDataTypes
    data class Specified(val types: Set<String>) : ProfileDataTypes
}
