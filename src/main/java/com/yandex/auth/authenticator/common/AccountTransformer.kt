/*
 * Converts accounts to otpauth URI strings and parses such URIs back into accounts. Serialising
 * dispatches on the account subtype, writing each field as a query parameter and skipping nulls.
 * Parsing goes the other way: Uri.toAccount picks a parser from the URI host, and that parser
 * reads fields through UriParser and fills in defaults. A missing secret yields a Botched result
 * that keeps the URI instead of an account. Any exception during parsing becomes IncorrectUrl.
 */
package com.yandex.auth.authenticator.common

import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AccountType
import com.yandex.auth.authenticator.models.BotchedAccountWithUrl
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.Issuer
import com.yandex.auth.authenticator.models.OtpAlgorithm
import com.yandex.auth.authenticator.models.OtpChars
import com.yandex.auth.authenticator.models.OtpLength

import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.URLProtocol
import io.ktor.http.encodeURLPath
import io.ktor.http.encodeURLPathPart
import io.ktor.http.encodedPath

/**
 * Leaves absent optional fields out of the query entirely instead of writing an empty value.
 */
private fun ParametersBuilder.putIfNotNull(key: String, value: String?) {
    if (value != null) {
        set(key, value)
    }
}

private fun Account.Regular.getToUriString(): String {
    // The label is the encoded issuer, a colon, then the encoded login; issuer "My Bank" with
    // login "bob" gives "My%20Bank:bob", and no issuer gives just "bob".
    val path = (issuer?.value?.let { it.encodeURLPathPart() + ":" } ?: "") + login.value.encodeURLPathPart()

    return URLBuilder().apply {
        protocol = URLProtocol.createOrDefault("otpauth")
        // Uri.toAccount later chooses its parser by matching this host, case-insensitively,
        // against TOTP, HOTP or YAOTP.
        host = secret.otpAlgorithm.algorithmName
        encodedPath = path
        parameters.apply {
            putIfNotNull("algorithm", secret.algorithm.name)
            putIfNotNull("digits", otpLength.value.toString())
            putIfNotNull("secret", secret.value)
            putIfNotNull("issuer", issuer?.value)
            putIfNotNull("account_id", id.value)
            putIfNotNull("image", image?.string)
            // Period is written only for TOTP and counter only for HOTP; the cast yields null for
            // the other kind, so that key is omitted.
            putIfNotNull("period", (secret.otpAlgorithm as? OtpAlgorithm.Totp)?.period?.seconds?.toString())
            putIfNotNull("counter", (secret.otpAlgorithm as? OtpAlgorithm.Hotp)?.counter?.value?.toString())
            putIfNotNull("created_at", createdAt?.seconds?.toString())
            putIfNotNull("creation_type", creationType.toString())
        }
    }.buildString()
}

private fun Account.Yandex.getToUriString(): String {
    return URLBuilder().apply {
        protocol = URLProtocol.createOrDefault("otpauth")
        host = "yaotp"
        // Yandex accounts carry only the login in the path, with no issuer prefix, unlike regular
        // accounts.
        encodedPathSegments = listOf(login.value.encodeURLPath())
        parameters.apply {
            putIfNotNull("chars", chars.name)
            putIfNotNull("image", image?.string)
            putIfNotNull("is_2fa", is2FaEnabled.toString())
            putIfNotNull("is_pin_saved_by_user", isPinSetByUser.toString())
            putIfNotNull("is_team", isTeam.toString())
            putIfNotNull("machine_readable_login", machineReadableLogin?.value)
            putIfNotNull("name", displayName)
            putIfNotNull("length", otpLength.value.toString())
            putIfNotNull("pin", secret.pin?.value)
            putIfNotNull("pin_length", pinLength.toString())
            putIfNotNull("secret", secret.value)
            putIfNotNull("uid", uid?.value)
            putIfNotNull("created_at", createdAt?.seconds?.toString())
            putIfNotNull("creation_type", creationType.toString())
        }
    }.buildString()
}

