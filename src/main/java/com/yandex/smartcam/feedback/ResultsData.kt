package com.yandex.smartcam.feedback

sealed interface ResultsData  {
    data object None : ResultsData {
        override fun toString():String = "None"
    }

    /**
     * Main and Instruct compare by identity; Neuro compares by url.
     */
    class Main(val url:String) : ResultsData
    data class Neuro(val url: String) : ResultsData

    class Instruct(val url: String) : ResultsData
}

/**
 * The same results in the feedback form's own model; no results held (null) is None, as a flow
 * started from the menu begins.
 */
internal fun ResultsData?.toFeedbackResultsData(): com.yandex.smartcamera.multiplatform.feedback.data.ResultsData =
    when (this) {
        null, ResultsData.None -> com.yandex.smartcamera.multiplatform.feedback.data.ResultsData.None
        is ResultsData.Main -> com.yandex.smartcamera.multiplatform.feedback.data.ResultsData.Main(url)
        is ResultsData.Neuro -> com.yandex.smartcamera.multiplatform.feedback.data.ResultsData.Neuro(url)
        is ResultsData.Instruct -> com.yandex.smartcamera.multiplatform.feedback.data.ResultsData.Instruct(url)
    }
