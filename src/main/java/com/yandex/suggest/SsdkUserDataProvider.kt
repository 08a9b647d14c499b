/*
 * Pairs a user identity with a map of extra cookies and gives the pair value semantics. Two
 * UserData objects are equal when both their identities and their cookie maps are equal. The hash
 * combines both hashes with the factor 31, and toString prints both fields.
 */
package com.yandex.suggest

import java.util.HashMap

interface SsdkUserDataProvider {

    /**
     * Holds the user identity and additional cookies.
     */
    class UserData(
        val userIdentity: UserIdentity,

        //  contains additional cookies
        val cookies: HashMap<out Any?, out Any?>
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is UserData) {
                return false
            }

            return userIdentity == other.userIdentity
                    && cookies == other.cookies
        }

        override fun hashCode(): Int {
            return 31 * userIdentity.hashCode() + cookies.hashCode()
        }

        override fun toString(): String {
            return "UserData(userIdentity=" + userIdentity + ", cookies=" + cookies + ")"
        }
    }
}
