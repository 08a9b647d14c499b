package com.yandex.suggest.mvp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where the suggest was opened from: a named entrance within a group of entrances. The server
 * gets it with the requests, and the session statistics log it.
 */
@Parcelize
class EntranceSource(
    @JvmField val group: Group,
    @JvmField val name: String
) : Parcelable {
    enum class Group
}
