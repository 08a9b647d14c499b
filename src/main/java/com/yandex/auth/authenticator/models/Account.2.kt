package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.passport.PassportAccount
import kotlin.reflect.KClass

fun Account.contains(partStr: String): Boolean {
    val candidates: List<String?> = when (this) {
        is Account.Yandex -> listOf("${login.value}@yandex", displayName)
        is Account.Regular -> listOf(login.value, issuer?.value)
    }
    // Null display names and issuers are dropped, and matching ignores case, so "ANNA" finds a
    // Yandex login "anna" through "anna@yandex".
    return candidates
        .filterNotNull()
        .any { it.contains(partStr, ignoreCase = true) }
}

fun Account.withLogin(login: Login): Account = when (this) {
    is Account.Regular -> copy(login = login)
    is Account.Yandex -> copy(login = login)
}

val Account.Yandex.version: Account.Yandex.Version
    get() = Account.Yandex.versionForSecretVersion(secret.version)

val Account.otpAlgorithmType
    get() = when (this) {
        is Account.Yandex -> OtpAlgorithmType.Totp
        is Account.Regular -> secret.otpAlgorithm.algorithmType
    }

val Account.Regular.isCorp get() = issuer == Issuer.corp

fun Account.Yandex.updateWithPassportAccount(passportAccount: PassportAccount, replaceUid: Boolean = false): Account.Yandex {
    // The stored uid is kept unless replaceUid is set.
    val uid = if (replaceUid) passportAccount.uid else uid
    return copy(
        machineReadableLogin = passportAccount.machineReadableLogin,
        displayName = passportAccount.displayName,
        uid = uid,
        avatarUrl = passportAccount.avatarUrl,
        hasAuthAppEnabled = passportAccount.twoFactorAuthType.isAuthenticatorAppType,
        // FIXME should we really switch picture login on if it's enabled here?
        isPicturesLoginEnabled = passportAccount.isPicturesLoginSupported
    )
}

fun Account.Yandex.attachPinIfNecessary(pin: Pin?): Account.Yandex {
    // A valid new pin replaces only a missing or invalid stored pin; otherwise the account comes
    // back unchanged.
    if (pin != null && pin.isValid && (secret.pin == null || !secret.pin.isValid)) {
        val v3Secret = secret.withPin(pin)
        return copy(secret = v3Secret, pinLength = pin.length)
    }

    return this
}

/**
 * The secret must match the blueprint kind, or the cast throws ClassCastException.
 */
fun <S : Secret> KClass<*>.from(blueprint: AccountBlueprint, secret: S): Account = when (blueprint) {
    is AccountBlueprint.Regular -> Account.Regular.from(blueprint, secret as Secret.Rfc)
    is AccountBlueprint.Yandex -> Account.Yandex.from(blueprint, secret as Secret.Yandex)
}

fun Account.Yandex.Companion.versionForSecretVersion(version: SecretVersion): Account.Yandex.Version =
    when (version) {
        // Secret versions V1 and V2 both map to account Version.V1.
        SecretVersion.V1, SecretVersion.V2 -> Account.Yandex.Version.V1
        SecretVersion.V3 -> Account.Yandex.Version.V2
    }
