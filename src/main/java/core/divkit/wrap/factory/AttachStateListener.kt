/*
 * Attach and detach callbacks for many unrelated view owners are handled by one
 * View.OnAttachStateChangeListener that picks its behaviour by an integer kind fixed at
 * construction. The two untyped slots, outer and listener, are cast to whatever that kind expects.
 * Some kinds register something on attach and undo it on detach (0, 4, 14 and the fallback).
 * Others do one-shot work on attach and then unregister themselves (6, 9, 10, 11, 15, 16), or act
 * only on detach (2, 8). Kind 9 may hand cleanup over to a new kind 8 instance.
 */
package core.divkit.wrap.factory

import android.view.View

import androidx.compose.runtime.Recomposer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.evraro.visum.layouts.ScrollViewBuilder
import com.yandex.browser.commonmenu.widgets.WidgetsContainerViewHolder
import com.yandex.browser.popup.div.DivPopupUiDrawListener
import com.yandex.browser.profile.login.impl.oldusermigration.popup.ProfileLoginMigrationPopup
import com.yandex.browser.profiles.popup.ProfileLoginMigrationPopupController
import com.yandex.div.core.view2.Div2View
import com.yandex.divpro.stories.story.StoryContentView
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher
import com.yandex.passport.common.ui.view.NestedScrollViewBuilder
import com.yandex.smartcam.view.SmartCameraBottomSheetCenteringController
import com.yandex.yazeka.R

import okhttp3.ConnectionPoolApp as ConnectionPool

import org.chromium.base.CallbackController

import ru.yandex.searchplugin.morda.div.extensions.stateswitch.StateSwitchWithProgressBarController

