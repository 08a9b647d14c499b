/*
 * Shows the current attachments as a horizontally scrolling row and scrolls to the end whenever an
 * attachment is added. A remembered counter holds the size seen at the last completed check. An
 * effect keyed on the list size compares against that counter and then updates it. Each row slot
 * delegates to AttachmentItemContent, which reads the item at that index and wires the close and
 * retry callbacks.
 */
package com.yandex.browser.yazeka.attachments.presentation.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import kotlinx.collections.immutable.ImmutableList

@Composable
fun YazekaAttachmentsContent(
	list: ImmutableList<YazekaSsdkOmniboxAttachment>,
	onClose: (YazekaSsdkOmniboxAttachment) -> Unit,
	onRetry: (YazekaSsdkOmniboxAttachment) -> Unit,
	modifier: Modifier
) {
	val lazyListState = rememberLazyListState()
	// Starts at 0, so the first non-empty list also scrolls to its last item.
	val refreshCount: MutableIntState = remember { (mutableIntStateOf(0)) }

	// Scrolls to the newest attachment when the list grows.
	LaunchedEffect(list.size) {
		// For example, if the size goes from 2 to 3, 3 > 2 and the row scrolls to index 2. If it
		// shrinks from 3 to 1, nothing scrolls and 1 is recorded, so a later growth to 2 scrolls
		// again.
		if (list.size > refreshCount.intValue) {
			// The index is never negative here, because list.size > refreshCount ≥ 0.
			lazyListState.animateScrollToItem(list.size - 1)
		}
		// Runs only after the animation finishes. If the size changes mid-scroll, the effect is
		// cancelled before this line, so the next run still compares against the older count.
		refreshCount.intValue = list.size
	}

	// Only the top corners are rounded. Each slot builds a new AttachmentItemContent over the same
	// list and callbacks, and that object picks the item by index.
	LazyRow(
		modifier = Modifier
			.padding(horizontal = 10.dp)
			.fillMaxWidth(1f)
			.clip(RoundedCornerShape(topStart = 28.dp, topEnd = 28.dp)),
		contentPadding = PaddingValues(8.dp),
		state = lazyListState,
		horizontalArrangement = Arrangement
			.spacedBy(4.dp),
		content = {
			items(list.size) { index ->
				with(AttachmentItemContent(
					list,
					onClose = onClose,
					onRetry
				)) { Item(index) }
			}
		})
}
