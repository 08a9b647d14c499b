/*
 * Models saved authenticator accounts as a sealed interface with two data-class variants: generic
 * RFC OTP accounts and Yandex accounts. Each variant extends the matching blueprint type and adds
 * a secret. Secondary constructors take a new id from Id.next(), while the companion from()
 * functions rebuild an account from a blueprint plus a secret and keep the blueprint's id.
 * Top-level extensions handle search matching, login replacement, passport profile sync and PIN
 * attachment. They also map a Yandex secret's version to an account version and OTP length.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time
import com.yandex.auth.authenticator.passport.PassportAccount
import kotlin.reflect.KClass

/**
 * Each variant narrows secret to its own type: Secret.Rfc for Regular and Secret.Yandex for
 * Yandex.
 */
sealed interface Account : IAccountBlueprint {
    val secret: Secret

    /**
     * Every value except secret is also passed up to AccountBlueprint.Regular, so the blueprint
     * view and the account view share the same data.
     */
    data class Regular(
        override val id: Id,
        override val login: Login,
        override val issuer: Issuer?,
        override val otpLength: OtpLength,
        override val secret: Secret.Rfc,
        override val image: Uri?,
        override val createdAt: Time?,
        override val creationType: AccountCreationType,
    ) : AccountBlueprint.Regular(
        id = id,
        login = login,
        issuer = issuer,
        otpLength = otpLength,
        image = image,
        createdAt = createdAt,
        creationType = creationType,
    ),
        Account {

        /**
         * Takes the id from Id.next() instead of from the caller; use the primary constructor or
         * from() to keep an existing id.
         */
        constructor(
            login: Login,
            issuer: Issuer?,
            otpLength: OtpLength,
            secret: Secret.Rfc,
            image: Uri?,
            createdAt: Time?,
            creationType: AccountCreationType,
        ) : this(
            id = Id.next(),
            login = login,
            issuer = issuer,
            otpLength = otpLength,
            secret = secret,
            image = image,
            createdAt = createdAt,
            creationType = creationType,
        )

        /**
         * Compares every primary-constructor property except id, so two stored copies of the same
         * account with different ids are reported as equal.
         */
        fun equalsDisregardingId(to: Regular): Boolean {
            return login == to.login &&
                    issuer == to.issuer &&
                    otpLength == to.otpLength &&
                    secret == to.secret &&
                    image == to.image &&
                    createdAt == to.createdAt &&
                    creationType == to.creationType
        }

        companion object {
            /**
             * Creates an [Account.Regular] instance from an [AccountBlueprint.Regular] and an [Secret.Rfc] instance.
             *
             * @param blueprint The [AccountBlueprint.Regular] instance to create the [Account.Regular] from.
             * @param secret The [Secret.Rfc] instance to use for the [Account.Regular].
             * @return A new [Account.Regular] instance.
             */
            fun from(blueprint: AccountBlueprint.Regular, secret: Secret.Rfc): Regular = Regular(
                id = blueprint.id,
                login = blueprint.login,
                issuer = blueprint.issuer,
                otpLength = blueprint.otpLength,
                secret = secret,
                image = blueprint.image,
                createdAt = blueprint.createdAt,
                creationType = blueprint.creationType,
            )
        }
    }

