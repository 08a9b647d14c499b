// Stand-in for the Facebook SDK's app events logger state (an analytics service): it only holds whether the activate-app event was asked for; nothing is sent.
package com.facebook.appevents

class AppEventsLoggerImpl {
    companion object {
        @JvmField
        val staticLock = Any()

        @Volatile
        @JvmStatic
        var isActivateAppEventRequested: Boolean = false
    }
}
