/*
 * Binds one heading row of the summarization list: the row holds its own nested RecyclerView of
 * video theses, fed through a ConcatAdapterApp, plus a collapse arrow. applyViewMode stores the
 * item's mode in currentViewMode and fills the nested list with every thesis in Detailed mode or
 * with none in Short mode. applyTheme later refills the list from that stored mode, so calling it
 * before applyViewMode falls back to Detailed. Each thesis copy ignores touches while the shared
 * animator is running.
 */
package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders

import android.animation.ObjectAnimator
import android.graphics.drawable.RotateDrawable
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.ConcatAdapterApp
import androidx.recyclerview.widget.RecyclerView

import coil.util.setBackgroundDrawableRes
import coil.util.setImageTintColorRes
import coil.util.setTextColorRes
import coil.util.setTextColorsRes

import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.SummarizationItemAnimator
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeadingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisVideoItem
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode
import com.yandex.yazeka.R

internal class HeadingHolder(
    internal val root: View,
) : RecyclerView.ViewHolder(root) {

    // The arrow rotates in half of the thesis animation duration
    private val animationDuration: Long = ConfigCore.getParam(
        Features.SUMMARIZATION,
        "thesis_animation_duration_millis",
        0
    ).toLong() / 2

    /**
     * Views are looked up on first access, and NONE skips locking, so they are meant to be read
     * from the single thread that binds the holder.
     */
    internal val textTv: TextView by lazy(LazyThreadSafetyMode.NONE) { root.findViewById(R.id.summarization_heading_item_text) }
    internal val timeCodeTv: TextView by lazy(LazyThreadSafetyMode.NONE) { root.findViewById(R.id.summarization_heading_item_timecode_v2) }
    private val imageArrowIv: ImageButton by lazy(LazyThreadSafetyMode.NONE) { root.findViewById(R.id.summarization_heading_collapse_arrow) }

    private val thesisListRv: RecyclerView by lazy(LazyThreadSafetyMode.NONE) { root.findViewById(R.id.content_list_rv) }
    private val adapter = ConcatAdapterApp()
    internal var currentViewMode: ViewMode = ViewMode.Detailed

    /**
     * Shared by the nested list and by every thesis touch handler, whose answer depends on
     * isRunning.
     */
    internal val animator = SummarizationItemAnimator(root.resources)

    /**
     * Reading thesisListRv here forces its lookup at construction, so root must already contain
     * content_list_rv.
     */
    init {
        thesisListRv.adapter = adapter
        thesisListRv.itemAnimator = animator
    }

    /**
     * Recolors the row from the item's resources and refills the nested list from currentViewMode
     * rather than item.viewMode.
     */
    fun applyTheme(item: HeadingItem) {
        val videoItems = when (currentViewMode) {
            ViewMode.Short -> listOf()
            ViewMode.Detailed -> getThesisVideoWithTouch(item)
        }
        adapter.setContent(videoItems)

        root.setBackgroundDrawableRes(item.backgroundDrawableRes)

        textTv.setTextColorRes(item.textColorRes)

        imageArrowIv.setImageTintColorRes(item.collapseTintColors)
        imageArrowIv.setBackgroundDrawableRes(item.collapseBackgroundDrawable)

        timeCodeTv.setBackgroundDrawableRes(item.timeCodeBackgroundDrawable)
        timeCodeTv.setTextColorsRes(item.timeCodeTextColors)

    }

    fun applyCollapseClick(item: HeadingItem) {
        when {
            item.onViewModeClick != null ->
                imageArrowIv.apply {
                    visibility = View.VISIBLE
                    // The item is captured at bind time, so the callback always requests the
                    // opposite of the mode the row was last bound with. A mode change needs a
                    // rebind before the next click can toggle back.
                    setOnClickListener { item.onViewModeClick.invoke(item.id, item.viewMode.toggled()) }
                }
            else -> imageArrowIv.visibility = View.GONE
        }
    }

    /**
     * Apply view mode to thesis items. Depend on the [item] view modes
     *
     * @param item their [HeadingItem]
     * @param isTapped flag that define animation start mode after a tap
     */
    fun applyViewMode(item: HeadingItem, isTapped: Boolean) {
        currentViewMode = item.viewMode
        val videoItems = when (item.viewMode) {
            ViewMode.Detailed -> getThesisVideoWithTouch(item)
            ViewMode.Short -> listOf()
        }
        adapter.setContent(videoItems)

        (imageArrowIv.drawable as? RotateDrawable)?.also {
            if (isTapped) {
                // A tap into Detailed animates from 0 to 10000 and ends on the same level the
                // untapped branch sets directly, so both paths leave the arrow in the same pose.
                val (startLevel: Int, endLevel: Int) = when (item.viewMode) {
                    ViewMode.Detailed -> 0 to 10_000
                    ViewMode.Short -> 10_000 to 0
                }
                ObjectAnimator.ofInt(it, "level", startLevel, endLevel)
                    .apply { duration = animationDuration }
                    .start()
            } else {
                it.level = when (item.viewMode) {
                    ViewMode.Short -> 0
                    ViewMode.Detailed -> 10_000
                }
            }
        }

        val contentDescriptionRes = when (item.viewMode) {
            ViewMode.Detailed -> R.string.summarization_button_expand_keypoint_accessibility_text
            ViewMode.Short -> R.string.summarization_button_collapse_keypoint_accessibility_text
        }
        // Re-read from resources on every call so the spoken label follows the current mode.
        this.imageArrowIv.contentDescription = root.context.getString(contentDescriptionRes)
    }

    /**
     * Copies each thesis with a touch handler that reads animator.isRunning when it is invoked,
     * not when the list is mapped.
     */
    private fun getThesisVideoWithTouch(item: HeadingItem): List<ThesisVideoItem> {
        return item.videoTheses
            .map {
                // The touch handler returns false while the item animator is running.
                it.copy(
                    touch = {
                        // Пока тезисы анимируются, касание не обрабатываем
                        !animator.isRunning
                    }
                )
            }
    }

}
