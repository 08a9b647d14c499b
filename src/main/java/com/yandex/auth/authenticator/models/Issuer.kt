/*
 * Serializable issuer name with matching helpers that treat the Cyrillic Яндекс as equivalent to
 * Yandex. Both equals and hashCode ignore case, so they stay consistent as keys in sets and maps.
 */
package com.yandex.auth.authenticator.models

import kotlinx.serialization.Serializable

@Serializable
data class Issuer(internal val value: String) {

	/**
	 * Case-insensitive match against [other]; the Cyrillic spelling also matches "Yandex"
	 */
	fun exactMatch(other: String): Boolean {
		return value.equals(other, ignoreCase = true) or
				(value == "Яндекс" && other.equals("Yandex", ignoreCase = true))
	}

	/**
	 * Substring test: a Яндекс issuer also matches any fragment of Yandex, such as "and", and an
	 * empty other matches every issuer.
	 */
	fun partiallyMatch(other: String): Boolean {
		return value.contains(other, ignoreCase = true) or
				(value == "Яндекс" && "Yandex".contains(other, ignoreCase = true))
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || Issuer::class.java != other::class.java) return false
		other as Issuer
		return value.equals(other.value, ignoreCase = true)
	}

	override fun hashCode(): Int {
		return value.lowercase().hashCode()
	}

	/**
	 * Maps either spelling in any letter case to the shared Yandex instance, so yandex, YANDEX and
	 * Яндекс all become Issuer("Yandex").
	 */
	fun uniquifyYandexIssuer() : Issuer {
		return when(value.lowercase()) {
			in arrayOf("яндекс", "yandex").toSet() -> Yandex
			else -> this
		}
	}

	companion object {
		val Yandex: Issuer = Issuer("Yandex")
		val Corp: Issuer = Issuer("yandex-team")
	}
}
