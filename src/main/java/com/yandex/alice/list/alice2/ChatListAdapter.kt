/*
 * Shows a list of AliceDialogInfo as chat rows. Every bind fills the title, subtitle, icon,
 * last-update label and click handlers, and then builds the row's accessibility description from
 * the per-view descriptions set earlier in that same bind. DiffCallback matches rows by dialogId
 * and rebinds a row only when its title or subtitle changes. onCreateViewHolder always returns a
 * ChatItemViewHolder, so the cast in onBindViewHolder holds.
 */
package com.yandex.alice.list.alice2

import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogType
import com.yandex.alice.model.AliceDialogInfo
import com.yandex.images.ImageManagerImpl
import com.yandex.yazeka.R
import java.util.Calendar
import java.util.Locale

internal class ChatListAdapter(
    val imageManager: ImageManagerImpl,
    val itemClickListener: (AliceDialogInfo) -> Unit,
    val menuItemClickListener: (AliceDialogInfo, View) -> Unit,
) : ListAdapter<AliceDialogInfo, RecyclerView.ViewHolder>(DiffCallback) {

    /**
     * Rows are reused, so each bind overwrites every text, description, tint and listener.
     * Anything left unset would still show the previous chat's values.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as ChatItemViewHolder
        val dialogInfo = currentList[position]
        val dateFormatter = itemHolder.dateFormatter
        val descView = itemHolder.descView
        val titleView = itemHolder.titleView
        val titleText = dialogInfo.title
        val subtitle = dialogInfo.subtitle
        titleView.text = titleText
        // Alice dialogs get a fixed description. Other dialogs embed their trimmed title.
        titleView.contentDescription = if (dialogInfo.dialogType == DialogType.ALICE) {
            titleView.resources.getString(R.string.alice_default_chat_title_content_description)
        } else {
            titleView.resources.getString(
                R.string.alice_chat_title_content_description,
                itemHolder.trimContentDescription(titleText)
            )
        }
        descView.text = subtitle
        descView.contentDescription = descView.resources.getString(
            R.string.alice_chat_subtitle_content_description,
            subtitle?.let { itemHolder.trimContentDescription(it) }
        )
        descView.text = subtitle
        // The background filter depends only on the dialog type. The icon's own tint is chosen
        // below from the model type and the dialog type.
        setIconColor(itemHolder, dialogInfo.dialogType == DialogType.ALICE)
        // PRO dialogs clear the tint so the image keeps its own colors. All other dialogs are
        // tinted by dialog type.
        if (dialogInfo.modelType == DialogModelType.PRO) {
            itemHolder.iconView.imageTintList = null
        } else {
            itemHolder.iconView.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    itemHolder.itemView.context,
                    if (dialogInfo.dialogType == DialogType.ALICE) {
                        R.color.alicekit_palette_icon_color
                    } else {
                        R.color.alicekit_palette_text_secondary_v2
                    }
                )
            )
        }
        // The placeholder is shown directly when there is no logo URL. Otherwise it is handed to
        // the image request.
        val placeholderResId = if (dialogInfo.modelType == DialogModelType.PRO) {
            R.drawable.ic_chat_list_pro_model_icon
        } else {
            R.drawable.ic_chat_list_item_icon
        }
        val logoUrl = dialogInfo.logoUrl
        if (logoUrl == null) {
            itemHolder.iconView.setImageResource(placeholderResId)
        } else {
            val creator = itemHolder.imageManager.load(logoUrl)
            // The placeholder must be set on the request before intoImpl starts the load.
            creator.mNetImage.mPlaceholderResId = placeholderResId
            creator.intoImpl(itemHolder.iconView, null)
        }
        // Shows the time if the creation time falls on today's calendar day, the lowercased
        // yesterday string if it falls on the day before, and a short date otherwise. A null
        // creationTime gives empty text. Example: a chat created on 31 December at 23:50 and
        // viewed at 00:10 on 1 January. Today is moved back one day to 31 December of the previous
        // year, YEAR and DAY_OF_YEAR both match, and the label is yesterday.
        itemHolder.chatLastUpdateView.text = dialogInfo.creationTime?.let {
            with(Calendar.getInstance()) {
                timeInMillis = it
                val shownDate = time
                val shownDay = Calendar.getInstance().apply { time = shownDate }
                val today = Calendar.getInstance()
                if (shownDay.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                    shownDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                ) {
                    dateFormatter.mTimeFormat.format(shownDate)
                } else {
                    // Calendar.add rolls across month and year boundaries. That is why the YEAR
                    // and DAY_OF_YEAR comparison still works for 1 January.
                    today.add(Calendar.DATE, -1)
                    if (shownDay.get(Calendar.YEAR) == today.get(Calendar.YEAR) &&
                        shownDay.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)
                    ) {
                        dateFormatter.mYesterday.lowercase(Locale.getDefault())
                    } else {
                        dateFormatter.mShortDateFormat.format(shownDate)
                    }
                }
            }
        } ?: ""
        // The spoken label always uses the full date with time, whichever short form is shown on
        // screen.
        itemHolder.chatLastUpdateView.contentDescription = itemHolder.chatLastUpdateView.resources.getString(
            R.string.alice_chat_last_time_content_description,
            dialogInfo.creationTime?.let {
                with(Calendar.getInstance()) {
                    timeInMillis = it
                    dateFormatter.mShortDateWithTimeFormat.format(time)
                }
            } ?: ""
        )

        // Each listener captures this bind's dialogInfo. Resetting them on every bind keeps a
        // reused row from reporting the chat it showed before.
        itemHolder.itemView.setOnClickListener {
            itemHolder.itemClickListener.invoke(dialogInfo)
        }
        itemHolder.chatMenuView.setOnClickListener {
            itemHolder.menuItemClickListener.invoke(dialogInfo, it)
        }
        // This reads titleView.text, so it must come after the title is set above.
        itemHolder.chatMenuView.contentDescription = itemHolder.chatMenuView.resources.getString(
            R.string.alice_chat_menu_content_description,
            titleView.text
        )

        val modelDescription = if (dialogInfo.modelType == DialogModelType.PRO) {
            itemHolder.itemView.resources.getString(R.string.chat_with_pro_content_description)
        } else {
            null
        }
        // This depends on the title and subtitle descriptions assigned earlier in this method. The
        // trailing ", " is appended even when there is no PRO description.
        itemHolder.itemView.contentDescription = buildString {
            append(titleView.contentDescription)
            append(", ")
            append(descView.contentDescription)
            append(", ")
            if (modelDescription != null) append(modelDescription)
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChatItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.chat_list_item, parent, false),
            itemClickListener = itemClickListener,
            imageManager = imageManager,
            menuItemClickListener = menuItemClickListener
        )
    }

    private fun setIconColor(holder: ChatItemViewHolder, isAliceModel: Boolean) {
        val iconColor = ContextCompat.getColor(
            holder.itemView.context,
            if (isAliceModel) R.color.alicekit_palette_brand_v2 else R.color.alicekit_palette_color_applied_hover_v2
        )
        // A row whose background is null gets no filter. SRC_ATOP colors only the pixels the
        // background already draws.
        holder.iconView.background?.colorFilter = PorterDuffColorFilter(
            iconColor,
            PorterDuff.Mode.SRC_ATOP
        )
    }

    object DiffCallback : DiffUtil.ItemCallback<AliceDialogInfo>() {
        override fun areItemsTheSame(oldItem: AliceDialogInfo, newItem: AliceDialogInfo) =
            oldItem.dialogId == newItem.dialogId

        /**
         * Only title and subtitle are compared. A change to the logo, time, dialog type or model
         * type under the same dialogId does not rebind the row through the diff.
         */
        override fun areContentsTheSame(oldItem: AliceDialogInfo, newItem: AliceDialogInfo) =
            oldItem.title == newItem.title && oldItem.subtitle == newItem.subtitle
    }
}
