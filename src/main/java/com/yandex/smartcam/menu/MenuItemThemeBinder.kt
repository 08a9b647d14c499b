/*
 * Prepares a newly created menu view holder for one item type chosen by classId. It applies theme
 * colors from the provider and, for text rows, installs in mBind the function that later fills the
 * row from its item.
 */
package com.yandex.smartcam.menu

import android.content.res.ColorStateList
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.adapterdelegate.AdapterDelegateViewHolder
import com.yandex.yazeka.R

class MenuItemThemeBinder(
    val provider: ThemeProvider,
    val classId: Int,
) : Function1<AdapterDelegateViewHolder, Unit> {
    override fun invoke(holder: AdapterDelegateViewHolder) {
        when (classId) {
            // Text item with a "new" badge
            0 -> {
                val textView = holder.itemView.findViewById<TextView>(R.id.menu_text_view)
                textView.setTextColor(provider.textAndIconsPrimary)
                // This row uses MenuItemMultiBinder case 0, which keeps the provider for the badge
                // tint.
                holder.mBind = MenuItemMultiBinder(textView, holder, provider, 0)
            }
            // Plain text item
            1 -> {
                val textView = holder.itemView.findViewById<TextView>(R.id.menu_text_view)
                textView.setTextColor(provider.textAndIconsPrimary)
                holder.mBind = MenuItemStateBinder(textView, holder, 0)
            }
            // Tint only; no bind function is installed for this type.
            2 -> {
                holder.itemView.backgroundTintList = ColorStateList.valueOf(provider.appliedStroke)
            }
            // Text item with a checkbox
            3 -> {
                val itemView = holder.itemView
                val textView = itemView.findViewById<TextView>(R.id.menu_text_view)
                val checkbox = itemView.findViewById<CheckBox>(R.id.menu_check_box)
                textView.setTextColor(provider.textAndIconsPrimary)
                // Checked rows use textAndIconsSecondary. The empty state set matches every state,
                // and the first matching entry wins, so it must stay last.
                checkbox.buttonTintList = ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf()
                    ),
                    intArrayOf(
                        provider.textAndIconsSecondary,
                        provider.fill6
                    )
                )
                // classId 21 selects the checkbox binding case in MenuItemMultiBinder.
                holder.mBind = MenuItemMultiBinder(textView, holder, checkbox, 21)
            }
            // Delimiter with a title
            4 -> {
                val itemView = holder.itemView
                val title = itemView.findViewById<TextView>(R.id.text)
                title.setTextColor(provider.textAndIconsSecondary)
                itemView.findViewById<android.view.View>(R.id.divider).setBackgroundColor(provider.appliedStroke)
            }
            else -> {
                // Any classId above 4 only tints the progress bar's indeterminate drawable.
                holder.itemView.findViewById<ProgressBar>(R.id.progress_view).indeterminateTintList =
                    ColorStateList.valueOf(provider.textAndIconsPrimary)
            }
        }
    }
}
