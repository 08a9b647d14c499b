/*
 * Keeps a cart item count in a state flow and refreshes it whenever the account facade reports a
 * change. Construction subscribes twice, collecting the account flow and reacting only to
 * AccountSelected results, and registering a plain observer; both paths launch update on one
 * main-thread scope.
 */
package com.yandex.searchapp.flexntp.market

import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.feed.cart.items.CartItemsCount

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CartCountProvider(private val accountTokenProvider: PortalAccountFacadeImpl,
                        private val cartItemsFetchCountProvider: `CartCountProvider$CountFetcher`,
                        accountObservable: PortalAccountFacadeImpl) {
    /**
     * SupervisorJob keeps one failed update from cancelling the scope and the subscriptions
     * launched in it.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * The count starts at zero until update sets it.
     */
    val _cartCount = MutableStateFlow(CartItemsCount(0))
    val cartCount: StateFlow<CartItemsCount> = _cartCount

    init {
        scope.launch {
            accountObservable.getAccountObservable().collect { result ->
                (result as? AccountsUpdateResult.AccountSelected)?.let {
                    update()
                }
            }
        }
        accountObservable.addAccountObserver {
            scope.launch {
                update()
            }
        }
    }

    /**
     * Suspends so that both account subscriptions can call it from the shared scope.
     */
    suspend fun update() {
        if (accountTokenProvider.token != null) {
            cartItemsFetchCountProvider.update()
        } else {
            // No signed-in account: the cart is treated as empty.
            _cartCount.value = CartItemsCount(0)
        }
    }
}
