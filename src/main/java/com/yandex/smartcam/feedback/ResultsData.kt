package com.yandex.smartcam.feedback

internal sealed interface ResultsData  {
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
