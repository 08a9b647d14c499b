/*
 * Sorts a results URL by kind; only None has a null url.
 */
package com.yandex.smartcamera.multiplatform.feedback.data

sealed class ResultsData {
    abstract val url: String?

    data object None : ResultsData() {
        override val url: String?
            get() = null

        override fun toString(): String = "None"
    }

    /**
     * Main and Instruct compare by identity, while Neuro, a data class, compares equal for equal
     * urls.
     */
    class Main(override val url: String): ResultsData()

    data class Neuro(override val url: String): ResultsData()

    class Instruct(override val url: String): ResultsData()
}
