/*
 * Suspending refresh of stored experiments, which ExperimentsManagerImpl runs before the flag
 * refresh.
 */
package com.yandex.auth.authenticator.experiments

interface ExperimentsRepository {
    suspend fun update()
}