    /**
     * Through the primary constructor, chars defaults to alpha and isTeam and is2FaEnabled default
     * to false; the secondary constructor requires all three.
     */
    data class Yandex(
        override val id: Id,
        override val login: Login,
        override val machineReadableLogin: Login?,
        override val displayName: String?,
        override val uid: Uid?,
        override val pinLength: Int,
        override val image: Uri?,
        override val secret: Secret.Yandex,
        override val chars: OtpChars = OtpChars.alpha,
        override val isTeam: Boolean = false,
        override val is2FaEnabled: Boolean = false,
        override val isPinSetByUser: Boolean,
        override val createdAt: Time?,
        override val creationType: AccountCreationType,
        override val preselectSavePin: Boolean,
        override val isPicturesLoginEnabled: Boolean,
    ) : AccountBlueprint.Yandex(
        id = id,
        login = login,
        machineReadableLogin = machineReadableLogin,
        displayName = displayName,
        uid = uid,
        pinLength = pinLength,
        image = image,
        chars = chars,
        isTeam = isTeam,
        is2FaEnabled = is2FaEnabled,
        isPinSetByUser = isPinSetByUser,
        createdAt = createdAt,
        creationType = creationType,
        preselectSavePin = preselectSavePin,
        isPicturesLoginEnabled = isPicturesLoginEnabled,
    ),
        Account {

        /**
         * Derived from the secret instead of passed in, so it is not part of the data-class equals
         * or copy parameters, and copy with a new secret recomputes it. For example,
         * SecretVersion.V3 maps to Version.V2 and gives OtpLength.Default, while SecretVersion V1
         * or V2 maps to Version.V1 and gives OtpLength.Yandex.
         */
        override val otpLength: OtpLength =
            when (Companion.versionForSecretVersion(secret.version)) {
                Version.V1 -> OtpLength.Yandex
                Version.V2 -> OtpLength.Default
            }

        /**
         * Like the Regular secondary constructor, it draws a new id from Id.next() and needs every
         * flag given explicitly.
         */
        constructor(
            login: Login,
            machineReadableLogin: Login?,
            displayName: String?,
            uid: Uid?,
            pinLength: Int,
            image: Uri?,
            secret: Secret.Yandex,
            chars: OtpChars,
            isTeam: Boolean,
            is2FaEnabled: Boolean,
            isPinSetByUser: Boolean,
            createdAt: Time?,
            creationType: AccountCreationType,
            preselectSavePin: Boolean,
            isPicturesLoginEnabled: Boolean,
        ) : this(
            id = Id.next(),
            login = login,
            machineReadableLogin = machineReadableLogin,
            displayName = displayName,
            uid = uid,
            pinLength = pinLength,
            image = image,
            secret = secret,
            chars = chars,
            isTeam = isTeam,
            is2FaEnabled = is2FaEnabled,
            isPinSetByUser = isPinSetByUser,
            createdAt = createdAt,
            creationType = creationType,
            preselectSavePin = preselectSavePin,
            isPicturesLoginEnabled = isPicturesLoginEnabled,
        )

        /**
         * Checks all primary-constructor properties except id; otpLength is left out, but it
         * follows from secret, which is compared.
         */
        fun equalsDisregardingId(to: Yandex): Boolean {
            return login == to.login &&
                    machineReadableLogin == to.machineReadableLogin &&
                    displayName == to.displayName &&
                    uid == to.uid &&
                    pinLength == to.pinLength &&
                    secret == to.secret &&
                    image == to.image &&
                    chars == to.chars &&
                    isTeam == to.isTeam &&
                    is2FaEnabled == to.is2FaEnabled &&
                    isPinSetByUser == to.isPinSetByUser &&
                    createdAt == to.createdAt &&
                    creationType == to.creationType &&
                    preselectSavePin == to.preselectSavePin &&
                    isPicturesLoginEnabled == to.isPicturesLoginEnabled
        }

        /**
         * A zero or negative pinLength falls back to 4, so 0 gives 4 and 6 stays 6.
         */
        val fixedPinLength: Int
            get() = if (pinLength > 0) pinLength else 4

        /**
         * A null pin returns this same instance. Otherwise only the secret changes and pinLength
         * is left as it was, unlike attachPinIfNecessary.
         */
        fun withPin(pin: Pin?): Yandex {
            return if (pin != null) copy(secret = secret.withPin(pin)) else this
        }

        /**
         * The account-level version; the three SecretVersion values are folded into these two by
         * versionForSecretVersion.
         */
        enum class Version {
            V1,
            V2,
        }

        companion object {
            /**
             * A uid counts as correct only when its numeric value is above zero. A null uid
             * becomes 0L and fails, and a NumberFormatException from asNumber also yields false.
             */
            private fun Uid?.isCorrect(): Boolean =
                try {
                    (this?.asNumber ?: 0L) > 0
                } catch (e: NumberFormatException) {
                    false
                }

            /**
             * Creates an [Account.Yandex] instance from an [AccountBlueprint.Yandex] and an [Secret.Yandex] instance.
             *
             * @param blueprint The [AccountBlueprint.Yandex] instance to create the [Account.Yandex] from.
             * @param secret The [Secret.Yandex] instance to use for the [Account.Yandex].
             * @return A new [Account.Yandex] instance.
             */
            internal fun from(blueprint: AccountBlueprint.Yandex, secret: Secret.Yandex): Yandex =
                Yandex(
                    id = blueprint.id,
                    login = blueprint.login,
                    displayName = blueprint.displayName,
                    machineReadableLogin = blueprint.machineReadableLogin,
                    uid = blueprint.uid.takeIf { it.isCorrect() },
                    pinLength = blueprint.pinLength,
                    image = blueprint.image,
                    secret = secret,
                    chars = blueprint.chars,
                    isTeam = blueprint.isTeam,
                    is2FaEnabled = blueprint.is2FaEnabled,
                    isPinSetByUser = blueprint.isPinSetByUser,
                    createdAt = blueprint.createdAt,
                    creationType = blueprint.creationType,
                    preselectSavePin = blueprint.preselectSavePin,
                    isPicturesLoginEnabled = blueprint.isPicturesLoginEnabled,
                )
        }
    }

