package com.yandex.attachments.chooser.menu

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The options that the attachment chooser offers, in display order; it travels in the intent. */
@Parcelize
class ChooserMenu(@JvmField val items: List<Item>) : Parcelable {

    /** One option: its name and icon resources and the action id its click reports. */
    @Parcelize
    class Item(@JvmField val nameRes: Int, @JvmField val iconRes: Int, @JvmField val actionId: Int) : Parcelable
}
