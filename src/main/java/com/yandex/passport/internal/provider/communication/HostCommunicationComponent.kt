package com.yandex.passport.internal.provider.communication

import javax.inject.Provider

/**
 * The host's side of Passport's communication: the provider of the performer that answers the
 * host's push-token requests. The host builds one when it creates its Passport API and keeps it in
 * [current]; a later build replaces it.
 */
class HostCommunicationComponent {
    @JvmField
    var handler: Provider<*>? = null

    companion object {
        @JvmField
        var current: HostCommunicationComponent? = null
    }
}
