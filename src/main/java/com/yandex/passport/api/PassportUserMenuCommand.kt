/*
 * Wraps an optional command string in UserMenuCommand, whose internal constructor limits creation
 * to this module; equality and hash follow the string alone, with null hashing to 0.
 */
package com.yandex.passport.api

class PassportUserMenuCommand {

    class UserMenuCommand internal constructor(
        val command: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UserMenuCommand) return false

            if (command != other.command) return false

            return true
        }

        override fun hashCode(): Int {
            return command?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "UserMenuCommand(command=$command)"
        }
    }
}
