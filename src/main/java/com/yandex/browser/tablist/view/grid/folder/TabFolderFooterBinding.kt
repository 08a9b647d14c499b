package com.yandex.browser.tablist.view.grid.folder

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Footer views of the folder sheet. done may be null, and callers check for it.
 */
interface TabFolderFooterBinding {

    val addTab: View

    val closeAll: View

    val done: TextView?

    val excludeRegion: TextView

    val mainButtonsGroup: ConstraintLayout

    val root: FrameLayout

    fun setTextAndIconsColor(color: Int)
}
