package com.yandex.searchapp.flexntp.actions.auth

/** Runs the sign-in flow for a flex auth action; true once the user is signed in. */
interface AuthFlowController {
    suspend fun startAuth(): Boolean
}
