package com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter

import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ChapterHeadingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeadingItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisArticleItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ThesisVideoItem
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.ViewModeSelectorItem
import com.yandex.browser.summarization.internal.ui.theme.SummarizationTheme2
import com.yandex.browser.summarization.internal.ui.viewmode.ViewMode

// The content list's row helpers, moved here from androidx.tracing.TraceApp with their bodies.

/**
 * Lists match only if they have the same size and every pair of items at the same index
 * reports isTheSameContent. Order matters, and two empty lists match.
 */
fun isTheSameList(first: List<ContentItem>, second: List<ContentItem>): Boolean {
    if (first.size == second.size) {
        first.forEachIndexed { index, item ->
            if (!item.isTheSameContent(second[index])) {
                return false
            }
        }
        return true
    }
    return false
}

/**
 * Reveals at most one entry per call. It scans in order and returns a copy of the list
 * with the first hidden entry replaced, or null when nothing qualifies; items itself is
 * never changed.
 */
fun copyWithFirstHiddenItemVisibleOrNull(items: List<ContentItem>, mode: ViewMode): ArrayList<ContentItem>? {
    items.forEachIndexed { index, item ->
        if (item.isHidden) {
            // A hidden item reveals its video theses too only in Short mode; e.g.
            // [visible, hidden, hidden] returns a copy in which only index 1 is shown.
            return ArrayList(items).also { it[index] = visibleCopy(item, mode == ViewMode.Short) }
        }
        // A heading that is not hidden but has any hidden video thesis also counts, and it
        // is copied with its theses revealed whatever the mode.
        if ((item as? HeadingItem)?.videoTheses?.takeIf { theses -> theses.any { it.isHidden } } != null) {
            return ArrayList(items).also { it[index] = visibleCopy(item, true) }
        }
    }
    return null
}

/**
 * Returns a copy with isHidden cleared for the known item types, and a HeadingItem also
 * reveals all its video theses when withVideoTheses is true and any of them is hidden. Any
 * other ContentItem type comes back unchanged, still hidden if it was.
 */
fun visibleCopy(item: ContentItem, withVideoTheses: Boolean): ContentItem {
    return when (item) {
        is ThesisArticleItem -> item.copy(isHidden = false)
        is ThesisVideoItem -> item.copy(isHidden = false)
        is HeadingItem -> {
            if (withVideoTheses && item.videoTheses.any { it.isHidden }) {
                item.copy(
                    videoTheses = item.videoTheses.map { it.copy(isHidden = false) },
                    isHidden = false,
                )
            } else {
                item.copy(isHidden = false)
            }
        }
        is ChapterHeadingItem -> item.copy(isHidden = false)
        else -> item
    }
}

/**
 * Passes the theme's colours to the selector item in the constructor's positional order;
 * swapping two arguments of the same type would compile and swap the colours.
 */
fun obtainViewModeSelectorItem(
    mode: ViewMode,
    theme: SummarizationTheme2,
    onModeSelected: (ViewMode) -> Unit,
): ViewModeSelectorItem {
    return ViewModeSelectorItem(
        mode,
        theme.defaultColor,
        theme.viewModeLeftButtonBackground,
        theme.viewModeRightButtonBackground,
        theme.backgroundColor,
        theme.buttonsContainerColor,
        theme.buttonsContainerBackgroundRes,
        theme.notSelectedButtonTextColor,
        onModeSelected,
    )
}