/**
 * The when has no else branch, so it compiles only while Regular and Yandex are the only Account
 * subtypes.
 */
val Account.toUriString: String get() = when (this) {
    is Account.Regular -> getToUriString()
    is Account.Yandex -> getToUriString()
}

private fun Uri.getToRegularAccount(): UrlToAccountConversionResult {
    val login = UriParser.getLogin(this)
    val secret = UriParser.getRfcSecret(this)
    val issuer = UriParser.getIssuer(this)
    // Without an account_id parameter each parse mints a new id, so parsing the same URI twice
    // gives two distinct ids.
    val id = UriParser.getAccountId(query) ?: Id.next()
    val otpLength = UriParser.getOtpLength(this) ?: OtpLength.Default
    val image = UriParser.getImage(query)
    val createdAt = UriParser.getCreatedAt(query)
    val creationType = UriParser.getCreationType(query)
    // A missing secret is the only case here that yields Botched; the login and issuer are still
    // kept along with the original URI.
    return if (secret == null) {
        UrlToAccountConversionResult.Botched(
            BotchedAccountWithUrl(
                login = login,
                issuer = issuer,
                name = null,
                uid = null,
                type = AccountType.RFC,
                url = this,
            )
        )
    } else {
        UrlToAccountConversionResult.Correct(
            Account.Regular(
                id = id,
                login = login,
                issuer = issuer,
                otpLength = otpLength,
                secret = secret,
                image = image,
                createdAt = createdAt,
                creationType = creationType,
            )
        )
    }
}

private fun Uri.getToYandexAccount(): UrlToAccountConversionResult {
    val login = UriParser.getLogin(this)
    val machineReadableLogin = UriParser.getMachineReadableLogin(query)
    val secret = UriParser.getYandexSecret(query)
    // Pin length falls back from the explicit parameter to the stored pin's length, then to 4;
    // with no pin_length and a six-character pin it is 6.
    val pinLength = UriParser.getPinLength(query)
        ?: secret?.pin?.length
        ?: 4
    val uid = UriParser.getUid(query)
    val chars = UriParser.getChars(query) ?: OtpChars.alpha
    val image = UriParser.getImage(query)
    val displayName = UriParser.getDisplayName(query)
    val isTeam = UriParser.isTeam(query)
    val is2FaEnabled = UriParser.is2FaEnabled(query)
    val isPinSavedByUser = UriParser.isPinSavedByUser(query)
    val createdAt = UriParser.getCreatedAt(query)
    val creationType = UriParser.getCreationType(query)
    return if (secret == null) {
        // Botched Yandex entries always carry Issuer.Yandex, whatever the URI holds.
        UrlToAccountConversionResult.Botched(
            BotchedAccountWithUrl(
                login = login,
                issuer = Issuer.Yandex,
                name = displayName,
                uid = uid,
                type = AccountType.YANDEX,
                url = this,
            )
        )
    } else {
        UrlToAccountConversionResult.Correct(
            Account.Yandex(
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
                isPinSetByUser = isPinSavedByUser,
                createdAt = createdAt,
                creationType = creationType,
                true,
                false,
            )
        )
    }
}

/**
 * Every Throwable from host detection or field parsing is caught here and turned into
 * IncorrectUrl, so callers never see an exception from this property.
 */
val Uri.toAccount: UrlToAccountConversionResult get() {
    return try {
        val hostType = AccountAdditionHostType.from(this)
        when (hostType) {
            AccountAdditionHostType.HOTP, AccountAdditionHostType.TOTP -> getToRegularAccount()
            AccountAdditionHostType.YAOTP -> getToYandexAccount()
            // Hosts that fail validation or match none of the three types end up here, carrying
            // the URI for the caller.
            null -> UrlToAccountConversionResult.UnknownType(this)
        }
    } catch (t: Throwable) {
        UrlToAccountConversionResult.IncorrectUrl
    }
}
