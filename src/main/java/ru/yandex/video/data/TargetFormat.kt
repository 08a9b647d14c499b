package ru.yandex.video.data

/**
 * The video format a player aims at: DrmTypeProvider's Size constructor builds it from the format
 * list that fits the surface, passing the chosen size for both.
 */
data class TargetFormat(val first: Size, val second: Size)
