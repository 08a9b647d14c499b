/*
 * Immutable id with its last show date and counter; equality and hashing use all three fields.
 */
package ru.yandex.searchplugin.welcome

data class WelcomeInfo(
    val id: String,
    val lastShowDate: Long,
    val lastShowCounter: Int
)
