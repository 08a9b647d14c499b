package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ChapterHeadingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeaderHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.HeadingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ProcessingHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ThesisArticleHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ThesisVideoHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.TitleHolder
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.holders.ViewModeSelectorHolder
import com.yandex.yazeka.R

/**
 * The kinds of rows in the summary list. The adapter uses an entry's ordinal as the view type
 * and makes the row's holder from its layout.
 */
enum class Types(private val layoutRes: Int, private val holder: (View) -> RecyclerView.ViewHolder) {
    Header(R.layout.summarization_info_item_v2, ::HeaderHolder),
    Title(R.layout.summarization_title_item_v2, ::TitleHolder),
    ViewModeSelector(R.layout.summarization_view_mode_selector_item, ::ViewModeSelectorHolder),
    Processing(R.layout.summarization_processing_item, ::ProcessingHolder),
    ChapterHeading(R.layout.summarization_chapter_heading_item, ::ChapterHeadingHolder),
    Heading(R.layout.summarization_heading_item_rv, { HeadingHolder(it) }),
    ThesisArticle(R.layout.summarization_thesis_item_article_v2, ::ThesisArticleHolder),
    ThesisVideo(R.layout.summarization_thesis_item_video_v2, ::ThesisVideoHolder);

    fun inflate(parent: ViewGroup): RecyclerView.ViewHolder =
        holder(LayoutInflater.from(parent.context).inflate(layoutRes, parent, false))
}
