/*
 * Runs the account-load block once the owner reaches CREATED; repeatOnLifecycle then suspends
 * until the owner is destroyed.
 */
package com.yandex.auth.authenticator.library.ui.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.yandex.auth.authenticator.store.main.MainStore
import kotlinx.coroutines.CoroutineScope

internal class PrewarmAccountsLifecycleBlock(
    private val owner: LifecycleOwner,
    private val store: MainStore
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The passed scope is ignored; the block gets its own scope from repeatOnLifecycle.
        owner.repeatOnLifecycle(Lifecycle.State.CREATED, PrewarmAccountsLoadBlock(store))
    }
}
