/*
 * Holds the eight values of a context search request. It compares, hashes and prints them field by
 * field, the way a data class would.
 */
package com.yandex.browser.lib.contextsearch

import java.util.UUID

class ContextSearchData(
    val tabTitle: String,
    val tabUrl: String,
    val selectedText: String,
    val trimmedRequest: String,
    val contextLeft: String,
    val contextRight: String,
    val tabId: UUID?,
    val folderId: UUID?,
) {
    /**
     * Two instances are equal only when all eight fields match. Two null ids count as equal.
     */
    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContextSearchData) return false
        if (tabTitle != other.tabTitle) return false
        if (tabUrl != other.tabUrl) return false
        if (selectedText != other.selectedText) return false
        if (trimmedRequest != other.trimmedRequest) return false
        if (contextLeft != other.contextLeft) return false
        if (contextRight != other.contextRight) return false
        if (tabId != other.tabId) return false
        if (folderId != other.folderId) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, and a null id adds 0, so equal
     * objects get equal hashes. For two fields a and b the result would be 31 * a.hashCode() +
     * b.hashCode().
     */
    override fun hashCode(): Int {
        var result = tabTitle.hashCode()
        result = 31 * result + tabUrl.hashCode()
        result = 31 * result + selectedText.hashCode()
        result = 31 * result + trimmedRequest.hashCode()
        result = 31 * result + contextLeft.hashCode()
        result = 31 * result + contextRight.hashCode()
        result = 31 * result + (tabId?.hashCode() ?: 0)
        result = 31 * result + (folderId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ContextSearchData(" +
                "tabTitle=$tabTitle, " +
                "tabUrl=$tabUrl, " +
                "selectedText=$selectedText, " +
                "trimmedRequest=$trimmedRequest, " +
                "contextLeft=$contextLeft, " +
                "contextRight=$contextRight, " +
                "tabId=$tabId, " +
                "folderId=$folderId)"
    }
}
