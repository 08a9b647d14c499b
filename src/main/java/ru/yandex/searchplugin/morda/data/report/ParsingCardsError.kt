/*
 * Data holder that bundles an optional card, msid, failed URI and exception with a download time;
 * as a data class it gets value equality, toString and copy.
 */
package ru.yandex.searchplugin.morda.data.report

import android.net.Uri

import ru.yandex.json.HomeLayoutElement

public data class ParsingCardsError(
    public val card: HomeLayoutElement?,
    public val msid: String?,
    public val downloadTime: Long,
    public val failedUrl: Uri?,
    public val throwable: Exception?
)
