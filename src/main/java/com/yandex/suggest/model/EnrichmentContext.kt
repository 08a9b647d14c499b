/*
 * Holds one immutable text; the response parser fills it from the search text.
 */
package com.yandex.suggest.model

class EnrichmentContext constructor(
    @JvmField val text: String
)
