/*
 * Forwards activity-resume events to one of two targets, chosen by the constructor that built the
 * instance. The turbo-app constructor makes resume call hasSessionEnded on the sessionness
 * controller. The cart-count constructor makes resume launch a coroutine in that controller's
 * scope that calls get() on the given provider. Both targets are stored as Any? and cast back in
 * onActivityResume.
 */
package com.yandex.browser.tabs.turboapps

import com.yandex.browser.activator.sessionness.SessionnessControllerReal
import com.yandex.ioc.ActivityPauseResume
import com.yandex.searchapp.flexntp.market.CartCountVariableController
import javax.inject.Provider
import kotlinx.coroutines.launch

class TurboAppResumeListener : ActivityPauseResume {
    /**
     * 0 for the turbo-app constructor, 1 for the cart-count one. Any value other than 0 takes the
     * provider branch.
     */
    private val kind: Int
    /**
     * Holds either the sessionness controller or the cart-count controller, matching kind.
     */
    private val sessionnessController: Any?
    private val owner: Any?

    constructor(
        controller: TurboAppTabController,
        sessionnessController: SessionnessControllerReal
    ) {
        this.kind = 0
        this.sessionnessController = sessionnessController
        this.owner = controller
    }

    constructor(
        cartCountController: CartCountVariableController,
        taskProvider: Provider<*>
    ) {
        this.kind = 1
        this.sessionnessController = cartCountController
        this.owner = taskProvider
    }

    override fun onActivityResume() {
        when (kind) {
            0 -> {
                (sessionnessController as SessionnessControllerReal).hasSessionEnded()
            }

            else -> {
                // The provider is read outside the coroutine, but get() runs inside the launched
                // coroutine.
                val taskProvider = owner as Provider<*>
                (sessionnessController as CartCountVariableController).scope.launch {
                    taskProvider.get()
                }
            }
        }
    }
}