    /**
     * Dispatches on this account's variant. If to is null or of the other variant, the safe cast
     * gives null and the elvis return makes the whole function return false.
     */
    fun equalsDisregardingId(to: Account?): Boolean {
        return when (this) {
            is Regular -> this.equalsDisregardingId(to = to as? Regular ?: return false)
            is Yandex -> this.equalsDisregardingId(to = to as? Yandex ?: return false)
        }
    }
}

fun Account.contains(partStr: String): Boolean {
    val candidates: List<String?> = when (this) {
        is Account.Yandex -> listOf("${login.value}@yandex", displayName)
        is Account.Regular -> listOf(login.value, issuer?.value)
    }
    return candidates
        .filterNotNull()
        .any { it.contains(partStr, ignoreCase = true) }
}

/**
 * Returns a copy of the same variant with only the login replaced; the id and secret are kept.
 */
fun Account.withLogin(login: Login): Account = when (this) {
    is Account.Regular -> copy(login = login)
    is Account.Yandex -> copy(login = login)
}

val Account.Yandex.version: Account.Yandex.Version
    get() = Account.Yandex.versionForSecretVersion(secret.version)

/**
 * Yandex accounts always use TOTP, while Regular accounts take the type from their secret's
 * algorithm.
 */
val Account.otpAlgorithmType
    get() = when (this) {
        is Account.Yandex -> OtpAlgorithmType.Totp
        is Account.Regular -> secret.otpAlgorithm.algorithmType
    }

val Account.Regular.isCorp get() = issuer == Issuer.Corp

/**
 * Overwrites the profile fields with the passport data; login, secret, PIN fields and id are kept.
 * The uid is only replaced when replaceUid is true.
 */
fun Account.Yandex.updateWithPassportAccount(passportAccount: PassportAccount, replaceUid: Boolean = false): Account.Yandex {
    val uid = if (replaceUid) passportAccount.uid else uid
    return copy(
        machineReadableLogin = passportAccount.machineReadableLogin,
        displayName = passportAccount.displayName,
        uid = uid,
        image = passportAccount.avatarUrl,
        is2FaEnabled = passportAccount.twoFactorAuthType.isAuthenticatorAppType(),
        // FIXME should we really switch picture login on if it's enabled here?
        isPicturesLoginEnabled = passportAccount.isPicturesLoginSupported
    )
}

/**
 * Attaches the pin only when it is non-null and valid and the current secret has no valid pin, so
 * an existing valid pin is never replaced. pinLength is updated to match; in every other case this
 * same instance is returned.
 */
fun Account.Yandex.attachPinIfNecessary(pin: Pin?): Account.Yandex {
    if (pin != null && pin.isValid() && (secret.pin == null || !secret.pin.isValid())) {
        val v3Secret = secret.withPin(pin)
        return copy(secret = v3Secret, pinLength = pin.length)
    }

    return this
}

/**
 * Picks the variant from the blueprint and casts secret to match it; passing a secret of the other
 * kind makes the as cast throw ClassCastException.
 */
fun <S : Secret> KClass<*>.from(blueprint: AccountBlueprint, secret: S): Account = when (blueprint) {
    is AccountBlueprint.Regular -> Account.Regular.from(blueprint, secret as Secret.Rfc)
    is AccountBlueprint.Yandex -> Account.Yandex.from(blueprint, secret as Secret.Yandex)
}

/**
 * SecretVersion V1 and V2 both map to Version.V1, and V3 maps to Version.V2; the otpLength
 * initializer and the version extension both read this mapping.
 */
fun Account.Yandex.Companion.versionForSecretVersion(version: SecretVersion): Account.Yandex.Version =
    when (version) {
        SecretVersion.V1, SecretVersion.V2 -> Account.Yandex.Version.V1
        SecretVersion.V3 -> Account.Yandex.Version.V2
    }
