/*
 * Registers and unregisters listeners as a view enters and leaves its window, and classId picks
 * the work. For kind 0 the owner is a HeaderContainerViewHolder. Its observer is added to the
 * header widget model and the header view controller, and its menuEventObserver to the menu event
 * dispatcher; detach removes the same three. For kind 2 the third argument is a BoundPreference.
 * Its click and visibility listeners are added to its controller before the owner controller's
 * onAttach, and are removed before onDetach. The constructor fields are typed Any, so each branch
 * casts them, and a mismatched combination fails with ClassCastException.
 */
package com.yandex.browser.commonmenu.widgets.header

import android.view.View

import com.yandex.browser.base.utils.VibratorExternalSyntheticLambda0
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.browser.preferences.next.BoundPreference
import com.yandex.browser.preferences.next.PreferenceClickDispatcher
import com.yandex.browser.preferences.next.StandardPreferenceController
import com.yandex.browser.preferences.next.VisibilityChangeListenerHolder
import com.yandex.browser.preferences.next.viewcontroller.StandardPreferenceViewController
import com.yandex.omnibarmenu.sliding.MenuEventDispatcher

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
     * Runs on each attach; any classId other than 0 or 2 does nothing here.
     */
    override fun onViewAttachedToWindow(v: View) {
        when (classId) {
            0 -> {
                // Kind 0 reads the observer objects from the holder instead of creating new ones,
                // so detach can remove exactly the instances added here.
                val holder = owner as HeaderContainerViewHolder
                val headerWidgetModel: MobileMenuHeaderWidgetModel = holder.headerWidgetModel
                val observer: VibratorExternalSyntheticLambda0 = holder.observer
                headerWidgetModel.addObserver(observer)
                (headerViewController as HeaderViewController).addObserver(observer)
                (menuEventDispatcher as MenuEventDispatcher).addObserver(holder.menuEventObserver)
            }
            2 -> {
                // In kind 2 the menuEventDispatcher slot carries the BoundPreference, and
                // headerViewController carries the view controller passed to onAttach.
                val preference = menuEventDispatcher as BoundPreference
                val controller: StandardPreferenceController = preference.mController
                controller.addOnClickListener(preference.mClickListener)
                val visibilityChangeListener: VisibilityChangeListenerHolder =
                    preference.mVisibilityChangeListener
                controller.mVisibilityChangeListeners.add(visibilityChangeListener)
                (owner as StandardPreferenceController)
                    .onAttach(headerViewController as StandardPreferenceViewController)
            }
            // Kinds 1 (the Yazeka holder, whose observer is not of this type; it registers its own
            // attach listener), 3 (Div2View/ReleaseManager), 4 (LottieAnimationView) and the else
            // kind (LinearLayoutBuilder) are created by no file and use classes in no file: cut.
            else -> Unit
        }
    }

    /**
     * Undoes, for the same kind, the registrations made in onViewAttachedToWindow.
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
            2 -> {
                val preference = menuEventDispatcher as BoundPreference
                val controller: StandardPreferenceController = preference.mController
                val clickListener: PreferenceClickDispatcher = preference.mClickListener
                // Attach adds this listener through addOnClickListener, but removal goes straight
                // to the controller's mClickListeners list, using the same preference field.
                controller.mClickListeners.remove(clickListener)
                val visibilityChangeListener: VisibilityChangeListenerHolder =
                    preference.mVisibilityChangeListener
                controller.mVisibilityChangeListeners.remove(visibilityChangeListener)
                (owner as StandardPreferenceController).onDetach()
            }
            else -> Unit
        }
    }
}
