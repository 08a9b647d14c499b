/*
 * Registers an integer div variable named cartCount and, when a cart count provider is bound,
 * schedules one idle-time refresh of that provider. The refresh task launches update on a
 * main-thread scope, and the scheduler gets a deadline for it. The task is cancelled when the
 * activity is destroyed, so it cannot start after that point.
 */
package com.yandex.searchapp.flexntp.market

import com.yandex.div.core.Div2Context
import com.yandex.div.data.Variable.IntegerVariable
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.searchapp.flexntp.FlexNtpVariableController
import com.yandex.yatagan.Optional

import javax.inject.Provider

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import ru.yandex.searchplugin.idle.IdleTask
import ru.yandex.searchplugin.idle.IdleTaskScheduler
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler

/**
 * FlexNTP Variable Controller that declares the div variable with the cart items count.
 */
class CartCountVariableController(private val cartCountProvider: Optional<Provider<CartCountProvider>>,
                                  private val dispatcher: com.yandex.yatagan.Lazy<Any>,
                                  private val activator: com.yandex.yatagan.Lazy<Any>,
                                  private val divContext: Div2Context,
                                  idleTaskScheduler: MordaAwareIdleTaskScheduler) :
        FlexNtpVariableController {
    private val idleTaskScheduler: IdleTaskScheduler = idleTaskScheduler

    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Initial value is 0.
     */
    private val cartCountVariable = IntegerVariable(CART_COUNT_VARIABLE_NAME, 0L)

    override fun declareVariables() {
        // Registered before the provider check, so the variable exists even when no provider is
        // bound.
        divContext.div2Component.mDivVariableController.putOrUpdate(cartCountVariable)

        // With no provider bound, only the variable is declared and no refresh is scheduled.
        if (!cartCountProvider.isPresent) {
            return
        }
        // The inner Provider is resolved only when the idle task runs, so no CartCountProvider is
        // obtained before then.
        val provider = cartCountProvider.get()
        val task = IdleTask {
            scope.launch {
                provider.get().update()
            }
        }
        // The deadline is 30 seconds, which is 30000 milliseconds.
        idleTaskScheduler.addTaskWithDeadline(task, 30.seconds.inWholeMilliseconds)

        (dispatcher.get() as ActivityCallbackDispatcher).addListener(object : ActivityDestroy {
            override fun onActivityDestroy() {
                // Removes the task if it is still pending.
                idleTaskScheduler.cancelTask(task)
            }
        })
    }

    companion object {
        private const val CART_COUNT_VARIABLE_NAME = "cartCount"
    }
}
