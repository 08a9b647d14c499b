/*
 * A BaseAdapter that turns DialogItem entries into separator or option rows for a context menu
 * list. getView inflates a layout for each item kind and tags the view with ViewTypeTag, so a
 * recycled view can be checked against the item kind before reuse. Option rows then get their text
 * and color bound on every call. Item ids are simply the positions.
 */
package com.yandex.browser.commonui.menu.context

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import coil.util._Collections
import com.yandex.yazeka.R
import java.util.ArrayList

class CommonContextMenuAdapter(
    @JvmField val items: ArrayList<DialogItem>,
    @JvmField val inflater: LayoutInflater,
    @JvmField val desiredItemHeight: Int
) : BaseAdapter() {

    enum class ViewTypeTag {
        TITLE, SEPARATOR, OPTION
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var view: View? = convertView

        // Reuse the recycled view only if it was inflated for the same item type
        if (view == null ||
                items[position] is `DialogItem$Separator` && view.tag !== ViewTypeTag.SEPARATOR ||
                items[position] is `DialogItem$OptionItem` && view.tag !== ViewTypeTag.OPTION) {

            // The separator is matched by identity with its single INSTANCE.
            if (items[position] === `DialogItem$Separator`.INSTANCE) {
                view = inflater.inflate(R.layout.common_context_menu_separator_item, parent, false)
                view.tag = ViewTypeTag.SEPARATOR
            } else if (items[position] is `DialogItem$OptionItem`) {
                view = inflater.inflate(R.layout.common_context_menu_dialog_item, parent, false)
                view.tag = ViewTypeTag.OPTION
                // A value of 0 keeps the height from the layout. Any other value, such as 48,
                // replaces the height and keeps the inflated width.
                if (desiredItemHeight != 0) {
                    view.layoutParams = ViewGroup.LayoutParams(view.layoutParams.width, desiredItemHeight)
                }
            }
        }

        // Separators carry no data, so the inflated or reused view is returned without binding.
        if (items[position] === `DialogItem$Separator`.INSTANCE) {
            return view
        }

        val optionItem = items[position]

        if (optionItem is `DialogItem$OptionItem`) {
            val optionText = view!!.findViewById<TextView>(R.id.common_context_menu_list_item_text)
            if (optionText != null) {
                optionText.setText(optionItem.optionText)
                // The color is set on every bind, so a recycled row cannot keep a color from an
                // earlier item.
                optionText.setTextColor(_Collections.color(R.color.color_text_and_icon_primary,
                                view))
            }
        }

        return view
    }
}
