/*
 * Serializable string identifier; next builds a fresh one from UuidGenerator, and asKey and
 * toString both return the raw value.
 */
package com.yandex.auth.authenticator.models

import com.yandex.auth.authenticator.common.UuidGenerator
import kotlinx.serialization.Serializable

@Serializable
data class Id(internal val value: String) {
	val asKey: String = value
	override fun toString(): String = value

	companion object {
		fun next() = Id(UuidGenerator.generate())
	}
}
