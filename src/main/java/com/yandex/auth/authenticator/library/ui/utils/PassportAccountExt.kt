/*
 * Derives an account's full name: whichever of first and last name are non-null, joined by one
 * space, otherwise the display name.
 */
package com.yandex.auth.authenticator.library.ui.utils

import com.yandex.auth.authenticator.library.passport.PassportAccount

val PassportAccount.fullName get() =
    if (firstName != null || lastName != null)
        arrayOf(firstName, lastName).filterNotNull().joinToString(" ")
    else displayName
