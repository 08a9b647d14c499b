/*
 * Groups the nested types that describe the summarization sheet's state, and the private
 * constructor keeps the outer class itself from being created. A State pairs a UI phase with the
 * content type being shown, article or video, and optional LogData about how the sheet was opened
 * and closed. LogData keeps its open and close sources as integer codes, where 0 means none.
 */
package com.yandex.browser.summarization.data.model

class SummarizationStateModel private constructor() {

    enum class UiState { HIDDEN, LOADING, SHOWN, SHOWN_RESTRICTED_HEIGHT, RELOADING }

    data class LogData(
        val openSource: Int,
        val closeSource: Int = 0,
        val lastShownTime: Long? = null
    ) {

        override fun hashCode(): Int {
            // A source of 0 means "none"; any other value is its ordinal plus one.
            var result = if (openSource == 0) 0 else openSource - 1
            // For openSource 3, closeSource 0 and no time, the hash is 2, then 2*31+0=62, then
            // 62*31+0=1922.
            result = result * 31 + (if (closeSource == 0) 0 else closeSource - 1)
            result = result * 31 + (lastShownTime?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            // Codes outside 1..6, 0 included, print as "null".
            val openSourceName = when (openSource) {
                1 -> "MENU"
                2 -> "NEURO_QUESTION"
                3 -> "OMNIBOX"
                4 -> "PROMO_POPUP"
                5 -> "VIDEO"
                6 -> "ALICE_TOOLTIP"
                else -> "null"
            }
            // Close codes outside 1..7 print as "null".
            val closeSourceName = when (closeSource) {
                1 -> "BACKGROUND"
                2 -> "PIP"
                3 -> "PULL"
                4 -> "OMNIBOX"
                5 -> "OMNI_BUTTON"
                6 -> "PAGE_REFRESH"
                7 -> "MENU"
                else -> "null"
            }
            return "LogData(openSource=$openSourceName, closeSource=$closeSourceName, lastShownTime=$lastShownTime)"
        }
    }

    enum class DataType { ARTICLE, VIDEO }

    class State(val uiState: UiState, val dataType: DataType?, val logData: LogData?) {

        /** Every state but HIDDEN, loading ones included, has the sheet open. */
        val isShown: Boolean
            get() = uiState != UiState.HIDDEN

        override fun equals(other: Any?): Boolean {
            if (other !is State) {
                return false
            }

            // logData is left out, so two states that differ only in log data compare equal.
            return uiState == other.uiState && dataType == other.dataType
        }

        override fun hashCode(): Int {
            // dataType may be null, and the nullable hashCode extension gives 0 for it.
            return uiState.hashCode() * 31 + dataType.hashCode()
        }

        override fun toString(): String {
            return "State(uiState=$uiState, dataType=$dataType, logData=$logData)"
        }
    }
}
