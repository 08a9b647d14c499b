/*
 * Lets an implementer expose the PassportLoginImplementation it holds to other components.
 */
package com.yandex.auth.authenticator.library.deps

import com.yandex.auth.authenticator.library.passport.PassportLoginImplementation

interface PassportLoginImplementationOwner {
    val passportLoginImplementation: PassportLoginImplementation
}
