package com.yandex.browser.books.tts

import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.report.AbstractReporter

/** Small helpers of the reading player's data and reports. */
object PlayerSpeedUtility {
    /** Reads one item of a parcelled list with [creator], adds it to [list]; returns index + step. */
    @JvmStatic
    fun <T> readListItem(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<in T>, index: Int, step: Int): Int {
        list.add(creator.createFromParcel(parcel))
        return index + step
    }

    /** Sends [event] with the one parameter [name] = [value]. */
    @JvmStatic
    fun reportEvent(reporter: AbstractReporter, name: String, value: Any, event: String) {
        ReportEventBuilder(reporter, event).addParameter(name, value).send()
    }
}
