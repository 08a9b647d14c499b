package com.yandex.browser.summarization.data.model

/**
 * A language that summaries can be made in: its short title (matched against the feature's
 * "available_languages" parameter and saved lowercased) and the string resource of its full title.
 * No file of the tree names the languages themselves, so none is listed here.
 */
enum class SummarizationLanguage(@JvmField val shortTitle: String, @JvmField val fullTitleRes: Int)
