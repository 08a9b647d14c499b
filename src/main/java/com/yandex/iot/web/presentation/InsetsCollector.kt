/*
 * Applies each emitted Insets value as padding on the frame layout, changing one side per
 * setPadding call and keeping the other three sides as they are now.
 */
package com.yandex.iot.web.presentation

import androidx.core.graphics.Insets
import com.galraro.visum.layouts.FrameLayoutBuilder
import kotlinx.coroutines.flow.FlowCollector

internal class InsetsCollector(
	private val frameLayout: FrameLayoutBuilder
): FlowCollector<Insets> {

	override suspend fun emit(value: Insets) {
		with(value) {
			// Each call reads back the current padding, so the four updates add up and all four
			// sides match the insets at the end.
			frameLayout.setPadding(
				frameLayout.paddingLeft, top, frameLayout.paddingRight, frameLayout.paddingBottom
			)
			frameLayout.setPadding(
				frameLayout.paddingLeft, frameLayout.paddingTop, frameLayout.paddingRight, bottom
			)
			frameLayout.setPadding(
				left, frameLayout.paddingTop, frameLayout.paddingRight, frameLayout.paddingBottom
			)
			frameLayout.setPadding(
				frameLayout.paddingLeft, frameLayout.paddingTop, right, frameLayout.paddingBottom
			)
		}
	}
}
