package com.yandex.browser.summarization.data

/**
 * A keypoint is itself a thesis, and it also groups video theses under one time code.
 */
public data class SummarizationVideoKeypoint(
    val id: String,
    val title: String,
    val timeCodeSeconds: Long,
    val theses: List<SummarizationVideoThesis>
) : SummarizationThesis {

    // Public entry point takes the theses before the time code.
    public constructor(
        id: String,
        title: String,
        theses: List<SummarizationVideoThesis>,
        timeCodeSeconds: Long
    ) : this(id, title, timeCodeSeconds, theses)
}
