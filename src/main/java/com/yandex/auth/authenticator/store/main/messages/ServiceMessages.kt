/*
 * Defines one MainMessage that carries a list of Service values.
 */
package com.yandex.auth.authenticator.store.main.messages

import com.yandex.auth.authenticator.models.Service

internal object ServiceMessages {
    class SetServices(val services: List<Service>) : MainMessage
}
