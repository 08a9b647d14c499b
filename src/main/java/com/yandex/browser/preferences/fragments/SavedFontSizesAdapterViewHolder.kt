/*
 * Holds the views of one row in the saved font sizes list (site name, zoom percentage, site icon
 * and delete button), each looked up once when the holder is built. It also keeps a favicon
 * request handle, which starts as null, and the icon size in pixels read from a dimension
 * resource.
 */
package com.yandex.browser.preferences.fragments

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.personalinfo.list.InfoListAdapter
import com.yandex.browser.utils.Disposable
import com.yandex.yazeka.R

class SavedFontSizesAdapterViewHolder(
    private val infoListAdapter: InfoListAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {
    val siteNameView: TextView = itemView.findViewById(R.id.site_name)
    val zoomPercentageView: TextView = itemView.findViewById(R.id.zoom_percentage)
    val iconView: ImageView = itemView.findViewById(R.id.site_icon)
    val deleteButton: ImageButton = itemView.findViewById(R.id.delete_button)
    var faviconRequest: Disposable? = null
    val faviconSize: Int = itemView.resources.getDimensionPixelSize(R.dimen.bro_settings_fontsize_icon_size)
}
