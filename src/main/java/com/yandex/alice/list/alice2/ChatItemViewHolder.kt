/*
 * Holds the views of one chat row, looked up once when the row is inflated, along with the click
 * callbacks, image manager and date formatter that ChatListAdapter reads while binding it; it also
 * shortens long text for accessibility descriptions.
 */
package com.yandex.alice.list.alice2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alice.model.AliceDialogInfo
import ru.yandex.searchplugin.dialog.ui.DialogDateFormatter
import com.yandex.images.ImageManagerImpl
import com.yandex.yazeka.R

internal class ChatItemViewHolder(
    view: View,
    val menuItemClickListener: (AliceDialogInfo, View) -> Unit,
    val itemClickListener: (AliceDialogInfo) -> Unit,
    val imageManager: ImageManagerImpl,
) : RecyclerView.ViewHolder(view) {

    val titleView = view.findViewById<TextView>(R.id.chat_title)
    val descView = view.findViewById<TextView>(R.id.chat_desc)
    val iconView = view.findViewById<ImageView>(R.id.chat_icon)
    val chatLastUpdateView = view.findViewById<TextView>(R.id.chat_last_update)
    val chatMenuView = view.findViewById<ImageView>(R.id.chat_menu)
    val dateFormatter = DialogDateFormatter(itemView.context)

    fun trimContentDescription(description: String): String {
        return if (description.length > 40) {
            // Text over 40 characters is cut at the last space at or before index 40, or at 40 if
            // there is none, and then gets a comma and the ellipsis string. For example, 50
            // characters with a space at index 35 keep characters 0 to 34. Text of exactly 40
            // characters is returned unchanged.
            description.substring(0, description.lastIndexOf(' ', 40).takeIf { it != -1 } ?: 40) + ", " +
                itemView.resources.getString(R.string.alice_ellipses_content_description)
        } else {
            description
        }
    }
}
