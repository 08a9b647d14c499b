/*
 * Binds a menu row's TextView from the holder's current item. classId 0 binds a TextMenuItem, and
 * any other value binds a ModeListModel mode row, whose refresh path depends on the payloads.
 */
package com.yandex.smartcam.menu

import android.widget.TextView
import androidx.core.view.ViewCompat
import com.google.android.material.textfield.`TextInputLayout$2`
import com.yandex.promopopup.`PromoPopupView$$ExternalSyntheticLambda2`
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.smartcam.screen.mode.switcher.ModeListModel

class MenuItemStateBinder(
    val view: TextView,
    val holder: AdapterDelegateViewHolder,
    val classId: Int,
) : Function1<List<Any?>, Unit> {

    override fun invoke(payloads: List<Any?>) {
        when (classId) {
            0 -> {
                view.text = (holder.mItem as TextMenuItem).text
                ViewCompat.setAccessibilityDelegate(view, `TextInputLayout$2`(12))
            }
            else -> {
                // A payload list containing true marks a partial update. The name is left as it
                // is, and only an active row posts the holder action; selection always follows
                // isActive.
                val isNew = payloads.contains(true)
                if (!isNew) {
                    val currentModeSettings = (holder.mItem as ModeListModel).mode
                    view.text = if (currentModeSettings.showName) currentModeSettings.name else null
                }
                if (isNew && (holder.mItem as ModeListModel).isActive) {
                    holder.itemView.post(`PromoPopupView$$ExternalSyntheticLambda2`(holder, 28))
                }
                holder.itemView.isSelected = (holder.mItem as ModeListModel).isActive
            }
        }
    }
}
