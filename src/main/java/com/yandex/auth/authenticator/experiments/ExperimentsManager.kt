/*
 * Single suspending entry point for refreshing experiment data.
 */
package com.yandex.auth.authenticator.experiments

interface ExperimentsManager {
    suspend fun update()
}
