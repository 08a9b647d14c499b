/*
 * Holds the four views that inflate looks up and that onBrickAttach then configures.
 */
package com.yandex.attachments.common.ui.stickerspanel

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

data class ViewHolder(
    val grid: RecyclerView,
    val stickersContainer: FrameLayout,
    val error: TextView,
    val backStub: View
)
