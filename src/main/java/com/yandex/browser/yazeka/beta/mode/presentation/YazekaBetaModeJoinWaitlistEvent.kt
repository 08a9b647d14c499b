/*
 * Lists the actions of the waitlist form: email edits, the two consent checkbox toggles, submit
 * and back. Each carried value is the field's new content.
 */
package com.yandex.browser.yazeka.beta.mode.presentation

sealed class YazekaBetaModeJoinWaitlistEvent {
    data class OnEmailChanged(val email: String) : YazekaBetaModeJoinWaitlistEvent()
    data class OnMarketingConsentChanged(val checked: Boolean) : YazekaBetaModeJoinWaitlistEvent()
    data class OnDataProcessingConsentChanged(val checked: Boolean) : YazekaBetaModeJoinWaitlistEvent()
    data object OnSubmitEmail : YazekaBetaModeJoinWaitlistEvent()
    data object OnBackPressed : YazekaBetaModeJoinWaitlistEvent()
}
