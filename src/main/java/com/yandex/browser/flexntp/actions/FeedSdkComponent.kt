package com.yandex.browser.flexntp.actions

/** The feed SDK's entry that the NTP's "flex-morda" links hand their action names to. */
interface FeedSdkComponent {
    /** Dispatches the named actions of the NTP document's shared data, in the given order. */
    fun dispatchActions(actionNames: List<String>)
}