/** Attach-state listener whose behaviour is selected by [classId]. */
class AttachStateListener(
    val classId: Int,
    var outer: Any?,
    val listener: Any?
) : View.OnAttachStateChangeListener {

    /**
     * The suppression covers the unchecked casts to function types in kinds 5 and 16.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onViewAttachedToWindow(v: View) {
        // Each branch casts outer and listener to the types its kind expects, so a mismatched pair
        // throws ClassCastException here.
        when (classId) {
            0 -> {
                val delegate = (outer as ConnectionPool).delegate as CallbackController
                // Detach removes the same ref, so it stays in the cancelables only while the view
                // is attached.
                delegate.mCancelables.add(listener as Div2ViewRef)
            }

            // Kind 1 cut: a copy of Compose's dispose-on-lifecycle-destroyed strategy; no file
            // creates it.

            // Classes 2 and 8 act only on detach.
            2 -> {}

            // Kind 3 cut: a copy of the window library's sidecar attach listener; no file creates it.

            4 -> {
                val holder = outer as WidgetsContainerViewHolder
                // The login observer is bound to the holder's lifecycle owner, yet detach still
                // removes it explicitly along with the menu observer.
                holder.loginFacade.loginInfo.observe(holder.lifecycleOwner, holder.dataProviderListener)
                (listener as MenuEventDispatcher).addObserver(holder.menuEventObserver)
            }

            5 -> {
                val view = outer as View
                // Insets can be null, and then the callback is skipped rather than invoked with
                // empty insets.
                view.rootWindowInsets?.let {
                    (listener as (View, WindowInsetsCompat) -> Unit)
                        .invoke(view, WindowInsetsCompat.toWindowInsetsCompat(it, null))
                }
            }

            // The listener removes itself before showing the popup, so a later reattach does not
            // show it a second time.
            6 -> {
                (outer as View).removeOnAttachStateChangeListener(this)
                ((listener as ProfileLoginMigrationPopupController).popup.get() as ProfileLoginMigrationPopup).show()
            }

            8 -> {}

            9 -> {
                (outer as StoryContentView).removeOnAttachStateChangeListener(this)
                val storyView = listener as StoryContentView
                // If the story view is already detached, cleanup runs at once. Otherwise a kind 8
                // listener on the story view runs the cleanup at its own detach and then removes
                // itself.
                if (!storyView.isAttachedToWindow) {
                    storyView.pagerAdapter.cleanup()
                } else {
                    // Clean up once the story view itself gets detached
                    storyView.addOnAttachStateChangeListener(AttachStateListener(
                        8,
                        storyView,
                        storyView
                    ))
                }
            }

            10 -> {
                (outer as NestedScrollViewBuilder).removeOnAttachStateChangeListener(this)
                // The listener unregisters first, so insets are requested only on the first
                // attach.
                ViewCompat.requestApplyInsets((listener as NestedScrollViewBuilder))
            }

            11 -> {
                (outer as ScrollViewBuilder).removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets((listener as ScrollViewBuilder))
            }

            // Kind 12 cut: its bottom-sheet data class is in no file and no file creates it.

            // Kind 13 moved, bodies unchanged, to com.yandex.quark.speechmode.internal.view.SpeechModeViewControllerImpl$AttachStateListener.

            14 -> (outer as SmartCameraBottomSheetCenteringController).run {
                // This pairs with kind 14 in detach, which undoes the centering, drops v from the
                // controller's listeners and unregisters this listener from the view held in
                // listener.
                addViewListeners(v)
            }

            15 -> {
                (outer as Div2View).removeOnAttachStateChangeListener(this)
                val holder = listener as DivVariablesConfigurator
                val container = DivVariablesConfigurator.findContainer(v)
                // A missing or non-true tag counts as not yet set up, so flex variables are
                // applied only when the container is not already marked.
                if (container.getTag(R.id.screenVariablesAttachedTag) != true) {
                    holder.setFlexVariablesInternal(v.context, container)
                }
            }
            16 -> {
                (outer as (() -> Unit))()
                (listener as StateSwitchWithProgressBarController).run {
                    // After running the callback, this listener is removed from the controller's
                    // bound view, if any, and the controller's reference to it is cleared, making
                    // this one-shot.
                    boundView?.removeOnAttachStateChangeListener(this@AttachStateListener)
                    viewAttachListener = null
                }
            }
            else -> {
                (outer as View).viewTreeObserver
                    .addOnDrawListener(listener as DivPopupUiDrawListener)
            }
        }
    }

    /**
     * Kinds 5, 6, 9, 10, 11, 15 and 16 do nothing on detach, because their work is done on attach.
     */
    override fun onViewDetachedFromWindow(v: View) {
        // Inside with, this is the Int kind, which is why the listener itself must be referenced
        // as this@AttachStateListener.
        with(classId) {
            when (this) {
                0 -> {
                    val delegate = (outer as ConnectionPool).delegate as CallbackController
                    delegate.mCancelables.remove(listener as Div2ViewRef)
                }

                // The Recomposer is cancelled on the first detach, and the listener removes itself
                // so this happens only once.
                2 -> {
                    (outer as View).removeOnAttachStateChangeListener(this@AttachStateListener)
                    (listener as Recomposer).cancel()
                }

                4 -> {
                    val holder = outer as WidgetsContainerViewHolder
                    holder.loginFacade.loginInfo.removeObserver(holder.dataProviderListener)
                    (listener as MenuEventDispatcher).removeObserver(holder.menuEventObserver)
                }

                5 -> {}

                6 -> {}
                // Kind 7 cut: its image-change callback is in no file and no file creates it.

                8 -> {
                    (outer as View).removeOnAttachStateChangeListener(this@AttachStateListener)
                    (listener as StoryContentView).pagerAdapter.cleanup()
                }

                9 -> {}
                10 -> {}
                11 -> {}
                14 -> {
                    val controller = outer as SmartCameraBottomSheetCenteringController
                    controller.detachCenteringInternal(v)
                    controller.listeners.remove(v)
                    (listener as View).removeOnAttachStateChangeListener(
                        this@AttachStateListener
                    )
                }

                15 -> {}
                16 -> {}
                else -> {
                    (outer as View).viewTreeObserver
                        .removeOnDrawListener(listener as DivPopupUiDrawListener)
                }
            }
        }
    }

    /**
     * This constructor uses kind 17, which has no branch of its own and so takes the fallback
     * branches that add and remove the draw listener.
     */
    constructor(view: View, listener: DivPopupUiDrawListener) : this(
        17,
        view,
        listener
    ) {
        view.addOnAttachStateChangeListener(this)
        // The platform does not report an attachment that already happened, so the attach logic is
        // invoked directly to add the draw listener now.
        if (view.isAttachedToWindow) {
            onViewAttachedToWindow(view)
        }
    }
}
