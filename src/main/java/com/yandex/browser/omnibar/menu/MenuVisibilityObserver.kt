/*
 * A menu event observer with two roles, chosen by constructor. Built for MenuVisibilityController,
 * it removes the activation listener and itself on collapse. Built for
 * HorizontalItemsOnboardingAnimation, it decides on each expansion whether to arm a scroll
 * listener or run one automatic onboarding scroll, counting down limit. Every callback checks the
 * stored types, so only the matching role acts.
 */
package com.yandex.browser.omnibar.menu

import com.yandex.browser.commonmenu.animations.HorizontalItemsOnboardingAnimation
import com.yandex.browser.base.utils.VibratorCallback
import com.yandex.browser.gdpr.GdprPopupFactoryCallback
import com.yandex.browser.history.TopSitesRunnable
import com.yandex.browser.ntp.NtpObserverListener
import com.yandex.omnibarmenu.SimpleMenuEventObserver
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher
import androidx.compose.runtime.ComposerCallback
import kotlin.jvm.internal.Ref
import kotlin.random.Random

// Serves both the tab list menu of MenuVisibilityController and the onboarding animation of horizontal menu items.
class MenuVisibilityObserver private constructor(
    private val owner: Any,
    private val listener: Any
) : SimpleMenuEventObserver() {

    constructor(controller: MenuVisibilityController, listener: NtpObserverListener) :
        this(controller as Any, listener as Any)

    /**
     * The dispatcher is stored as owner and the animation as listener, the reverse of the
     * parameter order.
     */
    constructor(animation: HorizontalItemsOnboardingAnimation, dispatcher: MenuEventDispatcher) :
        this(dispatcher as Any, animation as Any)

    /**
     * In the animation role this does nothing.
     */
    override fun onCollapsed() {
        if (owner is MenuVisibilityController) {
            val controller = owner
            controller.mActivator.removeActivationListener(listener as NtpObserverListener)
            controller.mMenuFacade.removeObserver(this)
        }
    }

    override fun onExpanded() {
        if (owner is MenuEventDispatcher && listener is HorizontalItemsOnboardingAnimation) {
            val animationListener = listener
            val scrollListener = animationListener.scrollListener
            val recyclerView = animationListener.horizontalItems

            // With no horizontal items view, nothing happens and the observer stays attached.
            if (recyclerView != null) {
                // When limit reaches 0, the observer detaches and the onboarding stops.
                if (animationListener.limit == 0) {
                    owner.removeObserver(this)
                } else {
                    // A coin flip: true only arms the scroll listener; false uses up one from
                    // limit and starts an automatic scroll.
                    val randomValue = Random.nextBoolean()
                    if (randomValue) {
                        recyclerView.addOnScrollListener(scrollListener)
                    } else {
                        animationListener.limit--
                        animationListener.inProgress = true

                        // The FloatRef is shared by two of the scroller's callbacks.
                        val tempVariable = Ref.FloatRef()
                        val scroller = HorizontalItemsOnboardingAnimation.Scroller(
                            recyclerView.context,
                            VibratorCallback(animationListener, 24),
                            GdprPopupFactoryCallback(tempVariable, 3),
                            ComposerCallback(animationListener, recyclerView, tempVariable, 7)
                        )

                        // If layoutManager is null, no scroll is posted, although limit and
                        // inProgress have already been updated.
                        scroller.targetPosition = 5
                        val layoutManager = recyclerView.layoutManager
                        if (layoutManager != null) {
                            recyclerView.postDelayed(TopSitesRunnable(5, layoutManager, scroller), 500L)
                        }
                        recyclerView.removeOnScrollListener(scrollListener)
                    }
                }
            }
        }
    }
}
