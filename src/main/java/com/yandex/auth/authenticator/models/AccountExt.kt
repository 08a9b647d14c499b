/*
 * Extension helpers search lists of Account, Account.Yandex and PassportAccount, and build changed
 * copies of Account lists without mutating the receiver.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.passport.PassportAccount

fun List<PassportAccount>.findByMachineReadableLogin(login: Login) =
    find { it.machineReadableLogin == login }

fun List<PassportAccount>.findByUid(uid: Uid) =
    find { it.uid == uid }

fun List<Account>.indexById(account: Account) =
    indexById(account.id)

fun List<Account.Yandex>.filterByMachineReadableLogin(login: Login) =
    filter { it.machineReadableLogin == login }

/**
 * Matches a passport account's uid value against an account id value.
 */
fun List<PassportAccount>.findById(id: Id) =
    find { it.uid.value == id.value }

fun List<Account.Yandex>.findByMachineReadableLogin(login: Login) =
    find { it.machineReadableLogin == login }

fun List<Account.Yandex>.findByUid(uid: Uid) =
    find { it.uid == uid }

/**
 * Accounts with no createdAt count as Time.ZERO, so any dated match wins; gives null when nothing
 * matches.
 */
fun List<Account.Yandex>.findMostRecentByMachineReadableLogin(login: Login) =
    filterByMachineReadableLogin(login).maxByOrNull { it.createdAt ?: Time.ZERO }

/**
 * Gives null instead of -1 when no account has this id.
 */
fun List<Account>.indexById(id: Id) =
    indexOfFirst { it.id == id }.let { if (it == -1) null else it }

fun List<Account>.findById(id: Id) =
    find { it.id == id }

fun List<Account>.findById(account: Account) =
    findById(account.id)

/**
 * Keys by secret, and later pairs overwrite earlier ones while keeping the key's first position:
 * existing [A(s1), B(s2)] with incoming [B'(s2), C(s3)] gives [A, B', C].
 */
fun List<Account>.addOrUpdateAccounts(accounts: List<Account>) = mapOf(
    *map { it.secret to it }.toTypedArray(),
    *accounts.map { it.secret to it }.toTypedArray()
).values.toList()

fun List<Account>.copyDeletingAccount(id: Id) =
    filter { it.id != id }

/**
 * Gives back the receiver itself when the id is absent.
 */
fun List<Account>.copyUpdatingAccount(account: Account) =
    indexById(account)?.let { toMutableList().apply { set(it, account) }.toList() } ?: this

fun List<Account>.copyUpdatingAccounts(accounts: List<Account>): List<Account> {
    // When ids repeat among the incoming accounts, the last one wins; incoming ids not in the
    // receiver are dropped.
    val id2account = accounts.associateBy { it.id }
    return map { id2account[it.id] ?: it }
}

val Account.isHotp get() = otpAlgorithmType == OtpAlgorithmType.Hotp
