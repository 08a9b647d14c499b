package com.yandex.suggest.statistics

class SessionRequestsStat {
    var requestsCount = 0
    var responsesCount = 0
    var lateResponsesCount = 0
    var emptyResponsesCount = 0
    var renderCount = 0

    /**
     * number of prev suggests rendered in ui
     */
    var mSuggestsCountForLastRequest = 0

    /**
     * Count request early returned and reported by suggestState
     */
    fun updateCountersByLastResponse() {
        // Acts only while requests outnumber responses, and each call closes exactly one pending
        // request.
        if (requestsCount > responsesCount) {
            // -1 means incomplete data and counts as late; 0 counts as empty; any other value
            // counts as rendered.
            if (mSuggestsCountForLastRequest != -1) {
                if (mSuggestsCountForLastRequest == 0) {
                    emptyResponsesCount++
                } else {
                    renderCount++
                }
            } else {
                //data for unanswered request isn't fully provided
                lateResponsesCount++
            }
            responsesCount++
        }
    }

}
