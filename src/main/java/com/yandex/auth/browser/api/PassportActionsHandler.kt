package com.yandex.auth.browser.api

/** Tells the broadcasts that passport sends about accounts apart. */
interface PassportActionsHandler {
    fun isAccountRemoved(action: String?): Boolean
}
