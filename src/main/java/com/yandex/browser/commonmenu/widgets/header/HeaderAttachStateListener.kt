/*
 * Runs one of several attach/detach behaviours chosen by classId, treating its three constructor
 * values as whatever type that branch casts them to. Branches 0 and 1 subscribe a header view
 * holder's observers to its widget model, the header view controller and the menu event dispatcher
 * while the view is attached, and unsubscribe them on detach. Branch 2 wires a bound preference's
 * click and visibility listeners into its controller and attaches or detaches the preference
 * controller. Branch 3 acts once on attach. Branch 4 and any other id act once on detach, and each
 * of these one-shot branches removes the listener from the view it was registered on.
 */
package com.yandex.browser.commonmenu.widgets.header

import android.view.View

import androidx.lifecycle.FlowExtAppKt
import androidx.lifecycle.LifecycleOwner

import com.airbnb.lottie.LottieAnimationView
import com.evraro.visum.layouts.LinearLayoutBuilder
import com.yandex.browser.base.utils.VibratorExternalSyntheticLambda0
import com.yandex.browser.commonmenu.widgets.header.yazeka.YazekaHeaderContainerViewHolder
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.browser.preferences.next.AbstractPreferenceExternalSyntheticLambda0
import com.yandex.browser.preferences.next.AbstractPreferenceExternalSyntheticLambda1
import com.yandex.browser.preferences.next.BoundPreference
import com.yandex.browser.preferences.next.StandardPreferenceController
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.ReleaseManager
import com.yandex.div.internal.Log
import com.yandex.io.JniAliceCapabilityExternalSyntheticLambda9
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher

import yads.oj3ExternalSyntheticLambda8

/**
 * Attach/detach listener shared by several owners; [classId] selects which owner's logic runs.
 */
class HeaderAttachStateListener(
    val owner: Any,
    val headerViewController: Any,
    val menuEventDispatcher: Any,
    val classId: Int,
) : View.OnAttachStateChangeListener {

    /**
     * For ids 0 to 2, whatever is added here is removed in onViewDetachedFromWindow, so an item
     * view that is attached and detached repeatedly keeps one subscription per attach rather than
     * piling them up.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (classId) {
            // The same observer lambda goes to both the widget model and the header view
            // controller, so notifications from either source reach the same holder callback.
            0 -> {
                val holder = owner as HeaderContainerViewHolder
                val headerWidgetModel: MobileMenuHeaderWidgetModel = holder.headerWidgetModel
                val observer: VibratorExternalSyntheticLambda0 = holder.observer
                headerWidgetModel.addObserver(observer)
                (headerViewController as HeaderViewController).addObserver(observer)
                (menuEventDispatcher as MenuEventDispatcher).addObserver(holder.menuEventObserver)
            }
            // Identical to branch 0 but for the Yazeka header holder, which exposes the same three
            // members.
            1 -> {
                val holder = owner as YazekaHeaderContainerViewHolder
                val headerWidgetModel: MobileMenuHeaderWidgetModel = holder.headerWidgetModel
                val observer: VibratorExternalSyntheticLambda0 = holder.observer
                headerWidgetModel.addObserver(observer)
                (headerViewController as HeaderViewController).addObserver(observer)
                (menuEventDispatcher as MenuEventDispatcher).addObserver(holder.menuEventObserver)
            }
            // Here menuEventDispatcher carries a BoundPreference, owner a
            // StandardPreferenceController and headerViewController a
            // StandardPreferenceViewController, whatever the parameter names suggest.
            2 -> {
                val preference = menuEventDispatcher as BoundPreference
                val controller: StandardPreferenceController = preference.mController
                // The click and visibility listeners are in place on the controller before
                // onAttach1 runs.
                controller.addOnClickListener(preference.mClickListener)
                val visibilityChangeListener: AbstractPreferenceExternalSyntheticLambda1 =
                    preference.mVisibilityChangeListener
                controller.mVisibilityChangeListeners.add(visibilityChangeListener)
                (owner as StandardPreferenceController)
                    .onAttach1(headerViewController as StandardPreferenceViewController)
            }
            // Unregisters from owner first, so the lifecycle hookup runs only on the first attach
            // and never again for this listener.
            3 -> {
                (owner as Div2View).removeOnAttachStateChangeListener(this)
                val divView = headerViewController as Div2View
                // Looks up a LifecycleOwner for the Div2View and hands it, with the view, to the
                // ReleaseManager.
                val lifecycleOwner: LifecycleOwner? = FlowExtAppKt.get(divView)
                if (lifecycleOwner != null) {
                    (menuEventDispatcher as ReleaseManager).addLifecycleListener(lifecycleOwner, divView)
                } else {
                    // With no lifecycle owner found, nothing is registered with the
                    // ReleaseManager; only a log level check is made.
                    Log.isAtLeast(2)
                }
            }
            else -> Unit
        }
    }

    /**
     * Undoes the attach-time subscriptions for ids 0 to 2; ids 3 and above have no paired attach
     * work to undo.
     */
    override fun onViewDetachedFromWindow(v: View) {
        when (classId) {
            0 -> {
                val holder = owner as HeaderContainerViewHolder
                val headerWidgetModel: MobileMenuHeaderWidgetModel = holder.headerWidgetModel
                val observer: VibratorExternalSyntheticLambda0 = holder.observer
                headerWidgetModel.removeObserver(observer)
                (headerViewController as HeaderViewController).removeObserver(observer)
                (menuEventDispatcher as MenuEventDispatcher).removeObserver(holder.menuEventObserver)
            }
            1 -> {
                val holder = owner as YazekaHeaderContainerViewHolder
                val headerWidgetModel: MobileMenuHeaderWidgetModel = holder.headerWidgetModel
                val observer: VibratorExternalSyntheticLambda0 = holder.observer
                headerWidgetModel.removeObserver(observer)
                (headerViewController as HeaderViewController).removeObserver(observer)
                (menuEventDispatcher as MenuEventDispatcher).removeObserver(holder.menuEventObserver)
            }
            // Detach removes the click listener directly from the controller's mClickListeners
            // collection rather than through a method. It then removes the visibility listener and
            // detaches the controller last.
            2 -> {
                val preference = menuEventDispatcher as BoundPreference
                val controller: StandardPreferenceController = preference.mController
                val clickListener: AbstractPreferenceExternalSyntheticLambda0 = preference.mClickListener
                controller.mClickListeners.remove(clickListener)
                val visibilityChangeListener: AbstractPreferenceExternalSyntheticLambda1 =
                    preference.mVisibilityChangeListener
                controller.mVisibilityChangeListeners.remove(visibilityChangeListener)
                (owner as StandardPreferenceController).onDetach()
            }
            // Branch 3 already unregistered itself on first attach, so there is nothing left to
            // undo.
            3 -> Unit
            // Detach-only one-shot: unregisters from the owning view and cancels any pending post
            // of the lambda on the animation view. The final else branch does the same for
            // LinearLayoutBuilder views.
            4 -> {
                (owner as View).removeOnAttachStateChangeListener(this)
                (headerViewController as LottieAnimationView)
                    .removeCallbacks(menuEventDispatcher as oj3ExternalSyntheticLambda8)
            }
            else -> {
                (owner as LinearLayoutBuilder).removeOnAttachStateChangeListener(this)
                (headerViewController as LinearLayoutBuilder)
                    .removeCallbacks(menuEventDispatcher as JniAliceCapabilityExternalSyntheticLambda9)
            }
        }
    }
}
