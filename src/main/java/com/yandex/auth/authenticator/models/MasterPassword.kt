/*
 * Holds a master password string; not serializable, and not a data class.
 */
package com.yandex.auth.authenticator.models

class MasterPassword(val value: String)
