package com.yandex.passport.api

import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderSize$Custom`
import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderSize$Default`
import com.yandex.passport.sloth.ui.dependencies.`SlothLoaderSize$Size`

/** How large the progress indicator is. */
sealed class ProgressSize {
    data object Default : ProgressSize()

    data object FullSize : ProgressSize()

    data object WrapContent : ProgressSize()

    data class Custom(val widthPx: Int, val heightPx: Int) : ProgressSize()

    /** The width and height in pixels, as the sloth loader's sizes for the same kinds give them. */
    fun toSize(): `SlothLoaderSize$Size` = when (this) {
        Default -> `SlothLoaderSize$Default`.INSTANCE.toSize()
        FullSize -> `SlothLoaderSize$Default`.MATCH_PARENT.toSize()
        WrapContent -> `SlothLoaderSize$Default`.WRAP_CONTENT_A.toSize()
        is Custom -> `SlothLoaderSize$Custom`(widthPx, heightPx).toSize()
    }
}
