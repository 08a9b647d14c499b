/*
 * Suspends while collecting the flow, applying each Insets value to the frame layout's padding.
 */
package com.yandex.iot.web.presentation

import androidx.core.graphics.Insets
import com.galraro.visum.layouts.FrameLayoutBuilder
import kotlinx.coroutines.flow.Flow

internal suspend fun Flow<Insets>.collectInsets(frameLayout: FrameLayoutBuilder) {
	collect(InsetsCollector(frameLayout))
}
