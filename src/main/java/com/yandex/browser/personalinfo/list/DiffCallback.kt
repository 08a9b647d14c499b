/*
 * Tells DiffUtil how to compare two lists whose element type depends on classId. Person infos (0)
 * are the same item when equal and have the same contents when their guids match. For password
 * forms (1), both sizes are one larger and position 0 is a fixed leading item, so list indices
 * shift by one. Any other classId compares DialogItem ids, then equality.
 */
package com.yandex.browser.personalinfo.list

import androidx.recyclerview.widget.DiffUtil
import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.personalinfo.models.PersonInfo
import ru.yandex.mt.translate.dialog.mode.DialogItem

/**
 * [classId] 0: person infos, 1: password forms shifted by one extra first item, otherwise dialog items.
 */
internal class DiffCallback(
        val classId: Int,
        val oldList: ArrayList<*>,
        val newList: List<*>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (classId) {
            0 -> oldList[oldItemPosition] == newList[newItemPosition]
            // Example: old position 3 and new position 2 compare oldList[2] with newList[1];
            // position 0 matches only position 0. Forms must be the same instance, so an equal but
            // newly created form counts as a different item.
            1 -> oldItemPosition == 0 && newItemPosition == 0 ||
                    oldItemPosition != 0 && newItemPosition != 0 &&
                    oldList[oldItemPosition - 1] as PasswordForm === newList[newItemPosition - 1] as PasswordForm
            else -> (oldList[oldItemPosition] as DialogItem).id == (newList[newItemPosition] as DialogItem).id
        }
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return when (classId) {
            0 -> (oldList[oldItemPosition] as PersonInfo).guid == (newList[newItemPosition] as PersonInfo).guid
            // This is always false, so every matched password row, including the leading item, is
            // rebound.
            1 -> false
            else -> oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    /**
     * The +1 counts the leading item at position 0.
     */
    override fun getOldListSize(): Int = if (classId == 1) oldList.size + 1 else oldList.size

    override fun getNewListSize(): Int = if (classId == 1) newList.size + 1 else newList.size
}
