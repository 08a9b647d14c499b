/*
 * Builds a diagnostic URL for an account whose setup URL could not be used, and adds that URL to
 * the parent account's equality. getErrorReport keeps the scheme, host and path, drops the secret
 * and pin query parameters, and appends error fields that the two private helpers derive from
 * those values.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.common.SecretValidator
import com.yandex.auth.authenticator.common.Uri
import com.yandex.auth.authenticator.common.from

class BotchedAccountWithUrl(
	login: Login?,
	issuer: Issuer?,
	name: String?,
	uid: Uid?,
	type: AccountType,
	val url: Uri
) : BotchedAccount(login, issuer, name, uid, type) {

	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + url.hashCode()
		return result
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The exact class check means a plain BotchedAccount is never equal to this subclass from
		// this side, even with matching fields.
		if (other == null || BotchedAccountWithUrl::class.java != other::class.java) return false
		if (!super.equals(other)) return false
		other as BotchedAccountWithUrl
		if (url != other.url) return false
		return true
	}

	fun getErrorReport(): String {
		// Key matching here ignores case, so parameters such as SECRET or Pin are removed as well.
		val query = url.query.filterKeys { !it.equals("secret", ignoreCase = true) and !it.equals("pin", ignoreCase = true) }
		return Uri.from(
			scheme = url.scheme,
			host = url.host,
			path = url.path,
			query = query + getSecretDetails(url) + getPinDetails(url)
		).string
	}

	private fun getSecretDetails(uri: Uri): Map<String, String> {
		val secretStr = uri.query["secret"]
		// A missing secret is an error; a present one is reported only if validation fails
		val secret = if (secretStr != null) SecretValidator.validateSecret(secretStr) else "No secret in url"
		return if (secret != null) mapOf("secret_error" to secret)
		else emptyMap()
	}

	private fun getPinDetails(uri: Uri): Map<String, String> {
		val pinStr = uri.query["pin"]
		val pin = pinStr?.let { Pin(it) }
		// For example, a pin of length 2 that fails isValid adds pin_error=invalid_pin and
		// actual_pin_length=2, while a valid or absent pin adds nothing.
		return if (pin != null && !pin.isValid()) mapOf("pin_error" to "invalid_pin", "actual_pin_length" to pin.length.toString())
		else emptyMap()
	}
}
