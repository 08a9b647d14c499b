/*
 * Holds one search answer together with its optional detection, optional text and login state. It
 * compares by value over all four properties, and hashCode uses the same four properties, so equal
 * results always hash alike.
 */
package com.yandex.smartcamera.search2.data

public class SearchResult(
    public val detection: DetectionDto?,
    public val searchAnswer: SearchAnswerDto,
    public val text: String?,
    public val isLoggedIn: Boolean,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SearchResult) return false

        if (detection != other.detection) return false
        if (searchAnswer != other.searchAnswer) return false
        if (text != other.text) return false
        if (isLoggedIn != other.isLoggedIn) return false

        return true
    }

    override fun hashCode(): Int {
        // Null detection and null text each contribute 0.
        var result = detection?.hashCode() ?: 0
        result = 31 * result + searchAnswer.hashCode()
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + isLoggedIn.hashCode()
        return result
    }

    override fun toString(): String {
        return "SearchResult(detection=$detection, searchAnswer=$searchAnswer, text=$text, isLoggedIn=$isLoggedIn)"
    }
}
