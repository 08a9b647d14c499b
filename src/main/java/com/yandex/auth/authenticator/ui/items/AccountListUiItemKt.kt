/*
 * Tests whether an account list item matches a search string, ignoring case. It checks the login
 * and, depending on the variant, the name or the service.
 */
@file:JvmName("AccountListUiItemKt")

package com.yandex.auth.authenticator.ui.items

fun AccountListUiItem.contains(substring: String): Boolean {
    return when (this) {
        is AccountListUiItem.Yandex.Poor -> {
            // The login and the suffix are joined with no separator: login "bob" becomes
            // "bobyandex", so "byan" also matches.
            listOf(
                login + YA,
            )
        }

        is AccountListUiItem.Yandex.Enriched -> {
            listOfNotNull(
                login + YA,
                name,
            )
        }

        is AccountListUiItem.Regular -> {
            // A null service is dropped here.
            listOfNotNull(
                login,
                service,
            )
        }

        is AccountListUiItem.Passport -> {
            listOfNotNull(
                login + YA,
                name,
            )
        }
    }.any { it?.contains(other = substring, ignoreCase = true) == true }
}

private const val YA = "yandex"
