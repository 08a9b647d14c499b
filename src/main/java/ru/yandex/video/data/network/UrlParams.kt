package ru.yandex.video.data.network

/** Parameters of a tracking URL: the path segment it is sent to (Location.buildUrl adds it). */
class UrlParams(val pathSegments: String)
