package com.galraro.url.internal.part

/**
 * The encoded authority of [url]: the text after "//" up to the path, query or fragment. A URL
 * without "//" after its scheme has none, and gives [Part.NULL].
 */
fun getAuthorityPart(url: String): Part {
    val ssp = url.indexOf(':') + 1
    if (url.length <= ssp + 1 || url[ssp] != '/' || url[ssp + 1] != '/') {
        return Part.NULL
    }
    var end = ssp + 2
    while (end < url.length && url[end] !in "/\\?#") {
        end++
    }
    return Part(AbstractPart.NOT_CACHED, url.substring(ssp + 2, end))
}
