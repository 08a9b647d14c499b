/*
 * Shows PersonInfo records in a RecyclerView, each row with a headline and an optional secondary
 * line picked from the record's name, email, phone and address. updateInfos replaces the backing
 * list and sends DiffUtil change notifications to the adapter. Clicks report the record at the
 * holder's current position through onItemClicked.
 */
package com.yandex.browser.personalinfo.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Features
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.yazeka.R

class InfoListAdapter(val countryProvider: CacheRequestsQueue) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list read by every adapter method; change it only through updateInfos so the
     * RecyclerView is notified.
     */
    val infos = ArrayList<PersonInfo>()
    var onItemClicked: (PersonInfo) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.personal_info_item, parent, false)

        val infoViewHolder = InfoViewHolder(itemView)
        itemView.setOnClickListener {
            // The position is read at click time because rows shift after diff updates;
            // NO_POSITION while a layout is pending is ignored.
            val position = infoViewHolder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            onItemClicked(infos[position])
        }
        // Set once per holder at creation, so every recycled row keeps this icon and tint.
        if (Features.AUTOFILL_YANDEX_ID.isEnabled()) {
            val ava = infoViewHolder.ava
            val theme = ava.context.theme
            ava.setImageDrawable(ava.resources.getDrawable(R.drawable.personal_data_info_icon_pressed, theme))
            ava.setColorFilter(ava.resources.getColor(R.color.color_text_and_icon_primary, theme))
        }

        return infoViewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val personInfo: PersonInfo = infos[position]

        // The first name entry that has either a first name or a full name wins.
        var name: String? = null
        for (entry in personInfo.names) {
            if (!entry.firstName.isBlank()) {
                name = entry.constructFullName()
                break
            }
            if (!entry.fullName.isBlank()) {
                name = entry.fullName
                break
            }
        }

        // Null when the list is empty or every entry is blank.
        val email = personInfo.emails.firstOrNull { email -> !email.email.isBlank() }?.email
        val phone = personInfo.phoneNumbers.firstOrNull { number -> !number.normalizedNumber.isBlank() }?.normalizedNumber

        val address = personInfo.addresses.firstOrNull { address -> !address.getAddress(countryProvider).isBlank() }?.getAddress(countryProvider)

        // Priority is name, then email, then phone, then address, falling back to an empty string.
        val headLine = if (name != null) name else if (email != null) email else if (phone != null) phone else if (address != null) address else ""
        if (headLine.isBlank()) {
            personInfo.toString()
        }
        // Skips any value equal to the headline; with no name, email "a@b" and phone "123", the
        // headline is "a@b" and this is "123".
        val secondaryLine = if (address != null && address != headLine) address else if (email != null && email != headLine) email else if (phone != null && phone != headLine) phone else null

        // The cast holds because onCreateViewHolder only creates InfoViewHolder.
        val personalInfoItem = holder as InfoViewHolder

        personalInfoItem.secondaryLine.let {
            personalInfoItem.headLine.text = headLine

            if (secondaryLine == null) {
                it.visibility = View.GONE
            } else {
                it.text = secondaryLine
                it.visibility = View.VISIBLE
            }
        }
    }

    override fun getItemCount() = infos.size

    fun updateInfos(updated: List<PersonInfo>) {
        val dc = DiffCallback(0, infos, updated)
        // Runs before the clear because the callback holds the same infos list; true enables move
        // detection.
        val diffResult = DiffUtil.calculateDiff(dc, true)

        infos.clear()
        infos.addAll(updated)
        // Dispatched after infos holds the new data, so rebinds read the updated entries.
        diffResult.dispatchUpdatesTo(this)
    }
}
