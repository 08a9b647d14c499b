/*
 * Holds a fixed client credential pair for each environment as shared read-only values built once
 * with the object.
 */
package com.yandex.auth.authenticator.library.passport

import com.yandex.passport.api.PassportCredentials
import com.yandex.passport.internal.credentials.Credentials

object PassportSettings {
    val production: PassportCredentials = Credentials(
        "20vnHdeWvs7XXsG/hy+JrKvNVSBEyxh5EtIDzMNUEqUwk/p0pPKh4yGTHEua2izj",
        "jBG1GYOW5MmHDZHuhyzap+A4jcD4+1J37zAh1ARNqk/iTFT3v9WB54oKK/JT5HtW"
    )

    /**
     * Points at the production object, so rc and production are the same credentials.
     */
    val rc: PassportCredentials = production

    /**
     * Testing and team each get their own pair, passed in the same order as production.
     */
    val testing: PassportCredentials = Credentials(
        "0ByxT9SV4JvWDZTrhy7Y/EdriohK9aQDzfWe8HnqHw9qIbPzKpelqnAIrLWggyh2",
        "3U+3EYKSssmBXJXuhyjepxbHxV4lc+U7n1tJh6HUhOhltTEj86UfANfXLfdyDdtY"
    )

    val team: PassportCredentials = Credentials(
        "0EvjTNDBsJqGXsbuhyXa+Cdh/Pcsz70yVJL7fCyF82BzWesTRvlqPwqE4sxrjPYd",
        "jB22TNiVv5iHUcG/h36MrGhbdIESBBAhbKy6FaZumodjgHYewAsJpGISvEF/tXiu"
    )
}
