/*
 * Shows one screen at a time through a ScreenPresenter. show asks the presenter to prepare first
 * and builds the view only inside the presenter's callback. The view comes from the screen's
 * subtype: DivKit data becomes a Div2View, a Story goes to the stories controller, and any other
 * subtype gives no view. The controller then asks the presenter to present the view, records the
 * screen and view on success, and reports the outcome through Callback. Each Div2View follows the
 * host lifecycle from its first attach until it is detached.
 */
package com.yandex.divpro.core

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.yandex.div.DivDataTag
import com.yandex.div.core.Div2Context
import com.yandex.div.core.view2.Div2View
import com.yandex.div2.DivData
import com.yandex.divpro.FailReason
import com.yandex.divpro.ScreenPresenter
import com.yandex.divpro.data.ScreenData
import com.yandex.divpro.data.`ScreenData$DivKit`
import com.yandex.divpro.data.`ScreenData$Flex`
import com.yandex.divpro.data.`ScreenData$Story`
import com.yandex.divpro.stories.DivStoriesViewController
import javax.inject.Provider

internal class ScreenViewController(
    internal val storiesViewController: DivStoriesViewController,
    private val divContext: Div2Context,
    internal val screenPresenter: ScreenPresenter,
    private val lifecycleOwner: LifecycleOwner,
    provider: Provider<*>
) {

    // The screen presented last and the view created for it
    internal var showingScreen: ScreenData? = null
    internal var showingView: View? = null

    /**
     * The result arrives asynchronously, because the presenter decides when the block runs. Each
     * run calls exactly one of onFail or onSuccess. showingScreen and showingView change only on
     * success, so a failed show leaves the previous screen recorded.
     */
    internal fun show(screen: ScreenData, callback: Callback) {
        screenPresenter.prepareAndPresent(screen.info) {
            val view = internalGetView(screen)
            if (view == null) {
                callback.onFail(FailReason.NoView)
                return@prepareAndPresent
            }

            val info = screen.info

            // present returns false when it cannot get a container. The built view is then dropped
            // and NotPresented is reported.
            if (!screenPresenter.present(view, info)) {
                callback.onFail(FailReason.NotPresented)
                return@prepareAndPresent
            }

            showingScreen = screen
            showingView = view

            callback.onSuccess(screen)
        }
    }

    /**
     * Returns null when no view can be built for the subtype, and show turns that into
     * FailReason.NoView. Flex and unlisted subtypes always give null here.
     */
    private fun internalGetView(item: ScreenData): View? {
        return when (item) {
            is `ScreenData$DivKit` -> {
                createDivScreen(item, lifecycleOwner)
            }
            is `ScreenData$Flex` -> null
            is `ScreenData$Story` -> {
                storiesViewController.createStoriesChainView(listOf(item.divData as List<DivData>), null, null)
            }
            else -> null
        }
    }

    private fun createDivScreen(
        it: `ScreenData$DivKit`,
        lifecycleOwner: LifecycleOwner
    ): Div2View {
        // Only the first element of divData is rendered, and an empty list throws here.
        val divData = it.divData[0] as DivData
        return Div2View(divContext).apply {
            setData(
                DivDataTag(divData.logId),
                divData
            )

            // Ties the Div2View to the host lifecycle: ON_START resumes it, ON_STOP pauses it and
            // ON_DESTROY cleans it up. Every other event is ignored.
            val lifecycleObserver: LifecycleEventObserver = LifecycleEventObserver { v, ev ->
                when (ev) {
                    Lifecycle.Event.ON_START -> resume()
                    Lifecycle.Event.ON_STOP -> pause()
                    Lifecycle.Event.ON_DESTROY -> {
                        cleanup()
                    }
                    else -> {
                        // no-op
                    }
                }
            }

            // Observe the lifecycle while attached; stop observing and clean up once detached
            val bindToLifecycle = Runnable {
                // The observer is added only once the view has been attached, so a view that is
                // built but never attached never observes the lifecycle.
                lifecycleOwner.lifecycle.addObserver(lifecycleObserver)

                // If the view is not attached when this runs, the observer is removed at once and
                // the view is cleaned up, without waiting for a detach.
                if (!isAttachedToWindow) {
                    lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                    cleanup()
                } else {
                    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                        override fun onViewAttachedToWindow(v: View) {
                            // no-op
                        }
                        // Detach ends the view's life even while the host lifecycle keeps running,
                        // so a screen removed by dismiss still releases its listener, its observer
                        // and its resources.
                        override fun onViewDetachedFromWindow(v: View) {
                            removeOnAttachStateChangeListener(this)
                            lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                            cleanup()
                        }
                    })
                }
            }

            // Binding waits for the first attach. The one-shot listener removes itself, so
            // bindToLifecycle runs once per view.
            if (isAttachedToWindow) {
                bindToLifecycle.run()
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        bindToLifecycle.run()
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        // no-op
                    }
                })
            }
        }
    }

    /**
     * Receives the outcome of show; each attempt ends in one of these two calls.
     */
    interface Callback {
        fun onFail(reason: FailReason): Unit

        fun onSuccess(screen: ScreenData): Unit
    }
}
