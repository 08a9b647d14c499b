package com.yandex.suggest.richview.adapters.highlightstrategy

/** A navigation suggest's title and URL as shown, one of them highlighted by the query. */
class TitleOrUrlHighlightData(val highlightedTitle: CharSequence, val highlightedUrl: CharSequence)
