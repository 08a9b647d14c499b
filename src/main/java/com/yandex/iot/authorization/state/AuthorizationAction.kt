/*
 * Defines the actions that change authorization state: logging out, logging in with an account,
 * receiving a token for an account, and learning the current account, which may be null. Each
 * class implements value equality by hand, so two actions carrying equal data compare equal and
 * hash equal.
 */
package com.yandex.iot.authorization.state

import com.yandex.iot.interfaces.auth.AuthorizationAccount

import org.zaldaren.compound.Action

public sealed interface AuthorizationAction : Action {
    public object LoggedOut : AuthorizationAction

    /**
     * Equality and hashing depend only on the account, so two separate instances holding equal
     * accounts are equal.
     */
    public class LoggedIn(
        public val account: AuthorizationAccount,
    ) : AuthorizationAction {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other is LoggedIn -> account == other.account
            else -> false
        }

        override fun hashCode(): Int = account.hashCode() * 31

        /**
         * Always prints token=null because this action carries no token.
         */
        override fun toString(): String = "LoggedIn(account=$account, token=null)"
    }

    public class GotAuthorizationToken(
        public val account: AuthorizationAccount,
        public val token: String?,
    ) : AuthorizationAction {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is GotAuthorizationToken -> false
            account != other.account -> false
            token != other.token -> false
            else -> true
        }

        override fun hashCode(): Int {
            var result = account.hashCode()
            // A null token adds 0, so an account paired with a null token hashes to
            // account.hashCode() * 31.
            result = 31 * result + (token?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "GotAuthorizationToken(account=$account, token=$token)"
        }
    }

    public class GotCurrentAccount(
        public val account: AuthorizationAccount?,
    ) : AuthorizationAction {
        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is GotCurrentAccount -> false
            account != other.account -> false
            else -> true
        }

        /**
         * A null account hashes to 0, which matches equals treating two null accounts as equal.
         */
        override fun hashCode(): Int = account?.hashCode() ?: 0

        override fun toString(): String = "GotCurrentAccount(account=$account)"
    }
}
