/*
 * Holds the target app's package name and the intent extra key for the machine-readable login.
 */
package com.yandex.auth.authenticator.library.entry_point

public object Intents {
    internal const val KEY_PACKAGE_NAME = "ru.yandex.key"

    public object Args {
        public const val MACHINE_READABLE_LOGIN_KEY: String = "com.yandex.auth.authenticator.params.mrl"
    }
}
