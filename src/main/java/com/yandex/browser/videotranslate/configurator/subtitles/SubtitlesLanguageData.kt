/*
 * Holds one subtitles language option: its title, the source title, whether it is local and
 * whether highlighting is available. Equality, hashing and text form use all four fields, and
 * EMPTY is an all-blank instance.
 */
package com.yandex.browser.videotranslate.configurator.subtitles

class SubtitlesLanguageData(
    @JvmField val languageTitle: String,
    val sourceTitle: String,
    val isLocal: Boolean,
    @JvmField val isHighlightAvailable: Boolean
) {

    /**
     * Split once on first use, without locking, on a comma followed by a space.
     */
    private val rawSubtitlesData by lazy(LazyThreadSafetyMode.NONE) {
        languageTitle.split(", ")
    }

    /**
     * A local option keeps its full title, while any other keeps only the text before the first ",
     * " and appends the source, so "English, auto" with source "Web" gives "English, Web".
     */
    fun getLanguageTitleWithSource(): String {
        return if (isLocal) {
            languageTitle
        } else {
            "${rawSubtitlesData[0]}, $sourceTitle"
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubtitlesLanguageData) return false
        if (languageTitle != other.languageTitle) return false
        if (sourceTitle != other.sourceTitle) return false
        if (isLocal != other.isLocal) return false
        if (isHighlightAvailable != other.isHighlightAvailable) return false
        return true
    }

    /**
     * Mixes the same four fields that equals compares, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = languageTitle.hashCode()
        result = 31 * result + sourceTitle.hashCode()
        result = 31 * result + isLocal.hashCode()
        result = 31 * result + isHighlightAvailable.hashCode()
        return result
    }

    override fun toString() = buildString {
        append("SubtitlesLanguageData(languageTitle=")
        append(languageTitle)
        append(", sourceTitle=")
        append(sourceTitle)
        append(", isLocal=")
        append(isLocal)
        append(", isHighlightAvailable=")
        append(isHighlightAvailable)
        append(")")
    }

    companion object {
        @JvmField val EMPTY = SubtitlesLanguageData("", "", false, false)
    }
}
