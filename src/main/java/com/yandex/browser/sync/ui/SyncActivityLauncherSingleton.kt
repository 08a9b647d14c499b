package com.yandex.browser.sync.ui

/** Starts the sign-in flow for sync and gives its outcome. */
interface SyncActivityLauncherSingleton {
    suspend fun launchForResult(loginSource: String): Result<Unit>
}
