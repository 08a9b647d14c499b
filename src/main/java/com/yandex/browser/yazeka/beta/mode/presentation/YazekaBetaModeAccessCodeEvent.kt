/*
 * Lists the five user actions the access code screen can emit; two carry data: the link address to
 * open and the entered code.
 */
package com.yandex.browser.yazeka.beta.mode.presentation

sealed class YazekaBetaModeAccessCodeEvent {
    data object OnJoinWaitlist : YazekaBetaModeAccessCodeEvent()
    data object OnCodeInputClicked : YazekaBetaModeAccessCodeEvent()
    data object OnErrorDismiss : YazekaBetaModeAccessCodeEvent()
    data class OnOpenLinkExternal(val url: String) : YazekaBetaModeAccessCodeEvent()
    data class OnValidateCode(val code: String) : YazekaBetaModeAccessCodeEvent()
}
