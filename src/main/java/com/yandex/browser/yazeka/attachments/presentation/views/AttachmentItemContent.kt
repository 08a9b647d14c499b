/*
 * Renders one attachment chip of a lazy row by index. It decides whether the chip shows an icon,
 * then forwards the item and its close and retry callbacks to YazekaAttachment.
 */
package com.yandex.browser.yazeka.attachments.presentation.views

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment

class AttachmentItemContent(
	private val items: List<YazekaSsdkOmniboxAttachment>,
	private val onClose: (item: YazekaSsdkOmniboxAttachment) -> Unit,
	private val onRetry: (item: YazekaSsdkOmniboxAttachment) -> Unit
) {

	@Composable
  fun LazyItemScope.Item(index: Int) {
		// Throws if index is outside items. The caller sizes the lazy list from the same list, so
		// indices stay in range.
		val item = items[index]

		// File types with ordinal 3, 4 or 5 get isIcon false, and every other file type and every
		// AskPage gets true. The check depends on the enum's declaration order, so reordering that
		// enum changes which files show an icon.
		val isIcon: Boolean = when (item) {
			is YazekaSsdkOmniboxAttachment.File -> when (item.fileType.ordinal) {
				3, 4, 5 -> false
				else -> true
			}
			is YazekaSsdkOmniboxAttachment.AskPage -> true
		}

		YazekaAttachment(
			attachment = item,
			isIcon,
			onClose = { onClose(item) },
			onRetry = { onRetry(item) }
		)
	}
}
