package ru.yandex.video.data

/**
 * One ad group of a stream: where it plays, how many ads it holds, its position in the content
 * and whether every one of its ads is ready.
 */
data class Ad(
    val type: AdType,
    val adCount: Int,
    val positionMs: Long,
    val isAllAdsReady: Boolean,
)
