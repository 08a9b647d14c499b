/*
 * Sealed set of three outcomes where only Correct carries a PhoneNumber, so an exhaustive when
 * over it needs no else branch.
 */
package com.yandex.auth.authenticator.network.resources.backup

sealed interface PhoneNumberValidationResult {

    object Unknown : PhoneNumberValidationResult

    data class Correct(val number: PhoneNumber) : PhoneNumberValidationResult

    object InvalidPhone : PhoneNumberValidationResult
}
