/*
 * Holds the latest PlusInfo in a volatile field, so other threads see new values, plus a set of
 * FlexBenderProfileManager listeners.
 */
package ru.yandex.searchplugin.plus

import androidx.collection.ArraySet
import com.yandex.searchapp.flexntp.divcustom.FlexBenderProfileManager

class PlusObserver {

    @Volatile
    @JvmField
    var mCurrentInfo: PlusInfo = `PlusInfo$Factory`.EMPTY

    @JvmField
    val mListeners = ArraySet<FlexBenderProfileManager>(4)
}
