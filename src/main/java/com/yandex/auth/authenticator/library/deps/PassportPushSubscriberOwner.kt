/*
 * Lets an implementer expose its PassportPushSubscriber to other components.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.passport.PassportPushSubscriber

interface PassportPushSubscriberOwner {
    val passportPushSubscriber: PassportPushSubscriber
}
