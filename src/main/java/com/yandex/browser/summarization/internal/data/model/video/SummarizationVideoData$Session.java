/*
 * Marker type that joins video data with generic session data and declares no members of its own.
 */
package com.yandex.browser.summarization.internal.data.model.video;

import com.yandex.browser.summarization.internal.data.model.SummarizationData$Session;

public interface SummarizationVideoData$Session extends SummarizationVideoData, SummarizationData$Session {
}
